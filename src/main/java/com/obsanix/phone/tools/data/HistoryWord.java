package com.obsanix.phone.tools.data;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * A recognition record: the result text of one scan with its image, type and favourite flag.
 */
public class HistoryWord extends DataSupport implements Serializable {
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String word;
    private String time;
    private String remark;
    /** the App.SCAN_TYPE of the scan */
    private int type;
    /** 1 = favourite */
    private int collection;
    private String cropperImage;
    private String originalImage;
    /** list selection flag, "1" = selected */
    public String isSelect = "0";

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }

    public String getCropperImage() {
        return cropperImage;
    }

    public void setCropperImage(String cropperImage) {
        this.cropperImage = cropperImage;
    }

    public void setOriginalImage(String originalImage) {
        this.originalImage = originalImage;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }
}
