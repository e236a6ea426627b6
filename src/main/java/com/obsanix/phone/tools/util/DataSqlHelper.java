/*
 * Wraps LitePal's DataSupport queries for four record kinds: AppData rows keyed by appId,
 * VoiceData rows keyed by path, VideoData rows, and VideoFile rows keyed by url. The add methods
 * look up existing rows first. AppData is saved only when its appId is new, while VoiceData
 * replaces the first row with the same path. The rename helpers find a row by its old path or url
 * and then update its name and path by id. The AppData methods send the same broadcast action
 * after a change so that registered receivers can react.
 */
package com.obsanix.phone.tools.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;

import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.data.VideoData;
import com.obsanix.phone.tools.data.VoiceData;
import com.obsanix.phone.tools.m3u8down.VideoFile;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class DataSqlHelper {
    /**
     * Saves the record and sends the broadcast only when no row has the same appId; a null record
     * or a duplicate appId does nothing.
     */
    public static void addAppData(Context context, AppData appData) {
        if (appData == null) {
            return;
        }
        List<AppData> collectArray = DataSupport.where("appId = ?", appData.getAppId() + "").find(AppData.class);
        if (collectArray.size() <= 0) {
            appData.save();
            context.sendBroadcast(new Intent("com.obsanix.tool.refrecollectdata"));
        }
    }

    /**
     * Same appId check and save as addAppData, but no broadcast is sent, so receivers are not told
     * of the new row.
     */
    public static void addAppDatas(Context context, AppData appData) {
        if (appData == null) {
            return;
        }
        List<AppData> collectArray = DataSupport.where("appId = ?", appData.getAppId() + "").find(AppData.class);
        if (collectArray.size() <= 0) {
            appData.save();
        }
    }

    public static boolean isAddAppData(int appid) {
        // True when at least one AppData row has this appId; the int is turned into text for the
        // bound parameter.
        List<AppData> collectArray = DataSupport.where("appId = ?", appid + "").find(AppData.class);
        return collectArray.size() > 0;
    }


    public static int deleteCollectData(Context context, int appId) {
        // deleteAll returns the number of removed rows, and the broadcast goes out only when that
        // count is above zero.
        int number = DataSupport.deleteAll(AppData.class, "appId = " + appId);
        if (number > 0) {
            context.sendBroadcast(new Intent("com.obsanix.tool.refrecollectdata"));
        }
        return number;
    }

    public static boolean addVoiceData(Context context, String path, String name, long length, int type) {
        if (path == null || path.equals("")) {
            return false;
        }
        // An existing row with the same path is deleted by id before the new row is saved, so a
        // repeated path leaves one fresh row instead of two; only the first match is removed.
        List<VoiceData> list = DataSupport.where("path = ?", path).find(VoiceData.class);
        if (list.size() > 0) {
            deleteVoiceData(list.get(0).getId());
        }
        VoiceData voiceData = new VoiceData();
        voiceData.setName(name);
        voiceData.setPath(path);
        voiceData.setType(type);
        // Length is cast to int, so it must fit in an int; time is stored as seconds text, e.g.
        // 1234567890123 ms becomes "1234567890".
        voiceData.setCountTime((int) length);
        voiceData.setTime(System.currentTimeMillis() / 1000 + "");
        voiceData.setRemark("");
        return voiceData.save();
    }

    /**
     * Same replace-by-path flow as the five-argument overload, also storing cn as word and en as
     * fyword.
     */
    public static boolean addVoiceData(Context context, String path, String name, long length, int type, String cn, String en) {
        if (path == null || path.equals("")) {
            return false;
        }
        List<VoiceData> list = DataSupport.where("path = ?", path).find(VoiceData.class);
        if (list.size() > 0) {
            deleteVoiceData(list.get(0).getId());
        }
        VoiceData voiceData = new VoiceData();
        voiceData.setName(name);
        voiceData.setPath(path);
        voiceData.setType(type);
        voiceData.setWord(cn);
        voiceData.setFyword(en);
        voiceData.setCountTime((int) length);
        voiceData.setTime(System.currentTimeMillis() / 1000 + "");
        voiceData.setRemark("");
        return voiceData.save();
    }

    public static int deleteVoiceData(int id) {
        return DataSupport.deleteAll(VoiceData.class, "id = " + id);
    }

    public static int updateVoiceData(String name, String path, int id) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", path);
        // Updates the row with this id and returns the affected row count, which is 0 when no row
        // has that id.
        return DataSupport.update(VoiceData.class, values, id);
    }

    public static int updateFileName(String newName, String newPath, String oldPath) {
        // Finds the VoiceData row by its old path and renames it through updateVoiceData; when no
        // row matches, it returns 1 without writing anything.
        List<VoiceData> list = DataSupport.where("path = ?", oldPath).find(VoiceData.class);
        if (list.size() > 0) {
            return DataSqlHelper.updateVoiceData(newName, newPath, list.get(0).getId());
        } else {
            return 1;
        }
    }

    public static void addVideoData(String name, String path) {
        List<VideoData> datas = new ArrayList<VideoData>();
        VideoData data = new VideoData();
        data.setName(name);
        data.setPath(path);
        data.setTime(System.currentTimeMillis() / 1000 + "");
        data.setRemark("");
        datas.add(data);
        // Each call saves a new row with no duplicate check on path, using the batch save on a
        // one-element list.
        DataSupport.saveAll(datas);
    }

    public static int update(String name, String path, int id) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("path", path);
        return DataSupport.update(VideoData.class, values, id);
    }

    public static boolean isHasVideo(long id) {
        boolean isHas = false;
        List<VideoData> datas = DataSupport.where("id = ?", String.valueOf(id)).find(VideoData.class);
        if (datas.size() > 0) {
            isHas = true;
        }
        return isHas;
    }


    public static int deleteVideoData(long id) {
        return DataSupport.deleteAll(VideoData.class, "id = " + id);
    }

    public static int deleteVideoDataAll() {
        // Removes every VideoData row and returns how many were deleted.
        return DataSupport.deleteAll(VideoData.class);
    }


    public static int updateM3U8Data(String name, String path, int id) {
        ContentValues values = new ContentValues();
        values.put("tilte", name);
        values.put("url", path);
        // Writes name into the tilte column and path into the url column of the VideoFile row with
        // this id.
        return DataSupport.update(VideoFile.class, values, id);
    }

    public static int updateM3U8Name(String newName, String newPath, String oldPath) {
        // Same lookup-then-update flow as updateFileName, matched on the url column; returns 1
        // without writing when no row has the old url.
        List<VideoFile> list = DataSupport.where("url = ?", oldPath).find(VideoFile.class);
        if (list.size() > 0) {
            return DataSqlHelper.updateM3U8Data(newName, newPath, list.get(0).getId());
        } else {
            return 1;
        }
    }

    public static int deleteM3U8Data(int id) {
        return DataSupport.deleteAll(VideoFile.class, "id = " + id);
    }

    public static int deleteM3U8AllData() {
        return DataSupport.deleteAll(VideoFile.class);
    }


}
