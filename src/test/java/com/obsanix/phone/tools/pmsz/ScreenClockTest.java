/*
 * Opens the screen clock, PmszActivity, as the app does through AddAppData.turnEvent, and checks
 * its binding against what the device reports: current time and date, battery level and charging
 * state from ACTION_BATTERY_CHANGED broadcasts, and the next alarm from AlarmManager. It also
 * checks the keep-screen-on flag and brightness toggles, and the static formatTime and formatDate
 * helpers that the screen's texts are compared against.
 */
package com.obsanix.phone.tools.pmsz;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.text.format.DateFormat;
import android.view.View;
import android.view.WindowManager;

import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 屏幕时钟: time, date, battery and next alarm as the device gives them; the light controls. */
@RunWith(RobolectricTestRunner.class)
public class ScreenClockTest {

    private static PmszActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_PMSZ);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PmszActivity.class, started).setup().get();
    }

    /**
     * Sends a sticky battery broadcast with scale 100, so level is the percentage, and idles the
     * looper so the texts are updated before the asserts read them.
     */
    private static void battery(int level, int status) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTimeBatteryAndNextAlarm() {
        Context app = RuntimeEnvironment.getApplication();
        Calendar alarm = Calendar.getInstance();
        alarm.set(2030, Calendar.MARCH, 4, 7, 30);
        // An alarm clock set before the screen opens must show in the alarm strip as weekday plus
        // 24-hour time.
        app.getSystemService(AlarmManager.class).setAlarmClock(new AlarmManager.AlarmClockInfo(alarm.getTimeInMillis(), null),
                PendingIntent.getBroadcast(app, 0, new Intent("alarm"), PendingIntent.FLAG_IMMUTABLE));
        battery(42, BatteryManager.BATTERY_STATUS_CHARGING);
        // The time is formatted before and after opening and either may match, so a minute turning
        // over while the activity starts does not fail the test.
        boolean is24 = DateFormat.is24HourFormat(app);
        String before = PmszActivity.formatTime(Calendar.getInstance(), is24);
        PmszActivity clock = open();
        String shown = clock.binding.time.getText().toString();
        assertTrue(shown.equals(before) || shown.equals(PmszActivity.formatTime(Calendar.getInstance(), is24)));
        assertEquals(PmszActivity.formatDate(Calendar.getInstance()), clock.binding.date.getText().toString());
        // Level 42 of 100 shows as 电量 42%; charging, full and discharging map to 充电中, 已充满 and 未充电.
        assertEquals("电量 42%", clock.binding.battery.getText().toString());
        assertEquals("充电中", clock.binding.nowDian.getText().toString());
        assertEquals(View.VISIBLE, clock.binding.alarmLayout.getVisibility());
        assertEquals("星期一 07:30", clock.binding.alarmNext.getText().toString());

        battery(100, BatteryManager.BATTERY_STATUS_FULL);
        assertEquals("电量 100%", clock.binding.battery.getText().toString());
        assertEquals("已充满", clock.binding.nowDian.getText().toString());
        battery(37, BatteryManager.BATTERY_STATUS_DISCHARGING);
        assertEquals("电量 37%", clock.binding.battery.getText().toString());
        assertEquals("未充电", clock.binding.nowDian.getText().toString());

        // ticks on: a changed text is put right again within a second
        clock.binding.time.setText("");
        // One second of looper time must be enough for the clock's tick to rewrite the cleared
        // time text.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNotEquals("", clock.binding.time.getText().toString());
    }

    @Test
    public void noAlarmHidesTheStripAndTheLightControlsWork() {
        PmszActivity clock = open();
        // With no alarm clock set, the alarm strip is gone.
        assertEquals(View.GONE, clock.binding.alarmLayout.getVisibility());
        int flags = clock.getWindow().getAttributes().flags;
        assertTrue((flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        // allLight clears FLAG_KEEP_SCREEN_ON, which is set when the screen opens.
        clock.binding.allLight.performClick();
        assertEquals(0, clock.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // behindLight toggles between a positive brightness override and BRIGHTNESS_OVERRIDE_NONE,
        // which leaves brightness to the system.
        clock.binding.behindLight.performClick();
        assertTrue(clock.getWindow().getAttributes().screenBrightness > 0);
        clock.binding.behindLight.performClick();
        assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, clock.getWindow().getAttributes().screenBrightness, 0);
    }

    @Test
    public void clockFormatting() {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.DECEMBER, 17, 0, 5);
        // In 12-hour form hour 0 shows as 12 and 13 as 01, always two digits; 24-hour form gives
        // 00:05 and 13:05.
        assertEquals("12:05", PmszActivity.formatTime(c, false));
        assertEquals("00:05", PmszActivity.formatTime(c, true));
        c.set(Calendar.HOUR_OF_DAY, 13);
        assertEquals("01:05", PmszActivity.formatTime(c, false));
        assertEquals("13:05", PmszActivity.formatTime(c, true));
        // The date reads month 月, day 日, then the weekday.
        assertEquals("12月17日 星期四", PmszActivity.formatDate(c));
    }
}
