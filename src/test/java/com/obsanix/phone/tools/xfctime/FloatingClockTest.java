/*
 * Drives the floating clock screen, opened through its tile, and the FloatingTimeService it
 * starts. Without overlay permission, the switch sends the user to the system settings page. With
 * permission, the switch starts the service, which the test builds from the started intent with a
 * ServiceController. The test then checks the overlay window held by the shadow window manager,
 * the one-second tick, and how the four seek bars resize, fade and rescale the clock. A second
 * screen shows that the switch and bar positions are remembered, and switching off stops the
 * service, whose destroy removes the window.
 */
package com.obsanix.phone.tools.xfctime;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 时间悬浮窗: the switch, the overlay permission, the clock window and its four bars. */
@RunWith(RobolectricTestRunner.class)
public class FloatingClockTest {

    /**
     * Opened by tile id from a bare host activity, like the other tool tests.
     */
    private static XfcTimeActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_XFJS);
        Intent started = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(XfcTimeActivity.class, started).setup().get();
    }

    private static List<View> windows() {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        // The shadow window manager lists the views added to it, which is how the overlay's
        // presence and removal are seen.
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
    }

    /**
     * Converts dp to px at the test display's density, truncating through the int cast, to match
     * the layout widths being compared.
     */
    private static int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                RuntimeEnvironment.getApplication().getResources().getDisplayMetrics());
    }

    @Test
    public void withoutPermissionTheSwitchOpensTheSettingsPage() {
        ShadowSettings.setCanDrawOverlays(false);
        XfcTimeActivity activity = open();
        activity.showFloatingWindowSwitch.performClick();
        // The switch is expected to spring back unchecked, with the settings page started and no
        // service.
        assertFalse(activity.showFloatingWindowSwitch.isChecked());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        // The settings intent is aimed at this app by a package: URI.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
        assertNull(shadowOf(activity).getNextStartedService());
    }

    @Test
    public void clockWindowAppearsTicksFollowsTheBarsAndGoes() {
        ShadowSettings.setCanDrawOverlays(true);
        XfcTimeActivity activity = open();
        activity.showFloatingWindowSwitch.performClick();
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals(FloatingTimeService.class.getName(), start.getComponent().getClassName());
        // Robolectric does not run the started service by itself, so it is built from the
        // activity's intent, created and given one start command with flags 0 and start id 1.
        ServiceController<FloatingTimeService> controller = Robolectric.buildService(FloatingTimeService.class, start).create().startCommand(0, 1);
        FloatingTimeService service = controller.get();
        View window = service.binding.getRoot();
        assertTrue(windows().contains(window));
        // TYPE_APPLICATION_OVERLAY is the window type for app overlays on Android 8 and later.
        assertTrue(((WindowManager.LayoutParams) window.getLayoutParams()).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        assertTrue(service.binding.floatingStyleTimeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Blanking the text and then advancing the looper one second shows that the clock rewrites
        // it on a tick, not just once at start.
        service.binding.floatingStyleTimeText.setText("");
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(service.binding.floatingStyleTimeText.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));

        activity.windowWidthBar.setProgress(100);
        activity.windosHeightBar.setProgress(30);
        activity.windowTransparentBar.setProgress(40);
        activity.windowTxtSizeBar.setProgress(60);
        ShadowLooper.idleMainLooper();
        // Width 100 is expected to give 260 dp and height 30 to give 50 dp. Transparency 40 gives
        // alpha 1 − 40/100 = 0.6. Text size 60 gives 40 sp, found by dividing the pixel size by
        // scaledDensity.
        assertEquals(dp(260), service.binding.timeCardView.getLayoutParams().width);
        assertEquals(dp(50), service.binding.timeCardView.getLayoutParams().height);
        assertEquals(0.6f, service.binding.timeCardView.getAlpha(), 0.001);
        assertEquals(40f, service.binding.floatingStyleTimeText.getTextSize()
                / activity.getResources().getDisplayMetrics().scaledDensity, 0.01);

        // remembered: a new screen shows the bars where they were left, and the switch on
        XfcTimeActivity again = open();
        assertTrue(again.showFloatingWindowSwitch.isChecked());
        assertEquals(100, again.windowWidthBar.getProgress());
        assertEquals(40, again.windowTransparentBar.getProgress());

        // Turning the switch off on the new screen stops the service by intent; the test then
        // destroys it through its controller, since Robolectric does not.
        again.showFloatingWindowSwitch.performClick();
        Intent stop = shadowOf(again).getNextStoppedService();
        assertEquals(FloatingTimeService.class.getName(), stop.getComponent().getClassName());
        controller.destroy();
        // Destroying the service must remove its window from the window manager.
        assertFalse(windows().contains(window));
    }
}
