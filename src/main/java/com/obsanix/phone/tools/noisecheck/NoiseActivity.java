/*
 * Measures ambient sound level from the microphone once RECORD_AUDIO is granted. start opens an
 * AudioRecord and a worker thread that reads 0.2 s of 16-bit samples at a time. The worker turns
 * each block into dB with decibel and posts it to show on the UI thread, which updates the number,
 * needle, level texts and CurveView. measuring is the flag the two threads share: stop clears it
 * and waits for the worker, which then stops and releases the recorder.
 */
package com.obsanix.phone.tools.noisecheck;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

import java.util.Locale;

/**
 * 噪音检测: bt_start starts and stops measuring the microphone's sound level (AudioRecord, 16-bit
 * PCM): the value in dB, the needle turned to it on a 0–120 dB dial, the level's name,
 * description and advice, and a running curve of the recent values. It stops when the screen goes.
 */
public class NoiseActivity extends BaseActivity {
    static final int REQUEST_AUDIO = 1307;
    private static final int SAMPLE_RATE = 8000;
    /** Samples read per reading: 0.2 s. */
    private static final int READ = SAMPLE_RATE / 5;
    static final double MAX_DB = 120;
    /** The dial's sweep: 0 dB at -120°, 120 dB at +120°. */
    private static final float SWEEP = 240;
    /** Upper bounds of the levels, and their name, description and advice. */
    private static final double[] BOUNDS = {40, 60, 80, 100};
    private static final String[][] LEVELS = {
            {"安静", "相当于图书馆、深夜的卧室", "环境安静，适合休息和学习"},
            {"正常", "相当于正常交谈、安静的办公室", "环境舒适，不会影响健康"},
            {"嘈杂", "相当于繁忙的街道、吵闹的餐厅", "长时间处于此环境会让人烦躁，注意休息"},
            {"很吵", "相当于地铁车厢、电钻声", "会损害听力，请尽量远离或佩戴耳塞"},
            {"极吵", "相当于飞机起飞、摇滚音乐会现场", "对听力伤害很大，请立即远离"}};

