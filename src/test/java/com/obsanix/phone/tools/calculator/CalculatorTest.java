/*
 * Checks the floating calculator: AddAppData.turnEvent with APP_XFJSQ either asks for the overlay
 * permission or starts CalculatorService, which must add exactly one window even when started
 * twice. The window test presses keys through the service's view binding, reads its process and
 * print lines, then drags, maximises and closes the window. arithmeticRules calls the static
 * evaluate and format directly. windows counts the views held by Robolectric's window manager, and
 * window changes are measured against a count taken beforehand.
 */
package com.obsanix.phone.tools.calculator;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.MotionEvent;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 悬浮计算器: the permission check, the one overlay window, its keys and its arithmetic. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private static int windows() {
        WindowManager manager = RuntimeEnvironment.getApplication().getSystemService(WindowManager.class);
        // ShadowWindowManagerImpl lists the views added to the window manager and not yet removed.
        return ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews().size();
    }

    private static void keys(View... keys) {
        for (View key : keys) {
            key.performClick();
        }
    }

    @Test
    public void withoutPermissionTheTileOpensTheSettingsPage() {
        ShadowSettings.setCanDrawOverlays(false);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_XFJSQ);
        // Without permission the tile opens the overlay settings page for a result with request
        // code 10 and starts no service.
        ShadowActivity.IntentForResult asked = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.intent.getAction());
        assertEquals(10, asked.requestCode);
        assertNull(shadowOf(host).getNextStartedService());
    }

    @Test
    public void oneWindowWhoseKeysCalculate() {
        ShadowSettings.setCanDrawOverlays(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        int before = windows();
        AddAppData.turnEvent(host, AddAppData.APP_XFJSQ);
        Intent start = shadowOf(host).getNextStartedService();
        ServiceController<CalculatorService> controller = Robolectric.buildService(CalculatorService.class, start)
                .create().startCommand(0, 1).startCommand(0, 2);
        assertEquals(before + 1, windows());
        CalculatorService calc = controller.get();
        com.obsanix.phone.tools.databinding.CalculatorLayoutBinding b = calc.binding;

        keys(b.btn2, b.btnAdd, b.btn3, b.btnMult, b.btn4);
        assertEquals("2+3×4", b.process.getText().toString());
        // print shows the number being typed, 4, not a running result.
        assertEquals("4", b.print.getText().toString());
        keys(b.btnEqua);
        assertEquals("2+3×4=", b.process.getText().toString());
        // Multiplication binds first: 3×4 is 12, plus 2 gives 14.
        assertEquals("14", b.print.getText().toString());
        // an operator goes on from the result, a second operator replaces the first, = drops a last one
        keys(b.btnAdd, b.btnSupt, b.btn4, b.btnDivi, b.btnEqua);
        assertEquals("10", b.print.getText().toString());
        // a digit after = starts afresh; one point per number; +/- turns the number being typed
        keys(b.btnPoin, b.btn5, b.btnPoin, b.btn5, b.btnMult, b.btn3, b.btnPosi);
        assertEquals("0.55×-3", b.process.getText().toString());
        // Two more presses of +/- leave -3, and 0.55×-3 gives -1.65.
        keys(b.btnPosi, b.btnPosi, b.btnEqua);
        assertEquals("-1.65", b.print.getText().toString());
        // 50% is 0.5, and 0.5×8 gives 4.
        keys(b.btn5, b.btn0, b.btnPer, b.btnMult, b.btn8, b.btnEqua);
        assertEquals("4", b.print.getText().toString());
        // Division by zero shows ERROR instead of a number.
        keys(b.btn8, b.btnDivi, b.btn0, b.btnEqua);
        assertEquals(CalculatorService.ERROR, b.print.getText().toString());
        // C clears both lines, leaving print at 0 and process empty.
        keys(b.btnAdd, b.btn1, b.btnC);
        assertEquals("0", b.print.getText().toString());
        assertEquals("", b.process.getText().toString());

        // a drag of the title bar, sent to the window as a touch is, moves the window
        View root = b.getRoot();
        // Measured 600 wide with free height and laid out so that a touch at y 10 lands on the
        // title bar.
        root.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        int x = ((WindowManager.LayoutParams) root.getLayoutParams()).x, y = ((WindowManager.LayoutParams) root.getLayoutParams()).y;
        root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 50, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 50, 0));
        // The pointer moved from (50, 10) to (80, 50), so the window's x and y grow by 30 and 40.
        assertEquals(x + 30, ((WindowManager.LayoutParams) root.getLayoutParams()).x);
        assertEquals(y + 40, ((WindowManager.LayoutParams) root.getLayoutParams()).y);

        b.fullIv.performClick();
        // The full-screen button widens the window to MATCH_PARENT.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, b.getRoot().getLayoutParams().width);
        b.closeIv.performClick();
        assertTrue(shadowOf(calc).isStoppedBySelf());
        controller.destroy();
        // Destroying the service removes its window, and the count returns to its starting value.
        assertEquals(before, windows());
    }

    @Test
    public void arithmeticRules() {
        assertEquals(14, CalculatorService.evaluate("2+3×4"), 0);
        assertEquals(9.5, CalculatorService.evaluate("10-2÷4"), 0);
        assertEquals(6, CalculatorService.evaluate("-3×-2"), 0);
        assertEquals(-2, CalculatorService.evaluate("2-2×2"), 0);
        assertEquals(0.125, CalculatorService.evaluate("50%÷4"), 0);
        // A NaN from dividing by zero carries through the later ×3.
        assertTrue(Double.isNaN(CalculatorService.evaluate("1+8÷0×3")));
        // format rounds away the binary error in 0.1+0.2 and shows 0.3.
        assertEquals("0.3", CalculatorService.format(CalculatorService.evaluate("0.1+0.2")));
        // A large quotient is printed in plain digits with four decimals, not in exponent form.
        assertEquals("33333333.3333", CalculatorService.format(CalculatorService.evaluate("100000000÷3")));
        assertEquals(CalculatorService.ERROR, CalculatorService.format(Double.NaN));
    }
}
