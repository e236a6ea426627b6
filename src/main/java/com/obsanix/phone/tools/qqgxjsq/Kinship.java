/*
 * Works out Chinese kinship terms by rewriting a chain of step codes and then looking the result
 * up in TERMS. call and reverseCall pick the possible sexes of me with sexesOfMe and hand each
 * chain to reduce. reduce keeps applying rule to the leftmost reducible adjacent pair, branching
 * when a step is ambiguous. addTerms then maps every reduced chain to its terms. reverseCall first
 * turns the chain around with reverse, so the end person becomes me.
 */
package com.obsanix.phone.tools.qqgxjsq;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 亲戚称呼的计算。关系链的每一步是一个代号：f 父 m 母 h 夫 w 妻 ob 兄 lb 弟 os 姐 ls 妹 s 子 d 女。
 * 链先按规则化简（爸爸的妻子→妈妈，哥哥的爸爸→爸爸，儿子的妈妈→妻子或自己…），再查称呼表。
 * 兄弟姐妹之间的长幼、"我"的性别不确定时，几种可能都算出来，用 / 隔开。
 */
final class Kinship {

    /**
     * isMale only tests membership here, so any code not listed, including an unknown one, counts
     * as female.
     */
    private static final List<String> MALE = Arrays.asList("f", "h", "ob", "lb", "s");

