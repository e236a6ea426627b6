/*
 * Builds the MediaFormat settings for recording: an H.264 (AVC) video format sized from the
 * display metrics and fed from a Surface, and an AAC-LC audio format. Each call returns a new
 * format object.
 */
package com.obsanix.phone.tools.luping;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.util.DisplayMetrics;

import com.obsanix.phone.tools.App;

/**
 * 默认录屏编码参数
 **/
public class DefaultMediaFormat {
    //默认视频格式
    public static MediaFormat getDefaultVideoFormat() {
        DisplayMetrics metrics = App.getInstance().getResources().getDisplayMetrics();
        int width = metrics.heightPixels;
        int height = metrics.widthPixels;
        MediaFormat mediaFormat ;
        // Going by the values, not the local names, mode 1 passes widthPixels as the width and
        // heightPixels as the height, and every other mode swaps them. For a 1080x2340 display,
        // mode 1 gives 1080 wide by 2340 tall, and any other mode gives 2340 by 1080.
        if (App.getLzMode(App.getInstance())==1){
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,height, width);
        }else{
            mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
        }
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // The bit rate is 6,000,000 bit/s at 30 frames per second, with a key frame every 10
        // seconds.
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 6000000);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 10);
        return mediaFormat;
    }
    //默认音频格式
    public static MediaFormat getDefaultAudioFormat() {
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC);
        mediaFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        // The audio is mono at 44.1 kHz and 128 kbit/s, with input buffers of up to 16384 bytes.
        mediaFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, 44100);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        mediaFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, 1);
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        return mediaFormat;
    }
}
