/*
 * Drives the relatives calculator, QqgxActivity, only through its keypad views and reads back the
 * input and result texts. Each relation key adds a step to the chain in input, which starts from
 * 我; equal shows the term for the chain, mutual_view what that relative calls me, back_button
 * drops the last step and AC clears the chain. The press helper resets with AC before each chain,
 * so the asserts within a test do not depend on each other.
 */
package com.obsanix.phone.tools.qqgxjsq;

import android.app.Activity;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The relatives calculator through its keypad: the chain, =, 互查, ⌫ and AC; then the reduction
 * rules, the husband/wife keys, and chains with no term.
 */
@RunWith(RobolectricTestRunner.class)
public class QqgxActivityTest {

    /**
     * A fresh activity per test, built in open.
     */
    private Activity a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(QqgxActivity.class).setup().get();
    }

    /** AC, then the keys in order, then the given operation; returns the result shown. */
    private String press(int operation, int... keys) {
        a.findViewById(R.id.ac_button).performClick();
        for (int key : keys) {
            a.findViewById(key).performClick();
        }
        a.findViewById(operation).performClick();
        return text(R.id.result);
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void chainTermAndMutual() {
        assertEquals("亲戚关系计算器", text(R.id.tv_title));
        // 爸爸 then 妈妈 reads as 我的爸爸的妈妈 and gives 奶奶; the mutual view then gives the reverse term.
        assertEquals("奶奶", press(R.id.equal, R.id.father, R.id.mother));
        assertEquals("我的爸爸的妈妈", text(R.id.input));
        a.findViewById(R.id.mutual_view).performClick();
        assertEquals("TA称呼我：孙子/孙女", text(R.id.result));
        // Backspace removes the last step and clears the result until = is pressed again.
        a.findViewById(R.id.back_button).performClick();
        assertEquals("我的爸爸", text(R.id.input));
        assertEquals("", text(R.id.result));
        a.findViewById(R.id.equal).performClick();
        assertEquals("爸爸", text(R.id.result));
        a.findViewById(R.id.ac_button).performClick();
        assertEquals("我", text(R.id.input));
        // An empty chain names the person themselves.
        assertEquals("自己", press(R.id.equal));
    }

    @Test
    public void chainsAreReducedBeforeLookup() {
        // Chains are reduced before lookup: father's wife is mother, older brother's father is
        // father, and father's son may be either brother or me.
        assertEquals("妈妈", press(R.id.equal, R.id.father, R.id.wife));
        assertEquals("爸爸", press(R.id.equal, R.id.old_bother, R.id.father));
        assertEquals("哥哥/弟弟/自己", press(R.id.equal, R.id.father, R.id.son));
        assertEquals("弟弟", press(R.id.equal, R.id.little_sister, R.id.little_bother));
        assertEquals("儿子", press(R.id.equal, R.id.daughter, R.id.old_bother));
        // the sex of "me" follows from a first 妻 or 夫
        assertEquals("妻子", press(R.id.equal, R.id.wife, R.id.son, R.id.mother));
        assertEquals("自己", press(R.id.equal, R.id.husband, R.id.son, R.id.mother));
        // With no spouse key to fix my sex, son's mother is either wife or myself.
        assertEquals("妻子/自己", press(R.id.equal, R.id.son, R.id.mother));
        assertEquals("嫂子", press(R.id.equal, R.id.old_bother, R.id.son, R.id.mother));
        assertEquals("堂哥/堂弟", press(R.id.equal, R.id.father, R.id.old_bother, R.id.son));
        assertEquals("舅妈", press(R.id.equal, R.id.mother, R.id.little_bother, R.id.wife));
        assertEquals("TA称呼我：女婿", press(R.id.mutual_view, R.id.wife, R.id.father));
        assertEquals("TA称呼我：外甥/外甥女", press(R.id.mutual_view, R.id.mother, R.id.old_bother, R.id.wife));
    }

    @Test
    public void spouseKeysFollowTheSexOfTheChainsEnd() {
        // At the start both spouse keys work; after a male step only 妻 stays enabled, after a
        // female step only 夫.
        TextView husband = a.findViewById(R.id.husband);
        TextView wife = a.findViewById(R.id.wife);
        assertTrue(husband.isEnabled() && wife.isEnabled());
        a.findViewById(R.id.father).performClick();
        assertFalse(husband.isEnabled());
        assertTrue(wife.isEnabled());
        a.findViewById(R.id.wife).performClick();
        assertTrue(husband.isEnabled());
        assertFalse(wife.isEnabled());
    }

    @Test
    public void chainWithNoTermSaysSo() {
        // Four fathers up, and a chain with no term in the mutual direction, both give 没有找到对应的称呼.
        assertEquals("没有找到对应的称呼", press(R.id.equal, R.id.father, R.id.father, R.id.father, R.id.father));
        assertEquals("没有找到对应的称呼", press(R.id.mutual_view, R.id.son, R.id.wife, R.id.old_sister, R.id.husband));
    }
}
