/*
 * Gson fills these private fields by reflection, matching JSON keys to field names exactly. Every
 * getter returns null for a key absent from the answer, including the two lists. Code that reads a
 * ResultBean has to handle null strings and null lists as well as a null result.
 */
package com.obsanix.phone.tools.searchword;

import java.util.List;

/**
 * Gson model of the dictionary API's answer for one character. result is null when the
 * character is not found.
 */
public class WordBean {

    private String reason;
    private ResultBean result;
    private int error_code;

    public ResultBean getResult() {
        return result;
    }

    /**
     * Getters exist for zi, pinyin, wubi, bihua, bushou, jijie and xiangjie; id and py are filled
     * but have none.
     */
    public static class ResultBean {
        private String id;
        private String zi;
        private String py;
        private String wubi;
        private String pinyin;
        private String bushou;
        private String bihua;
        private List<String> jijie;
        private List<String> xiangjie;

        public String getZi() {
            return zi;
        }

        public String getPinyin() {
            return pinyin;
        }

        public String getWubi() {
            return wubi;
        }

        public String getBihua() {
            return bihua;
        }

        public String getBushou() {
            return bushou;
        }

        public List<String> getJijie() {
            return jijie;
        }

        public List<String> getXiangjie() {
            return xiangjie;
        }
    }
}
