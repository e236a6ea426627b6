/*
 * Plain holder of Strings that JsonUtil.GetByJson fills, one bean for each entry of the reply's
 * result array. No field is converted or checked. Year and calorie are set for every recognition
 * type and hold "" when the reply lacks them.
 */
package com.obsanix.phone.tools.bdocr.bean;

/**
 * One ranked item of an image recognition reply. Read by ResultScanActivity and ImageSBListActivity.
 */
public class ResutlBean {
    private String name;
    /**
     * Kept as text: "probability" for type 4 or "score" otherwise. It falls back to "0" when the
     * key is absent.
     */
    private String score;
    private String year;
    private String calorie;
    /**
     * The three baike fields stay null, not "", when an item has no baike_info object.
     */
    private String image_url;
    private String baike_url;
    private String description;

    public String getName() {
        return name;
    }

    public String getScore() {
        return score;
    }

    public String getYear() {
        return year;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getBaike_url() {
        return baike_url;
    }

    public String getDescription() {
        return description;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setBaike_url(String baike_url) {
        this.baike_url = baike_url;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
