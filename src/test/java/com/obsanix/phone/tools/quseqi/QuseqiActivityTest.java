/*
 * Drives the colour-picker screen under Robolectric with native graphics, so pictures written to
 * disk decode and views really draw. Each test builds a fresh activity in open() and works it by
 * clicks and synthetic touches. pick() answers the gallery request with a file URI, and tap()
 * sends a down and up pair at a fractional point of a view. Results are read back from the code
 * text view and from a pixel of the rendered tile. The clipboard and the latest toast are checked
 * through the platform service and Robolectric's toast shadow.
 */
package com.obsanix.phone.tools.quseqi;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The colour picker: a picture from the gallery as the palette, a touch gives the colour under it
 * (code and tile), the sliders change it, copy puts the code on the clipboard; an unreadable
 * picture is refused.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QuseqiActivityTest {

    /**
     * Rebuilt before every test, so no picked picture or slider position carries over from one
     * test to the next.
     */
    private Activity a;

    @Before
    public void open() {
        // setup() takes the activity through create, start and resume with its window attached, so
        // views have real sizes for tap() and tile() to work from.
        a = Robolectric.buildActivity(QuseqiActivity.class).setup().get();
    }

    private static void tap(View view, float fx, float fy) {
        // Coordinates are fractions of the view's own size: on a 200 px wide view, fx 0.3 gives x
        // 60.
        float x = fx * view.getWidth(), y = fy * view.getHeight();
        long t = SystemClock.uptimeMillis();
        // Both events share the down time t, and the up comes 50 ms later at the same point, so
        // the view sees a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs whatever the touch posted before the test reads the text.
        ShadowLooper.idleMainLooper();
    }

    private String code() {
        // The shown code is compared in #AARRGGBB form, for example #FFFF0000 for opaque red, and
        // later tests cut it at fixed character positions.
        return ((TextView) a.findViewById(R.id.textView)).getText().toString();
    }

    /** The colour the tile shows at its centre. */
    private int tile() {
        View tile = a.findViewById(R.id.alphaTileView);
        // The tile is drawn into an offscreen ARGB_8888 bitmap of its own size; the class's NATIVE
        // graphics mode makes this real rendering.
        Bitmap shot = Bitmap.createBitmap(tile.getWidth(), tile.getHeight(), Bitmap.Config.ARGB_8888);
        tile.draw(new Canvas(shot));
        // Sampling the centre keeps the reading away from the tile's edges.
        return shot.getPixel(tile.getWidth() / 2, tile.getHeight() / 2);
    }

    /** Answers the gallery request that 图库取色 makes with the given file. */
    private void pick(File file) {
        // The test fails here unless the button starts an ACTION_GET_CONTENT request.
        a.findViewById(R.id.btn_tuku).performClick();
        Intent request = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        // receiveResult hands the reply to the activity together with the request it answers, as
        // if the user had chosen this file.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pictureColourUnderTheTouchAndCopy() throws Exception {
        // The picture is 200 by 200, with the left half red and the right half green. Taps at 30%
        // and 70% of the palette width land in each half as long as the picture spans the palette.
        Bitmap halves = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(halves);
        canvas.drawColor(Color.RED);
        Paint green = new Paint();
        green.setColor(0xFF2A7F3C); // a dark green: the brightness slider must not lighten it
        canvas.drawRect(100, 0, 200, 200, green);
        // Saved as PNG in the cache dir so it decodes losslessly and the green comes back as
        // exactly 2A7F3C.
        File file = new File(a.getCacheDir(), "halves.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            halves.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(file);
        View palette = a.findViewById(R.id.colorPickerView);
        tap(palette, 0.3f, 0.5f);
        assertEquals("#FFFF0000", code());
        assertEquals(Color.RED, tile());
        tap(palette, 0.7f, 0.5f);
        assertEquals("#FF2A7F3C", code());
        assertEquals(0xFF2A7F3C, tile());
        tap(a.findViewById(R.id.brightnessSlide), 0.5f, 0.5f);
        assertEquals("#FF2A7F3C", code());
        tap(a.findViewById(R.id.alphaSlideBar), 0.5f, 0.5f);
        // The alpha slider at its middle lowers only the alpha byte, so the code keeps its 2A7F3C
        // tail but no longer starts with FF. The code itself is the failure message.
        assertTrue(code(), !code().startsWith("#FF") && code().endsWith("2A7F3C"));

        // Copy is checked against whatever the text view shows after the sliders, here the partly
        // transparent code.
        a.findViewById(R.id.btn_copy).performClick();
        ClipboardManager cm = a.getSystemService(ClipboardManager.class);
        assertEquals(code(), cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void slidersChangeTheColour() {
        // No picture is picked in this test; after btn_tsb the centre of the palette reads as
        // opaque white.
        a.findViewById(R.id.btn_tsb).performClick();
        tap(a.findViewById(R.id.colorPickerView), 0.5f, 0.5f);
        assertEquals("#FFFFFFFF", code());
        tap(a.findViewById(R.id.alphaSlideBar), 0.5f, 0.5f);
        // Characters 1 and 2 of #AARRGGBB are the alpha byte; #80FFFFFF would parse to 128, which
        // lies strictly between 0 and 255.
        int alpha = Integer.parseInt(code().substring(1, 3), 16);
        assertTrue(code(), alpha > 0 && alpha < 255 && code().endsWith("FFFFFF"));
        tap(a.findViewById(R.id.brightnessSlide), 0.5f, 0.5f);
        // white at half brightness: a grey, the same in red, green and blue
        String red = code().substring(3, 5);
        // Characters 3 and 4 are red, and a grey repeats that pair for green and blue, so
        // #80808080 ends with 808080.
        int grey = Integer.parseInt(red, 16);
        assertTrue(code(), grey > 0 && grey < 255 && code().endsWith(red + red + red));
    }

    @Test
    public void unreadablePictureIsRefused() throws Exception {
        // A text file with a .png name: the extension does not make it decode, and the screen
        // answers with the refusal toast.
        File file = new File(a.getCacheDir(), "not-a-picture.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("text".getBytes());
        }
        pick(file);
        assertEquals("找不到选择的图片", ShadowToast.getTextOfLatestToast());
    }
}
