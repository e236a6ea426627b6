/*
 * Feeds accelerometer events to the level screen and checks the angle texts and the bubble's pixel
 * offset. The accelerometer is added to the shadow SensorManager before the screen is opened, so
 * it is there when the screen looks for one. Events sent afterwards reach the registered
 * listeners. The second test calls the static LevelView.bubbleOffset directly with two angles and
 * a travel radius.
 */
package com.obsanix.phone.tools.spy;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The level as opened from its tile, fed accelerometer readings. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void tiltMovesTheBubbleAndTheTexts() {
        SensorManager sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        ShadowSensorManager sensors = shadowOf(sm);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        sensors.addSensor(acc);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened through its tile id from a bare host activity, as in the other tool tests.
        AddAppData.turnEvent(host, AddAppData.APP_SPY);
        Intent started = shadowOf(host).getNextStartedActivity();
        SpyActivity a = Robolectric.buildActivity(SpyActivity.class, started).setup().get();
        LevelView level = a.findViewById(R.id.gv_hv);

        // right edge raised by 30°
        double g = 9.81, t = Math.toRadians(30);
        // For a tilt t, gravity splits into x = g·sin t and z = g·cos t, which is 9.81·0.5 = 4.905
        // and 9.81·0.866 ≈ 8.496, with y at 0.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{(float) (g * Math.sin(t)), 0, (float) (g * Math.cos(t))}).build());
        assertEquals("水平角度", text(a, R.id.tvl_horz));
        assertEquals("垂直角度", text(a, R.id.tvl_vertical));
        assertEquals("30.0°", text(a, R.id.tvv_horz));
        assertEquals("0.0°", text(a, R.id.tvv_vertical));
        level.layout(0, 0, 400, 400); // ring radius 180, bubble radius 30: 150 px of travel
        float[] off = level.getBubbleOffset();
        // 30° moves the bubble 100 of its 150 px of travel, which is 150·30/45, so a full 45°
        // would reach the ring.
        assertEquals(100f, off[0], 0.1f);
        assertEquals(0f, off[1], 0.1f);
    }

    @Test
    public void bubbleGoesUpForARaisedTopAndStopsAtTheRing() {
        // 15° gives 150·15/45 = 50 px, and a raised top moves the bubble up, to negative y.
        float[] up = LevelView.bubbleOffset(0, 15, 150);
        assertEquals(0f, up[0], 0.01f);
        assertEquals(-50f, up[1], 0.01f);
        // At −60° and 60°, each axis alone would give 200 px. The vector is pulled back onto the
        // 150 px ring along its diagonal, which is 150/√2 ≈ 106.07 on each axis.
        float[] far = LevelView.bubbleOffset(-60, 60, 150);
        assertEquals(-106.07f, far[0], 0.01f);
        assertEquals(-106.07f, far[1], 0.01f);
    }
}
