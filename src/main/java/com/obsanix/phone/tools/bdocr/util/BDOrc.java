package com.obsanix.phone.tools.bdocr.util;

import com.obsanix.phone.tools.bdocr.ui.HistoryWordHelp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * File and reply helpers of the Baidu recognition. Called by HistoryWordHelp and ResultScanActivity.
 */
public class BDOrc {

    public static byte[] readFile(String path) throws IOException {
        return HistoryWordHelp.readFileByBytes(path);
    }

    /**
     * The text of a general_basic reply: its words_result[].words, one line each; "" for a reply
     * that is not JSON or has no words.
     */
    public static String getStringByBDjson(String json) {
        StringBuilder sb = new StringBuilder();
        try {
            JSONArray words = new JSONObject(json).optJSONArray("words_result");
            for (int i = 0; words != null && i < words.length(); i++) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(words.getJSONObject(i).optString("words"));
            }
        } catch (JSONException | NullPointerException e) {
            return "";
        }
        return sb.toString();
    }
}