    /**
     * 称呼表：化简后的链 = 称呼。表里的 xb 代表兄或弟，xs 代表姐或妹；查表时先查原样的链，
     * 再查把兄弟姐妹换成 xb、xs 的链。覆盖上下三代的常见亲戚和姻亲。
     */
    private static final String[] TABLE = {
            "=自己", "h=丈夫", "w=妻子",
            "ob=哥哥", "lb=弟弟", "os=姐姐", "ls=妹妹",
            "ob,w=嫂子", "lb,w=弟媳", "os,h=姐夫", "ls,h=妹夫",
            // 上一代
            "f=爸爸", "m=妈妈",
            "f,ob=伯父", "f,lb=叔叔", "f,xs=姑妈", "f,ob,w=伯母", "f,lb,w=婶婶", "f,xs,h=姑父",
            "m,xb=舅舅", "m,xs=姨妈", "m,xb,w=舅妈", "m,xs,h=姨父",
            "f,f,xb,s=堂伯/堂叔", "f,f,xb,d=堂姑", "m,f,xb,s=堂舅", "m,f,xb,d=堂姨",
            "f,m,xb,s=表伯/表叔", "f,m,xs,s=表伯/表叔", "f,m,xb,d=表姑", "f,m,xs,d=表姑",
            "m,m,xb,s=表舅", "m,m,xs,s=表舅", "m,m,xb,d=表姨", "m,m,xs,d=表姨",
            // 上两代、上三代
            "f,f=爷爷", "f,m=奶奶", "m,f=外公", "m,m=外婆",
            "f,f,ob=伯祖父", "f,f,lb=叔祖父", "f,f,xs=姑奶奶",
            "f,f,ob,w=伯祖母", "f,f,lb,w=叔祖母", "f,f,xs,h=姑爷爷",
            "f,m,xb=舅爷爷", "f,m,xs=姨奶奶", "f,m,xb,w=舅奶奶", "f,m,xs,h=姨爷爷",
            "m,f,ob=伯外公", "m,f,lb=叔外公", "m,f,xs=姑外婆", "m,m,xb=舅外公", "m,m,xs=姨外婆",
            "f,f,f=曾祖父", "f,f,m=曾祖母", "f,m,f=曾外祖父", "f,m,m=曾外祖母",
            "m,f,f=外曾祖父", "m,f,m=外曾祖母", "m,m,f=外曾外祖父", "m,m,m=外曾外祖母",
            // 同辈的堂表亲
            "f,xb,s=堂哥/堂弟", "f,xb,d=堂姐/堂妹", "f,xs,s=表哥/表弟", "f,xs,d=表姐/表妹",
            "m,xb,s=表哥/表弟", "m,xb,d=表姐/表妹", "m,xs,s=表哥/表弟", "m,xs,d=表姐/表妹",
            "f,xb,s,w=堂嫂/堂弟媳", "f,xb,d,h=堂姐夫/堂妹夫",
            "f,xs,s,w=表嫂/表弟媳", "m,xb,s,w=表嫂/表弟媳", "m,xs,s,w=表嫂/表弟媳",
            "f,xs,d,h=表姐夫/表妹夫", "m,xb,d,h=表姐夫/表妹夫", "m,xs,d,h=表姐夫/表妹夫",
            // 下一代
            "s=儿子", "d=女儿", "s,w=儿媳", "d,h=女婿",
            "xb,s=侄子", "xb,d=侄女", "xs,s=外甥", "xs,d=外甥女",
            "xb,s,w=侄媳妇", "xb,d,h=侄女婿", "xs,s,w=外甥媳妇", "xs,d,h=外甥女婿",
            "h,xb,s=侄子", "h,xb,d=侄女", "h,xs,s=外甥", "h,xs,d=外甥女",
            "w,xb,s=内侄", "w,xb,d=内侄女", "w,xs,s=外甥", "w,xs,d=外甥女",
            "f,xb,s,s=堂侄", "f,xb,s,d=堂侄女", "f,xb,d,s=堂外甥", "f,xb,d,d=堂外甥女",
            "f,xs,s,s=表侄", "f,xs,s,d=表侄女", "f,xs,d,s=表外甥", "f,xs,d,d=表外甥女",
            "m,xb,s,s=表侄", "m,xb,s,d=表侄女", "m,xb,d,s=表外甥", "m,xb,d,d=表外甥女",
            "m,xs,s,s=表侄", "m,xs,s,d=表侄女", "m,xs,d,s=表外甥", "m,xs,d,d=表外甥女",
            // 下两代、下三代
            "s,s=孙子", "s,d=孙女", "d,s=外孙", "d,d=外孙女",
            "s,s,w=孙媳妇", "s,d,h=孙女婿", "d,s,w=外孙媳妇", "d,d,h=外孙女婿",
            "xb,s,s=侄孙", "xb,s,d=侄孙女", "xb,d,s=外侄孙", "xb,d,d=外侄孙女",
            "xs,s,s=外甥孙", "xs,s,d=外甥孙女", "xs,d,s=外甥孙", "xs,d,d=外甥孙女",
            "s,s,s=曾孙", "s,s,d=曾孙女", "s,d,s=曾外孙", "s,d,d=曾外孙女",
            "d,s,s=外曾孙", "d,s,d=外曾孙女", "d,d,s=外曾外孙", "d,d,d=外曾外孙女",
            // 配偶家的亲戚
            "w,f=岳父", "w,m=岳母", "h,f=公公", "h,m=婆婆",
            "w,ob=大舅子", "w,lb=小舅子", "w,os=大姨子", "w,ls=小姨子",
            "h,ob=大伯子", "h,lb=小叔子", "h,os=大姑子", "h,ls=小姑子",
            "w,xb,w=舅嫂", "w,xs,h=连襟", "h,ob,w=嫂子", "h,lb,w=弟媳", "h,os,h=姐夫", "h,ls,h=妹夫",
            "w,f,f=岳祖父", "w,f,m=岳祖母", "w,m,f=外岳祖父", "w,m,m=外岳祖母",
            "h,f,f=太公公", "h,f,m=太婆婆", "h,m,f=外太公公", "h,m,m=外太婆婆",
            "w,f,ob=伯岳父", "w,f,lb=叔岳父", "w,m,xb=舅岳父", "w,m,xs=姨岳母",
            "h,f,ob=伯公", "h,f,lb=叔公", "h,m,xb=舅公", "h,m,xs=姨婆",
            // 子女的配偶家
            "s,w,f=亲家公", "s,w,m=亲家母", "d,h,f=亲家公", "d,h,m=亲家母",
    };

    /**
     * Filled once from TABLE in the static block and only read afterwards; a value may hold
     * several terms separated by /.
     */
    private static final Map<String, String> TERMS = new HashMap<>();

