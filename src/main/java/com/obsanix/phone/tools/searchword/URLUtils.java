package com.obsanix.phone.tools.searchword;

import android.net.Uri;

/**
 * Addresses of the dictionary web API (聚合数据 新华字典 and 成语词典). Both lookups share BASE_URL;
 * NetUtils points it at the server setting when that is set.
 */
public class URLUtils {

    public static final String BASE_URL = "http://v.juhe.cn";

    // 聚合数据 application keys of the two APIs
    private static final String WORD_KEY = "";
    private static final String CHENGYU_KEY = "";

    /**
     * 查字：one character
     */
    public static String getWordurl(String zi) {
        return BASE_URL + "/xhzd/query?key=" + WORD_KEY + "&word=" + Uri.encode(zi);
    }

    /**
     * 查成语
     */
    public static String getChengyuurl(String chengyu) {
        return BASE_URL + "/chengyu/query?key=" + CHENGYU_KEY + "&word=" + Uri.encode(chengyu);
    }
}
