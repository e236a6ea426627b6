package com.obsanix.phone.tools.m3u8down;

import org.litepal.crud.DataSupport;

/**
 * A downloaded video. The column names "tilte" and "url" are used as they are by DataSqlHelper.
 */
public class VideoFile extends DataSupport {
    private int id;
    private String tilte;
    /** local file path */
    private String url;
    private String time;

    public VideoFile() {
    }

    public VideoFile(String tilte, String url, String time) {
        this.tilte = tilte;
        this.url = url;
        this.time = time;
    }

    public int getId() {
        return id;
    }

    public String getTilte() {
        return tilte;
    }

    public String getUrl() {
        return url;
    }

    public void setTilte(String tilte) {
        this.tilte = tilte;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }
}
