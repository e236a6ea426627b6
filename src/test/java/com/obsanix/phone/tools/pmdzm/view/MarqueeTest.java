/*
 * Runs the scrolling-text screen, PmdzmActivity, opened as the app opens it through
 * AddAppData.turnEvent, and drives its settings dialog: the text, the size and speed seek bars,
 * and the text and background colours chosen in a ColorPicker popup. Pressing btn_go applies the
 * settings to the ScrollTextView and the rl_bg background and writes them to the set_save_input
 * preference, from which a later activity fills the dialog again. Native graphics mode gives the
 * views real measurements for the scrolling checks.
 */
package com.obsanix.phone.tools.pmdzm.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.PopupWindow;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.pmdzm.PmdzmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 跑马灯字幕: the settings dialog applied to the scrolling text, saved, and read back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeTest {

    /**
     * A plain host activity lets turnEvent start the screen as in the app; the captured intent
     * then builds PmdzmActivity.
     */
    private static PmdzmActivity open() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_PMD);
        Intent started = shadowOf(host).getNextStartedActivity();
        return (PmdzmActivity) Robolectric.buildActivity(PmdzmActivity.class, started).setup().get();
    }

    private static Dialog openSettings(PmdzmActivity activity) {
        // straight to the bound handler: ButterKnife's debouncing is static and may still hold
        // another test's click
        activity.onClick(activity.findViewById(R.id.setting));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Taps a colour swatch, sets the colour on the popup's picker, calls its change listener
     * directly with the same colour, then confirms.
     */
    private static void pick(Dialog dialog, int swatch, int color) {
        dialog.findViewById(swatch).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ColorPicker picker = popup.getContentView().findViewById(R.id.picker);
        picker.setColor(color);
        picker.getOnColorChangedListener().onColorChanged(color);
        popup.getContentView().findViewById(R.id.confirm).performClick();
    }

    @Test
    public void dialogSettingsScrollAndAreSaved() {
        PmdzmActivity activity = open();
        Dialog dialog = openSettings(activity);
        ((EditText) dialog.findViewById(R.id.text_input)).setText("欢迎光临");
        ((SeekBar) dialog.findViewById(R.id.text_size_seek_bar)).setProgress(80);
        ((SeekBar) dialog.findViewById(R.id.text_speed_seek_bar)).setProgress(9);
        pick(dialog, R.id.text_color, Color.RED);
        pick(dialog, R.id.bg_color, Color.BLUE);
        dialog.findViewById(R.id.btn_go).performClick();

        ScrollTextView text = activity.findViewById(R.id.scrollText);
        assertEquals("欢迎光临", text.getText());
        assertEquals(80f, text.getTextSize(), 0);
        assertEquals(9, text.getSpeed());
        assertEquals(Color.RED, text.getTextColor());
        assertEquals(Color.BLUE, text.getBackgroundColor());
        assertEquals(Color.BLUE, ((ColorDrawable) activity.findViewById(R.id.rl_bg).getBackground()).getColor());
        // Stored as speed###size###text colour###background colour###text; Color.RED and
        // Color.BLUE are the ints -65536 and -16776961.
        assertEquals("9###80.0###-65536###-16776961###欢迎光临",
                App.getSharedPrefs(activity).getString("set_save_input", ""));

        // it moves left by the speed each frame, stops while paused, and comes in again from the right
        float start = text.getOffset();
        // At speed 9, the frames run in 170 ms move the offset by ten steps, 10 × 9 = 90.
        ShadowLooper.idleMainLooper(170, TimeUnit.MILLISECONDS);
        assertEquals(start - 90, text.getOffset(), 0);
        // While paused, more time leaves the offset where it was.
        text.setPauseScroll(true);
        ShadowLooper.idleMainLooper(170, TimeUnit.MILLISECONDS);
        assertEquals(start - 90, text.getOffset(), 0);
        text.setPauseScroll(false);
        boolean cameBack = false;
        // Over 200 frames of 16 ms the offset must never pass the view's width, and it must rise
        // at least once, the text wrapping round to enter from the right.
        for (int i = 0; i < 200; i++) {
            float before = text.getOffset();
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            cameBack |= text.getOffset() > before;
            assertTrue(text.getOffset() <= text.getWidth());
        }
        assertTrue(cameBack);
    }

    @Test
    public void savedSettingsFillTheDialogAgain() {
        PmdzmActivity first = open();
        Dialog dialog = openSettings(first);
        ((EditText) dialog.findViewById(R.id.text_input)).setText("Hi");
        ((SeekBar) dialog.findViewById(R.id.text_speed_seek_bar)).setProgress(12);
        dialog.findViewById(R.id.btn_go).performClick();

        // A new activity reads the saved settings back into the dialog; the size bar, left alone
        // here, is expected at 100.
        Dialog again = openSettings(open());
        assertEquals("Hi", ((EditText) again.findViewById(R.id.text_input)).getText().toString());
        assertEquals(12, ((SeekBar) again.findViewById(R.id.text_speed_seek_bar)).getProgress());
        assertEquals(100, ((SeekBar) again.findViewById(R.id.text_size_seek_bar)).getProgress());

        // an empty text shows and keeps the hint to the settings icon
        ((EditText) again.findViewById(R.id.text_input)).setText("");
        // With empty input the hint is saved as the text, so it ends the saved string after the
        // last ###.
        again.findViewById(R.id.btn_go).performClick();
        assertTrue(App.getSharedPrefs(RuntimeEnvironment.getApplication()).getString("set_save_input", "")
                .endsWith("###请点击右上角「设置图标」设置相关属性"));
    }
}
