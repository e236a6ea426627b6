/*
 * Holds one sound-recording row as a LitePal DataSupport model; id, name, path and time can be
 * read back here, while type, word, fyword, countTime and remark have setters but no getters.
 */
package com.obsanix.phone.tools.data;

import org.litepal.crud.DataSupport;

/**
 * A sound recording file.
 */
public class VoiceData extends DataSupport {
    /**
     * id has a getter only; nothing in this class assigns it.
     */
    private int id;
    private String name;
    private String path;
    private int type;
    private String word;
    private String fyword;
    /** length of the recording */
    private int countTime;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setFyword(String fyword) {
        this.fyword = fyword;
    }

    public void setCountTime(int countTime) {
        this.countTime = countTime;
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
