/*
 * Runs a full-screen clock from two sources: a main-thread Handler that re-posts a tick aligned to
 * each whole second, and the sticky battery broadcast. Both run only between onResume and onPause.
 * onResume also refreshes the next alarm and the music button. The keep-on and dim toggles change
 * window flags and brightness and remember their state in keepOn and dimmed, so each tap flips it.
 * formatTime and formatDate are static and depend only on the Calendar passed in.
 */
package com.obsanix.phone.tools.pmsz;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.obsanix.phone.tools.databinding.ActMyTimerBinding;

import java.util.Calendar;
import java.util.Locale;

/**
 * 屏幕时钟: a full-screen desk clock on act_my_timer. It ticks every second (time, AM/PM, date
 * with weekday), shows the battery level from the battery broadcast and the next alarm when there
 * is one. allLight keeps the screen on, behindLight dims it, stopMusic (shown only while music
 * plays) takes the audio focus so that the playing app stops.
 */
public class PmszActivity extends AppCompatActivity {
    /**
     * Indexed by DAY_OF_WEEK minus one, since Calendar numbers Sunday 1 and Saturday 7.
     */
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    /**
     * Brightness used while dimmed, on the 0 to 1 scale of screenBrightness.
     */
    private static final float DIM = 0.05f;

    ActMyTimerBinding binding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts true to match the setKeepOn(true) call in onCreate.
     */
    private boolean keepOn = true;
    private boolean dimmed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Calendar now = Calendar.getInstance();
            showTime(now);
            // Waits until the next whole second: at 10:00:05.300 the next run comes 700 ms later.
            // This keeps the minute change close to the real boundary instead of drifting.
            handler.postDelayed(this, 1000 - now.get(Calendar.MILLISECOND));
        }
    };

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showBattery(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = ActMyTimerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setKeepOn(true);
        binding.allLight.setOnClickListener(v -> setKeepOn(!keepOn));
        binding.behindLight.setOnClickListener(v -> setDimmed(!dimmed));
        binding.stopMusic.setOnClickListener(v -> {
            AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
            // Takes lasting focus with no listener, so the app holding focus loses it. The button
            // then stays hidden until the next onResume checks again.
            audio.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            binding.stopMusic.setVisibility(View.GONE);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the first tick at once. onPause removes it, so resuming never starts a second loop.
        handler.post(tick);
        // ACTION_BATTERY_CHANGED is sticky, so registering returns the latest battery intent at
        // once and the level shows before any new broadcast arrives.
        showBattery(registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        showNextAlarm();
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        binding.stopMusic.setVisibility(audio.isMusicActive() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(tick);
        // Pairs with the registration in onResume, so the receiver is registered once per resume.
        unregisterReceiver(batteryReceiver);
        super.onPause();
    }

    void showTime(Calendar now) {
        boolean is24 = DateFormat.is24HourFormat(this);
        binding.time.setText(formatTime(now, is24));
        binding.timeAmpm.setText(now.get(Calendar.AM_PM) == Calendar.AM ? "AM" : "PM");
        binding.timeAmpm.setVisibility(is24 ? View.GONE : View.VISIBLE);
        binding.date.setText(formatDate(now));
    }

    /** "HH:mm", or "hh:mm" on a 12-hour clock (12:05 for five past midnight or noon). */
    static String formatTime(Calendar c, boolean is24) {
        // HOUR runs from 0 to 11, so noon and midnight read 0.
        int hour = is24 ? c.get(Calendar.HOUR_OF_DAY) : c.get(Calendar.HOUR);
        if (!is24 && hour == 0) {
            hour = 12;
        }
        // Locale.US keeps ASCII digits whatever the device locale.
        return String.format(Locale.US, "%02d:%02d", hour, c.get(Calendar.MINUTE));
    }

    /** e.g. "12月17日 星期四". */
    static String formatDate(Calendar c) {
        // MONTH is zero-based, hence the +1: December is 11 and prints as 12月.
        return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日 "
                + WEEKDAYS[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    private void showBattery(Intent intent) {
        if (intent == null) {
            return;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        // Skipped when the level extra is missing (-1) or the scale is 0. For example, level 45 of
        // scale 50 shows 90%.
        if (level >= 0 && scale > 0) {
            binding.battery.setText("电量 " + (level * 100 / scale) + "%");
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            binding.nowDian.setText("充电中");
        } else if (status == BatteryManager.BATTERY_STATUS_FULL) {
            binding.nowDian.setText("已充满");
        } else {
            binding.nowDian.setText("未充电");
        }
    }

    private void showNextAlarm() {
        AlarmManager alarms = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Null when no alarm clock is set, and the alarm row is then hidden.
        AlarmManager.AlarmClockInfo next = alarms.getNextAlarmClock();
        if (next == null) {
            binding.alarmLayout.setVisibility(View.GONE);
            return;
        }
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(next.getTriggerTime());
        binding.alarmLayout.setVisibility(View.VISIBLE);
        binding.alarmInfo.setText("下一个闹钟");
        binding.alarmNext.setText(WEEKDAYS[at.get(Calendar.DAY_OF_WEEK) - 1] + " "
                + formatTime(at, true));
    }

    private void setKeepOn(boolean on) {
        keepOn = on;
        if (on) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        binding.allLight.setText(on ? "常亮:开" : "常亮:关");
    }

    private void setDimmed(boolean dim) {
        dimmed = dim;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE returns control of the brightness to the system setting.
        lp.screenBrightness = dim ? DIM : WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
        binding.behindLight.setText(dim ? "恢复亮度" : "调暗");
    }
}
