package com.obsanix.phone.tools.pdfread;

import java.io.File;

/**
 * A document found on the device. Filled by FileWordUtil, read by LocalFileActivity.
 */
public class FileBean {
    private int iconId;
    private String path;
    private long size;
    private String time;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The file name of the path. */
    public String getName() {
        return new File(path).getName();
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
