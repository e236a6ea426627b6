/*
 * Runs the doodle flow with native graphics so bitmaps hold real pixels: HhbActivity picks a
 * picture, hands it to DoodleActivity and shows the saved path it gets back. Touches go through
 * drag, which sends one down, nine moves and one up across doodle_container in fractions of its
 * size. Results are read from doodle.render() or from the saved file. FileProviderCache.clear runs
 * before each test, and each test writes its inputs into a TemporaryFolder.
 */
package com.obsanix.phone.tools.hhb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.R;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderCache.clear();
    }
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void strokeOnAPickedPictureIsSavedAndShown() throws Exception {
        File picture = folder.newFile("blue.png");
        // A solid blue 300×200 picture saved as lossless PNG so exact pixel colours survive the
        // round trip.
        Bitmap blue = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream stream = new FileOutputStream(picture)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        HhbActivity hhb = Robolectric.setupActivity(HhbActivity.class);
        hhb.findViewById(R.id.ll_selector).performClick();
        Intent picker = shadowOf(hhb).getNextStartedActivity();
        // Answering the picker with the file's Uri makes HhbActivity start the editor, which is
        // the next started activity.
        shadowOf(hhb).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent editor = shadowOf(hhb).getNextStartedActivity();
        DoodleActivity doodle = Robolectric.buildActivity(DoodleActivity.class, editor).setup().get();

        // A horizontal stroke across the middle, from 20% to 80% of the width.
        drag(doodle, 0.2f, 0.5f, 0.8f, 0.5f);
        doodle.findViewById(R.id.doodle_btn_finish).performClick();
        assertTrue(doodle.isFinishing());
        String path = shadowOf(doodle).getResultIntent().getStringExtra(DoodleActivity.KEY_IMAGE_PATH);
        Bitmap saved = BitmapFactory.decodeFile(path);
        // The saved image keeps the picture's 300 px width, not the canvas width.
        assertEquals(300, saved.getWidth());
        // The centre pixel lies on the stroke and is red, while a pixel near the top edge stays
        // blue.
        assertEquals(Color.RED, saved.getPixel(150, 100));
        assertEquals(Color.BLUE, saved.getPixel(150, 10));

        // Passing the editor's result back makes hhb show the saved path.
        shadowOf(hhb).receiveResult(editor, Activity.RESULT_OK, shadowOf(doodle).getResultIntent());
        assertEquals(path, ((TextView) hhb.findViewById(R.id.img_path)).getText().toString());
    }

    @Test
    public void shapesUndoRedoAndText() throws Exception {
        DoodleActivity doodle = Robolectric.setupActivity(DoodleActivity.class);
        doodle.findViewById(R.id.btn_fill_rect).performClick();
        // A square from 40% to 60% on both axes covers the canvas centre.
        drag(doodle, 0.4f, 0.4f, 0.6f, 0.6f);
        Bitmap out = doodle.doodle.render();
        // The centre of the rendered bitmap falls inside the dragged square.
        int cx = out.getWidth() / 2;
        int cy = out.getHeight() / 2;
        assertEquals(Color.RED, out.getPixel(cx, cy));
        doodle.findViewById(R.id.btn_undo).performClick();
        // Undoing the only shape leaves the doodle unmodified and the centre white.
        assertFalse(doodle.doodle.isModified());
        assertEquals(Color.WHITE, doodle.doodle.render().getPixel(cx, cy));
        doodle.findViewById(R.id.btn_redo).performClick();
        assertEquals(Color.RED, doodle.doodle.render().getPixel(cx, cy));
        // Undoing again empties the canvas before the text step.
        doodle.findViewById(R.id.btn_undo).performClick();

        doodle.findViewById(R.id.btn_pen_text).performClick();
        // A drag with equal start and end points is a tap at 10% width and half height; with the
        // text pen it opens the text dialog.
        drag(doodle, 0.1f, 0.5f, 0.1f, 0.5f);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.doodle_text_enter_btn).performClick();
        // Empty text is refused with a toast.
        assertEquals("请输入文字", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.doodle_selectable_edit)).setText("涂鸦");
        dialog.findViewById(R.id.doodle_text_enter_btn).performClick();
        assertFalse(dialog.isShowing());
        Bitmap text = doodle.doodle.render();
        // Counts non-white pixels in the left half between a quarter and half of the height,
        // around where the text was placed.
        int inked = 0;
        for (int x = 0; x < cx; x++) {
            for (int y = cy / 2; y <= cy; y++) {
                inked += text.getPixel(x, y) != Color.WHITE ? 1 : 0;
            }
        }
        assertTrue(inked > 0);
    }

    @Test
    public void backAsksAndLeavesWithoutSaving() throws Exception {
        DoodleActivity untouched = Robolectric.setupActivity(DoodleActivity.class);
        // With nothing drawn, back finishes at once without asking.
        untouched.onBackPressed();
        assertTrue(untouched.isFinishing());

        DoodleActivity doodle = Robolectric.setupActivity(DoodleActivity.class);
        drag(doodle, 0.2f, 0.5f, 0.8f, 0.5f);
        doodle.findViewById(R.id.doodle_btn_back).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertFalse(doodle.isFinishing());
        // Choosing dialog_enter_btn_02 finishes the activity without RESULT_OK.
        ask.findViewById(R.id.dialog_enter_btn_02).performClick();
        assertTrue(doodle.isFinishing());
        assertNotEquals(Activity.RESULT_OK, shadowOf(doodle).getResultCode());
        // The doodle download folder is missing or empty, so nothing was written.
        String[] saved = new File(App.getDownloadDir("doodle")).list();
        assertTrue(saved == null || saved.length == 0);
    }

    /** A finger moved across the canvas, in fractions of its size. */
    private static void drag(Activity activity, float x1, float y1, float x2, float y2) {
        // The canvas's laid-out size converts the fractions to pixels.
        View canvas = activity.findViewById(R.id.doodle_container);
        float w = canvas.getWidth();
        float h = canvas.getHeight();
        // i runs from 0 to 10: 0 is the down, 10 the up, and each step moves a tenth of the way;
        // from 0.2 to 0.8 on a 1000 px canvas, x goes 200, 260, … 800.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            canvas.dispatchTouchEvent(MotionEvent.obtain(0, i * 10, action, w * (x1 + (x2 - x1) * i / 10), h * (y1 + (y2 - y1) * i / 10), 0));
        }
        ShadowLooper.idleMainLooper();
    }
}
