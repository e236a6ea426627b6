/*
 * Holds one screen-recording row as a LitePal DataSupport model, whose name, path, time and remark
 * are set through setters, while id has only a getter and nothing in this class assigns it.
 */
package com.obsanix.phone.tools.data;

import org.litepal.crud.DataSupport;

/**
 * A screen recording file.
 */
public class VideoData extends DataSupport {
    private int id;
    private String name;
    private String path;
    /** epoch seconds as text */
    private String time;
    private String remark;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
