// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.luying.luvoice;

import android.content.Context;

/**
 * 录音: records to a file, pauses and resumes, and reports to a VoiceRecordCallBack.
 */
public class VoiceManager {
    private static VoiceManager instance;

    private String voicePath;
    private VoiceRecordCallBack voiceRecordCallBack;

    public static synchronized VoiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceManager();
        }
        return instance;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public void setVoiceRecordListener(VoiceRecordCallBack voiceRecordCallBack) {
        this.voiceRecordCallBack = voiceRecordCallBack;
    }

    public void startVoiceRecord(String filePath) {
    }

    public void pauseOrStartVoiceRecord() {
    }

    public void stopVoiceRecord() {
    }

    public void stopPlay() {
    }

    public interface VoiceRecordCallBack {
        void recDoing(long time, String timeFormat);

        void recVoiceGrade(int grade);

        void recStart(boolean isSuccess);

        void recPause(String timeFormat);

        void recFinish(long time, String timeFormat, String outPath);
    }
}
