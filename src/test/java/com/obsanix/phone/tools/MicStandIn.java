package com.obsanix.phone.tools;

import android.Manifest;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;

/**
 * Stand-in for the device's microphone under Robolectric (which records nothing): with
 * RECORD_AUDIO granted, a MediaRecorder writes an AMR-NB file to its output path on stop, one
 * 12.2 kbit/s frame (32 bytes) per 20 ms of the clock, and reports the level set with level() as
 * its amplitude; without the permission start fails as on a device. An AudioRecord reads a 440 Hz
 * sine of that amplitude (into a short array or a direct buffer), as fast as a device delivers it. install() sets both up and lets
 * MediaPlayer open the AMR files, with a length taken from their frames. Used through
 * @Config(shadows=...).
 */
@Implements(MediaRecorder.class)
public class MicStandIn extends ShadowMediaRecorder {
    static final int FRAME = 32;
    private static volatile int level;
    private long started;

    /** The microphone's loudness from now on: an amplitude 0-32767. */
    public static void level(int amplitude) {
        level = amplitude;
    }

    public static void install() {
        level = 0;
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInShortArray(short[] audioData, int offsetInShorts, int sizeInShorts, boolean isBlocking) {
                for (int i = 0; i < sizeInShorts; i++, sample++) {
                    audioData[offsetInShorts + i] = (short) Math.round(level * Math.sin(2 * Math.PI * 440 * sample / record.getSampleRate()));
                }
                try {
                    Thread.sleep(sizeInShorts * 1000L / record.getSampleRate());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInShorts;
            }

            @Override
            public int readInDirectBuffer(java.nio.ByteBuffer buffer, int sizeInBytes, boolean isBlocking) {
                short[] pcm = new short[Math.min(sizeInBytes, buffer.remaining()) / 2];
                readInShortArray(pcm, 0, pcm.length, isBlocking);
                buffer.duplicate().order(java.nio.ByteOrder.nativeOrder()).asShortBuffer().put(pcm);
                return pcm.length * 2;
            }
        });
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            File file = new File(path(source));
            return file.isFile() ? new ShadowMediaPlayer.MediaInfo((int) ((file.length() - 6) / FRAME * 20), 0) : null;
        });
    }

    private static String path(DataSource source) {
        try {
            Field field = DataSource.class.getDeclaredField("dataSource");
            field.setAccessible(true);
            return (String) field.get(source);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Implementation
    @Override
    protected void start() {
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("start failed.");
        }
        super.start();
        started = SystemClock.elapsedRealtime();
    }

    @Implementation
    @Override
    protected void stop() {
        super.stop();
        long frames = (SystemClock.elapsedRealtime() - started) / 20;
        try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
            out.write("#!AMR\n".getBytes());
            byte[] frame = new byte[FRAME];
            frame[0] = 0x3C;
            for (long i = 0; i < frames; i++) {
                frame[1 + (int) (i % (FRAME - 1))] = (byte) (level >> 8);
                out.write(frame);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Implementation
    protected int getMaxAmplitude() {
        return level;
    }
}
