package com.obsanix.phone.tools.xfctime;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.databinding.LayFloatingTimeBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the always-on-top clock of 时间悬浮窗 (lay_floating_time) in an overlay window while it
 * runs. The window follows XfcTimeActivity's four bars, which it reads from the shared
 * preferences, live; it can be dragged.
 */
public class FloatingTimeService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {
    static final String KEY_WIDTH = "xfc_width";
    static final String KEY_HEIGHT = "xfc_height";
    static final String KEY_TRANSPARENT = "xfc_transparent";
    static final String KEY_TEXT_SIZE = "xfc_text_size";
    /** Bar positions (0..100) before the user moves them. */
    static final int DEF_WIDTH = 40, DEF_HEIGHT = 20, DEF_TRANSPARENT = 0, DEF_TEXT_SIZE = 20;

    static boolean running;

    private WindowManager windowManager;
    private WindowManager.LayoutParams params;
    LayFloatingTimeBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long now = System.currentTimeMillis();
            binding.floatingStyleTimeText.setText(format.format(new Date(now)));
            handler.postDelayed(this, 1000 - now % 1000);
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        binding = LayFloatingTimeBinding.inflate(LayoutInflater.from(this));
        binding.floatingStyleTimeText.setGravity(Gravity.CENTER);
        binding.floatingStyleTimeText.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.RGBA_8888);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.x = 0;
        params.y = 200;
        binding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            private float downX, downY;
            private int startX, startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    downX = event.getRawX();
                    downY = event.getRawY();
                    startX = params.x;
                    startY = params.y;
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    params.x = startX + (int) (event.getRawX() - downX);
                    params.y = startY + (int) (event.getRawY() - downY);
                    windowManager.updateViewLayout(binding.getRoot(), params);
                }
                return true;
            }
        });
        apply(App.getSharedPrefs(this));
        windowManager.addView(binding.getRoot(), params);
        App.getSharedPrefs(this).registerOnSharedPreferenceChangeListener(this);
        handler.post(tick);
    }

    @Override
    public void onDestroy() {
        running = false;
        handler.removeCallbacks(tick);
        App.getSharedPrefs(this).unregisterOnSharedPreferenceChangeListener(this);
        windowManager.removeView(binding.getRoot());
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        apply(prefs);
    }

    /** Sizes the clock from the four bar positions: width 60..260 dp, height 20..120 dp, text 10..60 sp. */
    private void apply(SharedPreferences prefs) {
        binding.timeCardView.setLayoutParams(new LinearLayout.LayoutParams(
                dp(60 + 2 * prefs.getInt(KEY_WIDTH, DEF_WIDTH)), dp(20 + prefs.getInt(KEY_HEIGHT, DEF_HEIGHT))));
        binding.timeCardView.setAlpha(alpha(prefs.getInt(KEY_TRANSPARENT, DEF_TRANSPARENT)));
        binding.floatingStyleTimeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 + prefs.getInt(KEY_TEXT_SIZE, DEF_TEXT_SIZE) / 2f);
    }

    /** Transparency 0..100 % as the view's alpha; fully transparent would hide the clock, so 90 % at most. */
    static float alpha(int transparent) {
        return 1f - Math.min(transparent, 90) / 100f;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    static void setShown(Context context, boolean show) {
        Intent intent = new Intent(context, FloatingTimeService.class);
        if (show) {
            context.startService(intent);
        } else {
            context.stopService(intent);
        }
    }
}
