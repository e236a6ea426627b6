// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr.util;

/**
 * File and reply helpers of the Baidu recognition. Called by HistoryWordHelp and ResultScanActivity.
 */
public class BDOrc {

    public static byte[] readFile(String path) {
        return new byte[0];
    }

    public static String getStringByBDjson(String json) {
        return "";
    }
}
