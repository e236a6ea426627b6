/*
 * Records one screen segment in the call order config, startRecord, stopRecord. Once started, the
 * video thread drains the surface-fed AVC encoder. The audio thread feeds microphone PCM into the
 * AAC encoder and starts its own drainer. Every drainer writes into the single MediaMuxer under
 * muxerLock, and the muxer starts only once tracksExpected tracks have been added. stopRecord ends
 * the encoders' streams, waits for the threads, and then release frees everything in order.
 */
package com.obsanix.phone.tools.luping;

import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import com.obsanix.phone.tools.App;

import java.nio.ByteBuffer;

/**
 * 录屏 of one segment, driven by ScreenService: config, startRecord, stopRecord. The screen goes
 * through a VirtualDisplay into an AVC encoder, the microphone through AudioRecord into an AAC
 * encoder, and both into one MP4 by MediaMuxer. Null formats mean DefaultMediaFormat's; a null
 * path means a new file in the Luping folder. Without the microphone the file has video only.
 */
public class RecordMediator {
    private static final String TAG = "RecordMediator";
    /**
     * Dequeue calls wait at most 10 ms, so the loops keep rechecking their state.
     */
    private static final long TIMEOUT_US = 10000;

    private final MediaFormat videoFormat;
    private final MediaFormat audioFormat;
    private final String savePath;
    private final MediaProjection mediaProjection;

    private MediaCodec videoEncoder;
    private MediaCodec audioEncoder;
    private AudioRecord audioRecord;
    private Surface inputSurface;
    private VirtualDisplay virtualDisplay;
    private MediaMuxer muxer;
    /**
     * Guards the muxer, tracksAdded and muxerStarted, which the video and audio drain threads
     * share.
     */
    private final Object muxerLock = new Object();
    /**
     * 1 for video only, 2 once the microphone is usable; the muxer waits for this many tracks.
     */
    private int tracksExpected;
    private int tracksAdded;
    private boolean muxerStarted;
    private Thread videoThread;
    private Thread audioThread;
    /**
     * Volatile because the worker threads read it to decide when to stop.
     */
    private volatile boolean recording;

    public RecordMediator(MediaFormat videoFormat, MediaFormat audioFormat, String savePath,
                          MediaProjection mediaProjection) {
        this.videoFormat = videoFormat != null ? videoFormat : DefaultMediaFormat.getDefaultVideoFormat();
        this.audioFormat = audioFormat != null ? audioFormat : DefaultMediaFormat.getDefaultAudioFormat();
        this.savePath = savePath != null ? savePath
                : App.getDownloadDir("Luping") + System.currentTimeMillis() + ".mp4";
        this.mediaProjection = mediaProjection;
    }

    /** Prepares the encoders, the microphone and the muxer; a failure leaves nothing to record. */
    public void config() {
        try {
            videoEncoder = MediaCodec.createEncoderByType(videoFormat.getString(MediaFormat.KEY_MIME));
            videoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = videoEncoder.createInputSurface();
            tracksExpected = 1;
            int rate = audioFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channel = audioFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT) == 2
                    ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            // The buffer is at least the platform minimum and at least the encoder's maximum input
            // size.
            int size = Math.max(AudioRecord.getMinBufferSize(rate, channel, AudioFormat.ENCODING_PCM_16BIT),
                    audioFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
            try {
                audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, channel, AudioFormat.ENCODING_PCM_16BIT, size);
            } catch (RuntimeException e) {
                audioRecord = null;
            }
            if (audioRecord != null && audioRecord.getState() == AudioRecord.STATE_INITIALIZED) {
                audioEncoder = MediaCodec.createEncoderByType(audioFormat.getString(MediaFormat.KEY_MIME));
                audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                tracksExpected = 2;
            } else if (audioRecord != null) {
                audioRecord.release();
                audioRecord = null;
            }
            muxer = new MediaMuxer(savePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            Log.e(TAG, "config", e);
            // release nulls the encoder and muxer, so a later startRecord returns at its guard.
            release();
        }
    }

    public void startRecord() {
        if (recording || videoEncoder == null || muxer == null || mediaProjection == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 34) {
            // Android 14 asks for a callback before a virtual display is made.
            mediaProjection.registerCallback(new MediaProjection.Callback() {
            }, new Handler(Looper.getMainLooper()));
        }
        int width = videoFormat.getInteger(MediaFormat.KEY_WIDTH);
        int height = videoFormat.getInteger(MediaFormat.KEY_HEIGHT);
        int dpi = App.getInstance().getResources().getDisplayMetrics().densityDpi;
        videoEncoder.start();
        // The display uses the encoder's width and height, so its frames match the encoder input
        // surface; AUTO_MIRROR mirrors the default display.
        virtualDisplay = mediaProjection.createVirtualDisplay(TAG, width, height, dpi,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, inputSurface, null, null);
        // Set before the threads start, because recordAudio and drain read it from their first
        // pass.
        recording = true;
        videoThread = new Thread(() -> drain(videoEncoder), "screen-video");
        videoThread.start();
        if (audioEncoder != null) {
            audioEncoder.start();
            audioRecord.startRecording();
            audioThread = new Thread(this::recordAudio, "screen-audio");
            audioThread.start();
        }
    }

