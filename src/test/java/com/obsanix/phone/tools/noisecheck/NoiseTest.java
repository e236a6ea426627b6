/*
 * Tests the noise meter activity, opened through its tile intent, with MicStandIn installed as a
 * Robolectric shadow and given a fresh setup before each test. MicStandIn.level sets the loudness
 * that the meter's thread reads, and awaitReading polls the decibel text while draining the main
 * looper. The tests cover readings at two levels and their labels, needle and advice, that pausing
 * stops measuring, that starting without the record permission only asks for it, and the static
 * decibel, level and needle rules.
 */
package com.obsanix.phone.tools.noisecheck;

import android.Manifest;
import android.app.Activity;

import com.obsanix.phone.tools.MicStandIn;
import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The noise meter on sound fed through the microphone stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MicStandIn.class)
public class NoiseTest {

    @Before
    public void mic() {
        // Reset before each test so no level carries over from an earlier test.
        MicStandIn.install();
    }

    private static ActivityController<NoiseActivity> open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_NOISECHECK);
        return Robolectric.buildActivity(NoiseActivity.class, shadowOf(host).getNextStartedActivity()).setup();
    }

    /** Lets the meter's thread read until text_decibel shows the reading. */
    private static void awaitReading(NoiseActivity a, String reading) throws InterruptedException {
        // Polls at most 200 times 50 ms, about ten seconds, idling so that readings posted from
        // the meter's thread reach the views.
        for (int i = 0; i < 200 && !a.text_decibel.getText().toString().equals(reading); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(reading, a.text_decibel.getText().toString());
    }

    @Test
    public void quietAndLoudGiveDifferentReadings() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<NoiseActivity> c = open();
        NoiseActivity a = c.get();
        MicStandIn.level(100); // a sine of amplitude 100: RMS 70.7, 37 dB
        // With the permission granted, the click starts measuring and the button switches to its
        // stop label.
        a.bt_start.performClick();
        assertEquals("停止检测", a.bt_start.getText().toString());
        awaitReading(a, "37 dB");
        assertEquals("安静", a.text_vip.getText().toString());
        // The needle rotation and advice at the quiet level are kept so the loud reading can be
        // compared with them.
        float quiet = a.needleView.getRotation();
        String quietAdvice = a.text_suggest.getText().toString();

        // A sine of amplitude 10000 has an RMS of about 7071, and 20 * log10(7071) is about 77.
        MicStandIn.level(10000); // 77 dB
        awaitReading(a, "77 dB");
        assertEquals("嘈杂", a.text_vip.getText().toString());
        assertTrue(a.needleView.getRotation() > quiet);
        assertTrue(!quietAdvice.equals(a.text_suggest.getText().toString()));

        // leaving the screen stops measuring
        c.pause();
        assertEquals("开始检测", a.bt_start.getText().toString());
        // After pause a louder level and half a second's wait leave the last reading unchanged,
        // showing the meter reads no more.
        MicStandIn.level(30000);
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
        assertEquals("77 dB", a.text_decibel.getText().toString());
    }

    @Test
    public void withoutThePermissionItAsks() {
        NoiseActivity a = open().get();
        // Without the permission, a click shows a toast, keeps the start label and requests
        // REQUEST_AUDIO.
        a.bt_start.performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife's click debounce re-enables on the looper
        assertEquals("请先允许录音权限", ShadowToast.getTextOfLatestToast());
        assertEquals("开始检测", a.bt_start.getText().toString());
        assertEquals(NoiseActivity.REQUEST_AUDIO, shadowOf(a).getLastRequestedPermission().requestCode);
    }

    @Test
    public void decibelRule() {
        // The expected values fit 20 * log10 of the RMS, with all zeros giving 0 rather than
        // negative infinity: an RMS of 1000 gives 60, and an RMS of 32767 gives 90.3.
        assertEquals(0, NoiseActivity.decibel(new short[]{0, 0, 0, 0}, 4), 0);
        assertEquals(60, NoiseActivity.decibel(new short[]{1000, -1000, 1000, -1000}, 4), 0.01);
        // only the samples read count
        assertEquals(20, NoiseActivity.decibel(new short[]{10, -10, 30000, 30000}, 2), 0.01);
        assertEquals(90.3, NoiseActivity.decibel(new short[]{32767, -32767}, 2), 0.01);
        // 40 dB is the first value of level 1, and 100 dB gives level 4.
        assertEquals(0, NoiseActivity.level(39.9));
        assertEquals(1, NoiseActivity.level(40));
        assertEquals(4, NoiseActivity.level(100));
        // The angle is linear at 2 degrees per dB from -120: 0 dB gives -120, 60 gives 0 and 120
        // gives 120.
        assertEquals(-120, NoiseActivity.needleAngle(0), 0.01);
        assertEquals(0, NoiseActivity.needleAngle(60), 0.01);
        assertEquals(120, NoiseActivity.needleAngle(120), 0.01);
    }
}
