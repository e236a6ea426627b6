package com.obsanix.phone.tools.bdocr.util;

import com.obsanix.phone.tools.bdocr.bean.ResutlBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the items of an image recognition reply. Called by ResultScanActivity and ImageSBListActivity.
 */
public class JsonUtil {

    /**
     * The ranked items of the reply's result[] for the recognition type (App.SCAN_TYPE): the name
     * is "keyword" for type 0 and "name" otherwise, the score "probability" for type 4 (dish) and
     * "score" otherwise; never null, empty for a reply that is not JSON or has no result.
     */
    public static ArrayList<ResutlBean> GetByJson(String json, int type) {
        ArrayList<ResutlBean> list = new ArrayList<>();
        try {
            JSONArray result = new JSONObject(json).optJSONArray("result");
            for (int i = 0; result != null && i < result.length(); i++) {
                JSONObject item = result.getJSONObject(i);
                JSONObject baike = item.optJSONObject("baike_info");
                ResutlBean bean = new ResutlBean();
                bean.setName(item.optString(type == 0 ? "keyword" : "name"));
                bean.setScore(item.optString(type == 4 ? "probability" : "score", "0"));
                bean.setYear(item.optString("year"));
                bean.setCalorie(item.optString("calorie"));
                if (baike != null) {
                    bean.setImage_url(baike.optString("image_url"));
                    bean.setBaike_url(baike.optString("baike_url"));
                    bean.setDescription(baike.optString("description"));
                }
                list.add(bean);
            }
        } catch (JSONException | NullPointerException e) {
            // not a reply (e.g. "" after a failed request): no items
        }
        return list;
    }
}
