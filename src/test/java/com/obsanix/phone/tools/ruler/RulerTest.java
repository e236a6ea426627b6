/*
 * Opens the ruler and the protractor the way a tile does and drives them with down, move and up
 * drags. AddAppData.turnEvent launches a tile id from a blank host activity, and the started
 * intent is then used to build the screen. The ruler test pins the display's ydpi so pixels
 * convert to millimetres predictably. The protractor tests read its centre and radius after layout
 * to aim drags at its arms. The camera test walks through the permission request, the preview on a
 * fake surface holder and the release when the switch is turned off.
 */
package com.obsanix.phone.tools.ruler;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;

import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSurfaceView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The ruler and the protractor as opened from their tiles, worked by touch. */
@RunWith(RobolectricTestRunner.class)
public class RulerTest {

    private static <T extends Activity> T openFromTile(int appId, Class<T> screen) {
        // A bare Activity is enough as host, since the test only needs something to start the
        // tool's intent from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, appId);
        Intent started = shadowOf(host).getNextStartedActivity();
        // Fails unless the tile id leads to the expected screen class; the same intent, with any
        // extras it carries, then builds that screen.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    private static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        // Each drag is a single ACTION_MOVE straight to the end point followed by the up there,
        // with the events 10 ms apart and sharing the down time t.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void rulerReadsTheDraggedLengthFromTheDisplayDpi() {
        // An inch is 25.4 mm, so 254 dpi gives 25.4 / 254 = 0.1 mm per pixel.
        assertEquals(0.1f, RulerView.mmPerPixel(254), 1e-6f);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setYdpi(254); // 10 px a millimetre
        RulerActivity a = openFromTile(AddAppData.APP_ZJRULER, RulerActivity.class);
        RulerView ruler = a.rulerView;
        // Laid out by hand at 600 by 1000 so the drag coordinates fall inside the view.
        ruler.layout(0, 0, 600, 1000);
        // The drag ends 508 px down. At 10 px per mm, the expected 50.8 mm equals that distance
        // from the top edge, and 50.8 / 25.4 gives 2.00 in.
        drag(ruler, 300, 100, 300, 508);
        assertEquals(50.8f, ruler.getLengthMm(), 0.01f);
        assertEquals("50.8 mm / 2.00 in", ruler.getReadingText());
    }

    @Test
    public void protractorMeasuresBetweenItsArms() {
        CycleRulerActivity a = openFromTile(AddAppData.APP_CYCLERULER, CycleRulerActivity.class);
        ProtractorView p = a.protractorView;
        p.layout(0, 0, 600, 1000);
        // Centre and radius are read only after layout, since they depend on the view's size.
        float cx = p.centerX(), cy = p.centerY(), r = p.radius();
        // Before any drag, the arms read 60° apart.
        assertEquals("60.0°", p.getAngleText());
        // the arm at 0° (right) taken up to 90°: 30° from the other arm at 60°
        drag(p, cx + r, cy, cx, cy - r);
        assertEquals(30f, p.getAngle(), 0.01f);
        // the arm at 60° taken round to 300° (below, right): 150°, never more than 180°
        double a60 = Math.toRadians(60), a300 = Math.toRadians(300);
        // Points on the circle use screen y, which grows downward, hence cy minus r·sin. At 60°
        // the arm's tip is at (cx + 0.5r, cy − 0.866r).
        drag(p, cx + r * (float) Math.cos(a60), cy - r * (float) Math.sin(a60),
                cx + r * (float) Math.cos(a300), cy - r * (float) Math.sin(a300));
        // The arms now sit at 90° and 300°, which is 210° apart one way and 150° the other; the
        // smaller angle is the one reported.
        assertEquals(150f, p.getAngle(), 0.01f);
        assertEquals("150.0°", p.getAngleText());
    }

    @Test
    public void cameraSwitchAsksThenShowsThePreview() {
        CycleRulerActivity a = openFromTile(AddAppData.APP_CYCLERULER, CycleRulerActivity.class);
        // The preview surface starts hidden.
        assertEquals(View.GONE, a.surface.getVisibility());
        a.camera_swicth.performClick();
        // With no permission yet, clicking the switch first asks for CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);

        // Granting in the shadow application and then calling onRequestPermissionsResult by hand
        // plays the user's answer, which Robolectric does not deliver on its own.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(CycleRulerActivity.REQUEST_CAMERA,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(View.VISIBLE, a.surface.getVisibility());
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) shadowOf(a.surface)).getFakeSurfaceHolder();
        // The fake holder creates no surface by itself, so each registered callback is told the
        // surface exists; only after that is the camera previewing on this holder.
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) {
            cb.surfaceCreated(holder);
        }
        assertTrue(shadowOf(a.camera).isPreviewing());
        assertEquals(holder, shadowOf(a.camera).getPreviewDisplay());

        // The reference is kept because switching off clears the activity's field, and the
        // released state is read from this reference.
        android.hardware.Camera cam = a.camera;
        // Switching off again must drop and release the camera, hide the surface and leave the
        // switch unchecked.
        a.camera_swicth.performClick();
        assertNull(a.camera);
        assertTrue(shadowOf(cam).isReleased());
        assertEquals(View.GONE, a.surface.getVisibility());
        assertFalse(a.camera_swicth.isChecked());
    }
}
