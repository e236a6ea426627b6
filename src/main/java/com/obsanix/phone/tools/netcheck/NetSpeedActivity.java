/*
 * Measures download speed. A tap on bt_start checks that a network is connected, disables the
 * button and starts a worker thread that streams a test download. The worker shows the speed of
 * each half-second slice. When five seconds pass, the data ends or running is cleared, it shows
 * the average since just before the request. show posts each text to the UI thread, and the final
 * one re-enables the button.
 */
package com.obsanix.phone.tools.netcheck;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.NetUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络测速: bt_start downloads a test file for at most a few seconds off the UI thread and shows
 * the live and then the average speed in tv_speed.
 */
public class NetSpeedActivity extends BaseActivity {
    /** A download of the requested number of bytes. */
    static final String TEST_URL = "https://speed.cloudflare.com/__down?bytes=25000000";
    /**
     * Five seconds counted from just before the request is made, so connection setup is part of
     * both the limit and the average.
     */
    static final long DURATION_NANOS = 5_000_000_000L;
    private static final long TICK_NANOS = 500_000_000L;

    private TextView tv_speed;
    private Button bt_start;
    /**
     * This is volatile because the UI thread writes it while the worker polls it between reads.
     */
    private volatile boolean running;

    @Override
    public int getLayoutRes() {
        return R.layout.act_netspeed;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_title)).setText("网络测速");
        tv_speed = findViewById(R.id.tv_speed);
        bt_start = findViewById(R.id.bt_start);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bt_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
                if (info == null || !info.isConnected()) {
                    tv_speed.setText("网络未连接");
                    return;
                }
                // It is set before the thread starts, and the disabled button keeps a second run
                // from starting until show's final step.
                running = true;
                bt_start.setEnabled(false);
                bt_start.setText("测速中…");
                tv_speed.setText(formatSpeed(0));
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        measure();
                    }
                }, "net speed").start();
            }
        });
    }

    private void measure() {
        Request request = new Request.Builder().url(NetUtils.toServer(TEST_URL)).get().build();
        long start = System.nanoTime();
        long total = 0;
        String result;
        // try-with-resources closes the response, and with it the stream, even when the loop stops
        // early.
        try (Response response = NetUtils.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            byte[] buffer = new byte[64 * 1024];
            long tick = start;
            long tickBytes = 0;
            int n;
            // The flag is checked only between reads, so clearing it takes effect once the current
            // read returns.
            while (running && (n = in.read(buffer)) != -1) {
                total += n;
                long now = System.nanoTime();
                if (now - tick >= TICK_NANOS) {
                    // This is the speed over the slice since the last tick. For example, 1048576
                    // bytes in 0.5 s is 2097152 B/s, shown as 2.00 MB/s.
                    show(formatSpeed((total - tickBytes) * 1e9 / (now - tick)), false);
                    tick = now;
                    tickBytes = total;
                }
                if (now - start >= DURATION_NANOS) {
                    break;
                }
            }
            // Math.max keeps the divisor at least 1 ns.
            result = "平均 " + formatSpeed(total * 1e9 / Math.max(1, System.nanoTime() - start));
        } catch (IOException e) {
            result = "测速失败";
        }
        // Both paths end here, the IOException path including a non-success status thrown above,
        // and that final call restores the button.
        show(result, true);
    }

    private void show(final String text, final boolean done) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_speed.setText(text);
                if (done) {
                    running = false;
                    bt_start.setEnabled(true);
                    bt_start.setText("重新测速");
                }
            }
        });
    }

    /** Bytes per second as "x.xx KB/s", or "x.xx MB/s" from 1024 KB/s on. */
    static String formatSpeed(double bytesPerSecond) {
        // It divides by 1024 twice: 512000 B/s is 500.00 KB/s, and 1048576 B/s is exactly 1.00
        // MB/s.
        double kb = bytesPerSecond / 1024;
        return kb >= 1024 ? String.format(Locale.US, "%.2f MB/s", kb / 1024) : String.format(Locale.US, "%.2f KB/s", kb);
    }

    @Override
    protected void onDestroy() {
        running = false;
        super.onDestroy();
    }
}
