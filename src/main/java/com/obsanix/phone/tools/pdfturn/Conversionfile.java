package com.obsanix.phone.tools.pdfturn;

import org.litepal.crud.DataSupport;

/**
 * A converted document. type 1 marks a file that cannot be opened yet.
 */
public class Conversionfile extends DataSupport {
    private int id;
    private String name;
    private String path;
    private int type;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public int getType() {
        return type;
    }
}
