/*
 * Gson fills these private fields by reflection, matching each JSON key to a field name exactly,
 * so a renamed field no longer receives its value. ChengyuInfoActivity parses the response into
 * this class, checks getResult for null, and passes the ResultBean to notifyView, which shows or
 * hides each section by its value. A freshly constructed ResultBean has every field null, and that
 * state is used to hide all sections before the answer arrives.
 */
package com.obsanix.phone.tools.searchword;

import java.util.List;

/**
 * Gson model of the idiom API's answer. result is null when the idiom is not found.
 */
public class ChengyuBean {

    private String reason;
    private ResultBean result;
    private int error_code;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private String bushou;
        private String head;
        private String pinyin;
        private String chengyujs;
        /**
         * Filled only from the JSON key "from_", underscore included, because the activity's plain
         * Gson maps names one to one.
         */
        private String from_;
        private String example;
        private String yufa;
        private String ciyujs;
        private String yinzhengjs;
        /**
         * Null when the key is missing; showGrid treats null and an empty list the same way.
         */
        private List<String> tongyi;
        private List<String> fanyi;

        public String getPinyin() {
            return pinyin;
        }

        public String getChengyujs() {
            return chengyujs;
        }

        public String getFrom_() {
            return from_;
        }

        public String getExample() {
            return example;
        }

        public String getYufa() {
            return yufa;
        }

        public String getCiyujs() {
            return ciyujs;
        }

        public String getYinzhengjs() {
            return yinzhengjs;
        }

        public List<String> getTongyi() {
            return tongyi;
        }

        public List<String> getFanyi() {
            return fanyi;
        }
    }
}
