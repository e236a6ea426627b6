package com.obsanix.phone.tools.pdfturn;

import org.litepal.crud.DataSupport;

/**
 * A converted document. type 1 marks a file that cannot be opened yet (its download has not
 * finished).
 */
public class Conversionfile extends DataSupport {
    private int id;
    private String name;
    private String path;
    private int type;
    private String time;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