    /** Ends the segment and returns once the file is finished; a second call does nothing. */
    public void stopRecord() {
        if (!recording) {
            return;
        }
        recording = false;
        try {
            // The surface-fed encoder has no input buffers to flag, so this call is what makes it
            // emit its end of stream and end the video drain loop.
            videoEncoder.signalEndOfInputStream();
        } catch (IllegalStateException e) {
            Log.e(TAG, "stop", e);
        }
        // Both threads must finish before release, or the muxer could be stopped while samples are
        // still being written.
        join(videoThread);
        join(audioThread);
        release();
    }

    public boolean isRecording() {
        return recording;
    }

    public String getVideoPath() {
        return savePath;
    }

    /** Reads the microphone into the AAC encoder until stopped, then ends its stream. */
    private void recordAudio() {
        // A separate drainer lets input feeding and output draining run at the same time.
        Thread drainer = new Thread(() -> drain(audioEncoder), "screen-audio-out");
        drainer.start();
        long startNs = System.nanoTime();
        boolean ended = false;
        while (!ended) {
            int index = audioEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (index < 0) {
                continue;
            }
            ByteBuffer buffer = audioEncoder.getInputBuffer(index);
            buffer.clear();
            // Once stopped, no more audio is read; one empty buffer flagged as end of stream is
            // queued instead, which ends this loop and the drainer.
            int read = recording ? audioRecord.read(buffer, buffer.capacity()) : 0;
            ended = !recording;
            // Timestamps count microseconds from this thread's start, so the first audio sample is
            // near 0.
            long ptsUs = (System.nanoTime() - startNs) / 1000;
            audioEncoder.queueInputBuffer(index, 0, Math.max(read, 0), ptsUs,
                    ended ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
        }
        // Waiting here means stopRecord's join on the audio thread also covers the drainer.
        join(drainer);
    }

    /** Moves one encoder's output into the muxer until its end of stream. */
    private void drain(MediaCodec encoder) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        // Stays -1 until the encoder reports its output format, and no sample is written before
        // that.
        int track = -1;
        while (true) {
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                synchronized (muxerLock) {
                    track = muxer.addTrack(encoder.getOutputFormat());
                    // The last expected track starts the muxer and wakes the writers waiting
                    // below.
                    if (++tracksAdded == tracksExpected) {
                        muxer.start();
                        muxerStarted = true;
                        muxerLock.notifyAll();
                    }
                }
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                // Codec-config buffers are skipped; the format passed to addTrack carries that
                // data.
                boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                if (!config && info.size > 0 && track >= 0) {
                    synchronized (muxerLock) {
                        // Waits in 100 ms slices for the other track. If recording stops first,
                        // the sample is dropped rather than written to an unstarted muxer.
                        while (!muxerStarted && recording) {
                            try {
                                muxerLock.wait(100);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                        if (muxerStarted) {
                            muxer.writeSampleData(track, data, info);
                        }
                    }
                }
                // Each output buffer goes back to the codec, whether it was written, skipped or
                // dropped.
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private static void join(Thread thread) {
        if (thread == null) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that join cleared.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Frees resources in order: the display first so it stops feeding the surface, then the
     * microphone, both encoders, the surface and the muxer. Each step is skipped when its object
     * is null, so release is safe to call after a partial config.
     */
    private void release() {
        if (virtualDisplay != null) {
            virtualDisplay.release();
            virtualDisplay = null;
        }
        if (audioRecord != null) {
            try {
                audioRecord.stop();
            } catch (IllegalStateException ignored) {
            }
            audioRecord.release();
            audioRecord = null;
        }
        for (MediaCodec codec : new MediaCodec[]{videoEncoder, audioEncoder}) {
            if (codec != null) {
                try {
                    codec.stop();
                } catch (IllegalStateException ignored) {
                }
                codec.release();
            }
        }
        videoEncoder = null;
        audioEncoder = null;
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (muxer != null) {
            // The muxer is stopped only if it was started; stop also throws when no samples were
            // written, and that case is logged.
            if (muxerStarted) {
                try {
                    muxer.stop();
                } catch (IllegalStateException e) {
                    Log.e(TAG, "no samples", e);
                }
            }
            muxer.release();
            muxer = null;
        }
        // Reset so a later segment, or a repeated release, does not treat the muxer as started.
        muxerStarted = false;
    }
}
