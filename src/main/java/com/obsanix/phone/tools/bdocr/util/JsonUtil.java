// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.bdocr.util;

import com.obsanix.phone.tools.bdocr.bean.ResutlBean;

import java.util.ArrayList;

/**
 * Reads the items of an image recognition reply. Called by ResultScanActivity and ImageSBListActivity.
 */
public class JsonUtil {

    public static ArrayList<ResutlBean> GetByJson(String json, int type) {
        return new ArrayList<>();
    }
}
