/*
 * Opens CompassActivity from the intent that AddAppData.turnEvent starts for APP_COMPASS and feeds
 * it accelerometer and magnetic readings through ShadowSensorManager. The heading test checks the
 * view's direction, the opposite dial rotation and the heading text. It then checks that pausing
 * unregisters the listener and resuming registers it again. directionNames checks the sector edges
 * of CompassView.directionName. The last test checks the message shown, and that no listener stays
 * registered, when there is no magnetic sensor.
 */
package com.obsanix.phone.tools.compass;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.robolectric.RuntimeEnvironment;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The compass as opened from its tile, fed readings through Robolectric's sensor manager. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest {

    private static ShadowSensorManager sensors() {
        SensorManager sm = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        return shadowOf(sm);
    }

    private static ActivityController<CompassActivity> openFromTile() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_COMPASS);
        Intent started = shadowOf(host).getNextStartedActivity();
        // The tile's own intent is reused so the activity starts as it would from the tile.
        return Robolectric.buildActivity(CompassActivity.class, started).setup();
    }

    private static void send(Sensor sensor, float x, float y, float z) {
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensor).setValues(new float[]{x, y, z}).setTimestamp(1).build());
    }

    @Test
    public void headingTurnsTheDial() {
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor mag = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Sensors are added before the activity opens so they exist when it registers its
        // listeners.
        sensors().addSensor(acc);
        sensors().addSensor(mag);
        ActivityController<CompassActivity> c = openFromTile();
        CompassView ccv = c.get().findViewById(R.id.ccv);

        // lying flat, the field's horizontal part points to the phone's upper left: facing north-east
        send(acc, 0, 0, 9.81f);
        // Equal sizes of the x and y parts put the horizontal field at exactly 45 degrees.
        send(mag, -21.2f, 21.2f, -40f);
        assertEquals(45f, ccv.getDirection(), 0.5f);
        // The dial turns opposite to the heading, so 45 degrees of heading gives -45 degrees of
        // dial.
        assertEquals(-45f, ccv.getDialRotation(), 0.5f);
        assertEquals("东北 45°", ccv.getHeadingText());

        c.pause();
        assertFalse(sensors().hasListener(c.get()));
        c.resume();
        assertTrue(sensors().hasListener(c.get(), mag));
    }

    @Test
    public void directionNames() {
        // 350 and 22 both count as north while 23 is north-east, so the sector edge lies between
        // 22 and 23.
        assertEquals("北", CompassView.directionName(350));
        assertEquals("北", CompassView.directionName(22));
        assertEquals("东北", CompassView.directionName(23));
        assertEquals("东", CompassView.directionName(90));
        // Negative angles are accepted: -180 maps to south.
        assertEquals("南", CompassView.directionName(-180));
        // 337 is still north-west; north begins somewhere after it, by 350.
        assertEquals("西北", CompassView.directionName(337));
    }

    @Test
    public void withoutMagnetometerItSaysSo() {
        sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        CompassActivity a = openFromTile().get();
        assertEquals(CompassActivity.NO_MAGNETOMETER, ShadowToast.getTextOfLatestToast());
        assertEquals(CompassActivity.NO_MAGNETOMETER, ((CompassView) a.findViewById(R.id.ccv)).getHeadingText());
        // No listener is registered at all, not even for the accelerometer.
        assertTrue(sensors().getListeners().isEmpty());
    }
}