    static {
        for (String entry : TABLE) {
            // Splits at the first =, so "=自己" gives the empty key that an empty reduced chain
            // looks up.
            int eq = entry.indexOf('=');
            TERMS.put(entry.substring(0, eq), entry.substring(eq + 1));
        }
    }

    private Kinship() {
    }

    static boolean isMale(String step) {
        return MALE.contains(step);
    }

    /** 我对链末端那个人的称呼，几种可能用 / 隔开；表里没有时为 null。 */
    static String call(List<String> chain) {
        // Keeps insertion order and drops duplicates across both sexes of me. Example: [f,s] gives
        // 哥哥/弟弟/自己 for a male me and 哥哥/弟弟 for a female me, shown as 哥哥/弟弟/自己.
        Set<String> terms = new LinkedHashSet<>();
        for (boolean meMale : sexesOfMe(chain)) {
            addTerms(terms, reduce(chain, meMale));
        }
        return terms.isEmpty() ? null : String.join("/", terms);
    }

    /** 链末端那个人对我的称呼：把链倒过来，每一步按它前面那个人的性别翻转，再照常计算。 */
    static String reverseCall(List<String> chain) {
        Set<String> terms = new LinkedHashSet<>();
        for (boolean meMale : sexesOfMe(chain)) {
            List<String> back = new ArrayList<>();
            // Step i is reversed using the sex of the person it starts from: me when i==0,
            // otherwise the person step i-1 reaches. Example: a male me with [f] gives back = [s].
            for (int i = chain.size() - 1; i >= 0; i--) {
                back.add(reverse(chain.get(i), i == 0 ? meMale : isMale(chain.get(i - 1))));
            }
            // The end person becomes the new me, with the sex of the last code, or of the assumed
            // me when the chain is empty. In the example this is male, and [s] finds 儿子.
            boolean endMale = chain.isEmpty() ? meMale : isMale(chain.get(chain.size() - 1));
            addTerms(terms, reduce(back, endMale));
        }
        return terms.isEmpty() ? null : String.join("/", terms);
    }

    /** 链以夫开头说明"我"是女的，以妻开头说明是男的；否则两种都算。 */
    private static boolean[] sexesOfMe(List<String> chain) {
        // Only the first step narrows the sex of me.
        if (!chain.isEmpty() && chain.get(0).equals("h")) {
            return new boolean[]{false};
        }
        if (!chain.isEmpty() && chain.get(0).equals("w")) {
            return new boolean[]{true};
        }
        return new boolean[]{true, false};
    }

    private static void addTerms(Set<String> terms, Set<String> keys) {
        for (String key : keys) {
            String term = TERMS.get(key);
            if (term == null) {
                // Retries with ob and lb turned into xb and os and ls into xs. The commas wrapped
                // around the chain let the first and last codes match as whole items, and the
                // wrapping is stripped afterwards. Example: f,ob,s becomes f,xb,s and finds 堂哥/堂弟.
                term = TERMS.get(("," + key + ",").replaceAll(",[ol]b(?=,)", ",xb").replaceAll(",[ol]s(?=,)", ",xs")
                        .replaceAll("^,|,$", ""));
            }
            if (term != null) {
                terms.addAll(Arrays.asList(term.split("/")));
            }
        }
    }

    /** 把"前一个人 → 这个人"的一步，换成"这个人 → 前一个人"。 */
    private static String reverse(String step, boolean prevMale) {
        // Example: if this person is the previous one's older sibling (ob or os), the previous one
        // is this person's younger sibling, lb or ls by the previous one's sex; the default branch
        // covers lb and ls the other way round.
        switch (step) {
            case "f":
            case "m":
                return prevMale ? "s" : "d";
            case "s":
            case "d":
                return prevMale ? "f" : "m";
            case "h":
                return "w";
            case "w":
                return "h";
            case "ob":
            case "os":
                return prevMale ? "lb" : "ls";
            default:
                return prevMale ? "ob" : "os";
        }
    }

