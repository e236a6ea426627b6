package com.obsanix.phone.tools.luying.luvoice;

import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Toast;

import com.obsanix.phone.tools.App;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 录音: records an AMR file from the microphone, pauses and resumes, and reports to a
 * VoiceRecordCallBack on the main thread. Each pause ends a segment; stopVoiceRecord joins the
 * segments into the first one's file (AMR: the later ones lose their 6-byte header). Also plays
 * one file at a time.
 */
public class VoiceManager {
    private static final int IDLE = 0;
    private static final int RECORDING = 1;
    private static final int PAUSED = 2;
    /** "#!AMR\n", at the start of every AMR-NB file. */
    private static final int AMR_HEADER = 6;
    private static final long TICK = 200;

    private static VoiceManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String voicePath;
    private VoiceRecordCallBack voiceRecordCallBack;
    private MediaRecorder recorder;
    private MediaPlayer player;
    private int state = IDLE;
    private String outPath;
    private final List<String> segments = new ArrayList<>();
    /** Milliseconds recorded in the finished segments, and when the current one began. */
    private long recorded;
    private long segmentStart;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (state != RECORDING) {
                return;
            }
            long time = getTime();
            if (voiceRecordCallBack != null) {
                voiceRecordCallBack.recDoing(time, VoiceTimeUtils.formatTime(time));
                voiceRecordCallBack.recVoiceGrade(grade());
            }
            handler.postDelayed(this, TICK);
        }
    };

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

    /** Starts a new recording into filePath. */
    public void startVoiceRecord(String filePath) {
        outPath = filePath;
        segments.clear();
        recorded = 0;
        startSegment();
    }

    /** Recording: pause. Paused: resume. Idle: a new file in the folder set by setVoicePath. */
    public void pauseOrStartVoiceRecord() {
        if (state == RECORDING) {
            stopSegment();
            state = PAUSED;
            handler.removeCallbacks(ticker);
            if (voiceRecordCallBack != null) {
                voiceRecordCallBack.recDoing(recorded, VoiceTimeUtils.formatTime(recorded));
                voiceRecordCallBack.recPause(VoiceTimeUtils.formatTime(recorded));
            }
        } else if (state == PAUSED) {
            startSegment();
        } else {
            startVoiceRecord(voicePath + VoiceTimeUtils.getTime() + ".amr");
        }
    }

    /** Ends the recording; recFinish has run when this returns. */
    public void stopVoiceRecord() {
        if (state == IDLE) {
            return;
        }
        if (state == RECORDING) {
            stopSegment();
        }
        state = IDLE;
        handler.removeCallbacks(ticker);
        joinSegments();
        if (voiceRecordCallBack != null) {
            voiceRecordCallBack.recFinish(recorded, VoiceTimeUtils.formatTime(recorded), outPath);
        }
    }

    /** Milliseconds recorded so far in this recording. */
    public long getTime() {
        return recorded + (state == RECORDING ? SystemClock.elapsedRealtime() - segmentStart : 0);
    }

    /** Plays path from the start, stopping what played before; the caller starts it. */
    public MediaPlayer startPlay(String path) throws IOException {
        stopPlay();
        player = new MediaPlayer();
        player.setDataSource(path);
        player.prepare();
        return player;
    }

    public void stopPlay() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void startSegment() {
        String path = segments.isEmpty() ? outPath : outPath + ".part" + segments.size();
        MediaRecorder next = new MediaRecorder();
        try {
            next.setAudioSource(MediaRecorder.AudioSource.MIC);
            next.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            next.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            next.setOutputFile(path);
            next.prepare();
            next.start();
        } catch (IOException | RuntimeException e) {
            next.release();
            new File(path).delete();
            Toast.makeText(App.getInstance(), "录音失败，请检查录音权限", Toast.LENGTH_SHORT).show();
            return;
        }
        recorder = next;
        segments.add(path);
        segmentStart = SystemClock.elapsedRealtime();
        state = RECORDING;
        if (voiceRecordCallBack != null) {
            voiceRecordCallBack.recStart(true);
        }
        handler.removeCallbacks(ticker);
        handler.post(ticker);
    }

    private void stopSegment() {
        recorded += SystemClock.elapsedRealtime() - segmentStart;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped too soon after start: the segment holds no audio
        }
        recorder.release();
        recorder = null;
    }

    private int grade() {
        int amplitude = recorder == null ? 0 : recorder.getMaxAmplitude();
        return amplitude > 1 ? (int) (20 * Math.log10(amplitude)) : 0;
    }

    private void joinSegments() {
        if (segments.size() > 1) {
            try (OutputStream out = new FileOutputStream(outPath, true)) {
                byte[] buffer = new byte[8192];
                for (String part : segments.subList(1, segments.size())) {
                    try (InputStream in = new FileInputStream(part)) {
                        if (in.skip(AMR_HEADER) == AMR_HEADER) {
                            int n;
                            while ((n = in.read(buffer)) > 0) {
                                out.write(buffer, 0, n);
                            }
                        }
                    } catch (IOException e) {
                        // a segment that was never written adds nothing
                    }
                    new File(part).delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        segments.clear();
    }

    public interface VoiceRecordCallBack {
        void recDoing(long time, String timeFormat);

        void recVoiceGrade(int grade);

        void recStart(boolean isSuccess);

        void recPause(String timeFormat);

        void recFinish(long time, String timeFormat, String outPath);
    }
}
