// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.luping;

import android.media.MediaFormat;
import android.media.projection.MediaProjection;

import com.obsanix.phone.tools.App;

/**
 * 录屏 of one segment, driven by ScreenService: config, startRecord, stopRecord. A null path means
 * a new file in the Luping folder.
 */
public class RecordMediator {
    private String savePath;
    private boolean recording;

    public RecordMediator(MediaFormat videoFormat, MediaFormat audioFormat, String savePath,
                          MediaProjection mediaProjection) {
        this.savePath = savePath != null ? savePath
                : App.getDownloadDir("Luping") + System.currentTimeMillis() + ".mp4";
    }

    public void config() {
    }

    public void startRecord() {
        recording = true;
    }

    public void stopRecord() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVideoPath() {
        return savePath;
    }
}
