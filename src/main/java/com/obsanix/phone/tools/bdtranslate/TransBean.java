package com.obsanix.phone.tools.bdtranslate;

import org.litepal.crud.DataSupport;

/**
 * A saved translation: the text, its translation, the two language codes and when it was saved.
 */
public class TransBean extends DataSupport {
    private int id;
    private String src;
    private String dst;
    private String langFrom;
    private String langTo;
    private long time;

    public TransBean() {
    }

    public TransBean(String src, String dst, String langFrom, String langTo, long time) {
        this.src = src;
        this.dst = dst;
        this.langFrom = langFrom;
        this.langTo = langTo;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getSrc() {
        return src;
    }

    public String getDst() {
        return dst;
    }
}