    /** 反复化简最左边能化简的一对步骤，直到没有可化简的；每种可能的结果是一条用逗号连起来的链。 */
    static Set<String> reduce(List<String> chain, boolean meMale) {
        Set<String> done = new LinkedHashSet<>();
        // seen holds every chain ever queued, so a chain that several branches reach is expanded
        // only once.
        Set<List<String>> seen = new HashSet<>();
        Deque<List<String>> todo = new ArrayDeque<>();
        todo.add(chain);
        while (!todo.isEmpty()) {
            List<String> c = todo.poll();
            String[] ways = null;
            int i = 0;
            // Stops at the first pair rule can rewrite, but the final i++ still runs, which is why
            // i is stepped back below. The person before step i is me at i==0, otherwise the
            // person step i-1 reaches.
            for (; i + 1 < c.size() && ways == null; i++) {
                ways = rule(c.get(i), c.get(i + 1), i == 0 ? meMale : isMale(c.get(i - 1)));
            }
            if (ways == null) {
                done.add(String.join(",", c));
                continue;
            }
            i--;
            for (String way : ways) {
                // Replaces the pair with the single alternative step, or drops it when the pair
                // leads back to the person before it. Example: a male me with [s,m] gets w from
                // rule, so the chain becomes [w], giving 妻子.
                List<String> next = new ArrayList<>(c.subList(0, i));
                if (!way.isEmpty()) {
                    next.add(way);
                }
                next.addAll(c.subList(i + 2, c.size()));
                if (seen.add(next)) {
                    todo.add(next);
                }
            }
        }
        return done;
    }

    /**
     * 一对相邻步骤 a、b 的化简；prevMale 是 a 之前那个人的性别。返回可能的替代步骤（"" 是那个人自己），
     * 不能化简时返回 null。
     */
    private static String[] rule(String a, String b, boolean prevMale) {
        boolean bMale = isMale(b);
        // The first matching case wins. A sibling's parent is the same parent.
        if (isSibling(a) && isParent(b)) {
            return new String[]{b};
        }
        if (isSibling(a) && isSibling(b)) {
            // Same direction keeps that direction, e.g. ob,os is os; mixed directions leave the
            // order open.
            if (a.startsWith("o") == b.startsWith("o")) {
                return new String[]{b};
            }
            return sameParents(bMale, prevMale);
        }
        // A parent's child is a sibling of either age, or the person before the parent when the
        // sexes match.
        if (isParent(a) && isChild(b)) {
            return sameParents(bMale, prevMale);
        }
        if (isChild(a) && isSibling(b)) {
            return new String[]{bMale ? "s" : "d"};
        }
        if (isChild(a) && isParent(b)) {
            // The child's parent of the same sex as the person before the child is that person;
            // the other parent is their spouse, w for a male and h for a female.
            return new String[]{bMale == prevMale ? "" : prevMale ? "w" : "h"};
        }
        if (isSpouse(a) && isChild(b)) {
            return new String[]{b};
        }
        if (isSpouse(a) && isSpouse(b)) {
            return new String[]{""};
        }
        if (a.equals("f") && b.equals("w") || a.equals("m") && b.equals("h")) {
            return new String[]{a.equals("f") ? "m" : "f"};
        }
        return null;
    }

    /** 和那个人同父母的人：兄或弟（姐或妹），同性别时也可能是他（她）自己。 */
    private static String[] sameParents(boolean male, boolean prevMale) {
        String older = male ? "ob" : "os";
        String younger = male ? "lb" : "ls";
        // The empty alternative, meaning the person before, is offered only when that person's sex
        // matches.
        return male == prevMale ? new String[]{older, younger, ""} : new String[]{older, younger};
    }

    private static boolean isParent(String step) {
        return step.equals("f") || step.equals("m");
    }

    private static boolean isChild(String step) {
        return step.equals("s") || step.equals("d");
    }

    private static boolean isSpouse(String step) {
        return step.equals("h") || step.equals("w");
    }

    private static boolean isSibling(String step) {
        // Only the four sibling codes have two letters.
        return step.length() == 2;
    }
}
