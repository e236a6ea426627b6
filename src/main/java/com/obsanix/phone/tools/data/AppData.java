package com.obsanix.phone.tools.data;

import org.litepal.crud.DataSupport;

/**
 * A tool entry: shown as a chip or grid item, and stored as a row when it is a favourite.
 */
public class AppData extends DataSupport {
    private int id;
    private int appId;
    private String name;
    private String calssName;
    private int rawId;
    private String remark;

    public int getId() {
        return id;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCalssName(String calssName) {
        this.calssName = calssName;
    }

    public int getRawId() {
        return rawId;
    }

    public void setRawId(int rawId) {
        this.rawId = rawId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