    @BindView(R.id.left_temperature_curve)
    LinearLayout left_temperature_curve;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.text_bewrite)
    TextView text_bewrite;
    @BindView(R.id.text_suggest)
    TextView text_suggest;
    @BindView(R.id.text_vip)
    TextView text_vip;
    @BindView(R.id.text_decibel)
    TextView text_decibel;
    @BindView(R.id.needle)
    ImageView needleView;
    @BindView(R.id.bt_start)
    Button bt_start;

    private CurveView curve;
    /**
     * This is volatile since the UI thread writes it in start and stop, while the worker and its
     * posted runnables read it.
     */
    private volatile boolean measuring;
    private Thread worker;

    @Override
    public int getLayoutRes() {
        return R.layout.act_noisecheck;
    }

    @Override
    protected void initData() {
        tv_title.setText("噪音检测");
        curve = new CurveView(this);
        left_temperature_curve.addView(curve, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Permission is asked for up front. Until it is granted, a tap on bt_start asks again
        // instead of starting.
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
        }
    }

    @Override
    protected void initListener() {
        // the needle turns about its lower end, the dial's centre
        needleView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // The pivot is set in pixels of the current size, so it is recomputed on every
                // layout.
                v.setPivotX((r - l) / 2f);
                v.setPivotY(b - t);
            }
        });
        // The needle starts at -120°, the 0 dB mark, before any reading arrives.
        needleView.setRotation(needleAngle(0));
    }

    @OnClick({R.id.bt_start, R.id.iv_return})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_return) {
            finish();
        } else if (measuring) {
            stop();
        } else if (!hasPermission()) {
            Toast.makeText(this, "请先允许录音权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, REQUEST_AUDIO);
        } else {
            start();
        }
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    private void start() {
        // The buffer is at least READ * 2 bytes, so one 1600-sample read fits the recorder's
        // buffer.
        int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT), READ * 2);
        final AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        // A recorder that failed to initialise throws here. Swallowing the exception leaves the
        // state at stopped, which the next check turns into the toast.
        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            // the state check below reports it
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            Toast.makeText(this, "无法打开麦克风", Toast.LENGTH_SHORT).show();
            return;
        }
        measuring = true;
        bt_start.setText("停止检测");
        worker = new Thread(new Runnable() {
            @Override
            public void run() {
                short[] buffer = new short[READ];
                // Each read waits for READ samples, about 0.2 s. A count of 0 or a negative error
                // code ends the loop.
                while (measuring) {
                    int count = record.read(buffer, 0, buffer.length);
                    if (count <= 0) {
                        break;
                    }
                    final double db = decibel(buffer, count);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A reading that was posted before stop but runs after it is dropped.
                            if (measuring) {
                                show(db);
                            }
                        }
                    });
                }
                // The worker owns the recorder and releases it itself after its last read, and
                // stop never touches it.
                record.stop();
                record.release();
            }
        }, "noise meter");
        worker.start();
    }

    private void stop() {
        measuring = false;
        if (worker != null) {
            try {
                // This waits at most 1 s. A read normally returns within about 0.2 s, after which
                // the loop sees the cleared flag.
                worker.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            worker = null;
        }
        bt_start.setText("开始检测");
    }

    private void show(double db) {
        String[] level = LEVELS[level(db)];
        text_decibel.setText(String.format(Locale.US, "%.0f dB", db));
        needleView.setRotation(needleAngle(db));
        text_vip.setText(level[0]);
        text_bewrite.setText(level[1]);
        text_suggest.setText("建议：" + level[2]);
        curve.add((float) db);
    }

    /** Sound level of 16-bit samples: 20·log10 of their RMS, 0 for silence, at most MAX_DB. */
    static double decibel(short[] samples, int count) {
        // Worked case: 1600 samples of ±1000 give an RMS of 1000, so 20·log10(1000) = 60 dB, which
        // is level 2 (嘈杂). count must be positive, which the worker ensures.
        double sum = 0;
        for (int i = 0; i < count; i++) {
            sum += (double) samples[i] * samples[i];
        }
        double rms = Math.sqrt(sum / count);
        // An RMS below 1 maps to 0 instead of a negative or infinite log. A full-scale 32767 gives
        // about 90.3 dB.
        return rms < 1 ? 0 : Math.min(MAX_DB, 20 * Math.log10(rms));
    }

    /** Index into LEVELS: below 40, 60, 80, 100 dB, or above. */
    static int level(double db) {
        int i = 0;
        // This scans the ascending bounds: 39.9 gives 0, 40 gives 1, and 100 or more gives 4.
        while (i < BOUNDS.length && db >= BOUNDS[i]) {
            i++;
        }
        return i;
    }

    static float needleAngle(double db) {
        // The map onto ±120° is linear, so 30 dB is -60° and 120 dB is +120°.
        return (float) (db / MAX_DB * SWEEP - SWEEP / 2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (measuring) {
            stop();
        }
    }

    /** The recent values as a line, 0 dB at the bottom, MAX_DB at the top. */
    static class CurveView extends View {
        private static final int POINTS = 60;
        /**
         * Only the first count entries are valid, and they hold about 12 s of readings at one per
         * 0.2 s. The array is touched only on the UI thread.
         */
        private final float[] values = new float[POINTS];
        private int count;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        CurveView(Context context) {
            super(context);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
            paint.setColor(0xFF1E88E5);
        }

        void add(float db) {
            // When the window is full, every value shifts left by one to drop the oldest before
            // the new one is appended.
            if (count == POINTS) {
                System.arraycopy(values, 1, values, 0, POINTS - 1);
                count--;
            }
            values[count++] = db;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            // The spacing is fixed for 60 points, so until the window fills, the line covers only
            // the left part of the view.
            float step = getWidth() / (float) (POINTS - 1);
            for (int i = 0; i < count; i++) {
                // At 60 dB, y is half the height.
                float y = getHeight() * (1 - values[i] / (float) MAX_DB);
                if (i == 0) {
                    path.moveTo(0, y);
                } else {
                    path.lineTo(i * step, y);
                }
            }
            canvas.drawPath(path, paint);
        }
    }
}
