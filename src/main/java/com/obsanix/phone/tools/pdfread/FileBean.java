// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pdfread;

/**
 * A document found on the device. Filled by FileWordUtil, read by LocalFileActivity.
 */
public class FileBean {
    private int iconId;
    private String path;
    private long size;
    private String time;

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
