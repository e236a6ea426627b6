/*
 * Drives the OCR tool through Robolectric against a local server started per test: a drawn text
 * picture is recognised, saved and listed, a record is collected and edited, records are deleted
 * one at a time and all at once, paging continues after a delete, and blank or failed recognition
 * saves nothing. openTool clears the static OcrActivity.hasGotToken flag, builds the activity,
 * keeps its controller in tool and waits until the flag turns true. scan passes a picture through
 * CameraActivity to ResultScanActivity and waits for its dialog to close. list finds a tab's
 * ListView among the fragments, and rows counts its entries after idling. Every record is type 5
 * and is read back with DataSupport.
 */
package com.obsanix.phone.tools.bdocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bdocr.CameraActivity;
import com.obsanix.phone.tools.bdocr.frag.FrgAllHistory;
import com.obsanix.phone.tools.bdocr.frag.FrgCollection;
import com.obsanix.phone.tools.bdocr.ui.HistroyInfoActivity;
import com.obsanix.phone.tools.bdocr.ui.OcrActivity;
import com.obsanix.phone.tools.bdocr.ui.ResultScanActivity;
import com.obsanix.phone.tools.bdocr.view.PullToRefreshListView;
import com.obsanix.phone.tools.data.HistoryWord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * OCR text recognition (tool 1201) against the stand-in OCR server (tesseract): a picture picked
 * in CameraActivity is recognised and saved, listed, collected, edited and deleted.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OcrTest {

    private StandInServer server;
    /**
     * Controller from the latest openTool, kept so a test can pause and resume the tool's
     * activity.
     */
    private ActivityController<OcrActivity> tool;

    @Before
    public void setUp() throws Exception {
        FileProviderCache.clear();
        // Started fresh each test; tearDown stops it, and base() is the address tests put back
        // into the property.
        server = StandInServer.start();
        // ButterKnife's debouncer is a static flag re-set by a main-looper message.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickedPictureIsRecognisedSavedAndListed() throws Exception {
        OcrActivity ocr = openTool();
        // Two lines of text yield a 900 by 320 picture.
        Activity screen = scan(ocr, picture("HELLO OCR", "TOOLBOX 2026"));
        EditText result = screen.findViewById(R.id.et_result);
        String text = result.getText().toString();
        // (?s) lets .* cross newlines, so OCR extras around the words pass as long as HELLO comes
        // before a line break followed by TOOLBOX.
        assertTrue(text, text.matches("(?s).*HELLO.*\n.*TOOLBOX.*"));
        List<HistoryWord> saved = DataSupport.where("type=5").find(HistoryWord.class);
        assertEquals(1, saved.size());
        // The saved word is exactly the text shown, not a trimmed copy.
        assertEquals(text, saved.get(0).getWord());
        // Pausing and resuming gives the history page a resume pass after the record was written,
        // before its rows are counted.
        tool.pause().resume();
        assertEquals(1, rows(list(ocr, FrgAllHistory.class)));
        // the button under the result starts a new capture, and says so
        TextView again = screen.findViewById(R.id.tv_add);
        assertEquals("重新识别", again.getText().toString());
        click(again);
        // The button's started intent names CameraActivity, the same screen scan goes through.
        assertEquals(CameraActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recordIsCollectedEditedAndListedInTheCollection() throws Exception {
        HistoryWord word = record("first text", 1);
        OcrActivity ocr = openTool();
        // Position 0 is the only record; the view argument is left null.
        list(ocr, FrgAllHistory.class).performItemClick(null, 0, 0);
        HistroyInfoActivity info = Robolectric.buildActivity(HistroyInfoActivity.class,
                shadowOf(ocr).getNextStartedActivity()).setup().get();
        // Lets HistroyInfoActivity finish loading before its menu is used.
        idle();
        shadowOf(info).clickMenuItem(R.id.collection);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // The first edit click opens the text for editing and the second saves it, so setText must
        // fall between them.
        shadowOf(info).clickMenuItem(R.id.edit);
        ((EditText) info.findViewById(R.id.et_result)).setText("edited text");
        shadowOf(info).clickMenuItem(R.id.edit);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Read back by id, so both the collection flag and the new text must have reached storage.
        HistoryWord stored = DataSupport.where("id=" + word.getId()).find(HistoryWord.class).get(0);
        assertEquals(1, stored.getCollection());
        assertEquals("edited text", stored.getWord());
        ((ViewPager) ocr.findViewById(R.id.pager)).setCurrentItem(1);
        idle();
        assertEquals(1, rows(list(ocr, FrgCollection.class)));
    }

    @Test
    public void oneAndManyRecordsAreDeleted() throws Exception {
        for (int i = 1; i <= 3; i++) {
            // Three records with minutes 1 to 3.
            record("text " + i, i);
        }
        OcrActivity ocr = openTool();
        ListView all = list(ocr, FrgAllHistory.class);
        assertEquals(3, rows(all));
        // Long-pressing row 0 and confirming deletes one record: 3 rows become 2.
        all.getOnItemLongClickListener().onItemLongClick(all, null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(2, rows(all));

        // The edit item switches the all-history page into selection mode, shown by row 0's
        // checkbox.
        shadowOf(ocr).clickMenuItem(R.id.edit);
        idle();
        assertEquals(View.VISIBLE, all.getChildAt(0).findViewById(R.id.fl_checkbox).getVisibility());
        // the camera button leaves the delete button free
        Rect camera = new Rect(), delete = new Rect();
        // Both rects must be visible for the overlap check to mean anything.
        assertTrue(ocr.findViewById(R.id.add).getGlobalVisibleRect(camera) && ocr.findViewById(R.id.btn_delete).getGlobalVisibleRect(delete));
        // The message prints both rects when they overlap.
        assertFalse(camera + " " + delete, Rect.intersects(camera, delete));
        // the title follows each tab's own edit state
        ViewPager pager = ocr.findViewById(R.id.pager);
        // Tab 1 was never put in edit mode, so its label differs from tab 0's, which is still
        // editing.
        pager.setCurrentItem(1);
        assertEquals("编辑", editTitle(ocr));
        pager.setCurrentItem(0);
        assertEquals("取消", editTitle(ocr));
        // Select all, delete and confirm empties the page and storage, and the title returns to
        // the tab 1 label.
        click(ocr.findViewById(R.id.btn_all));
        click(ocr.findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        assertEquals(0, rows(all));
        assertEquals(0, DataSupport.where("type=5").find(HistoryWord.class).size());
        assertEquals("编辑", editTitle(ocr));
    }

    @Test
    public void nextPageAfterADeleteSkipsNoRecord() throws Exception {
        // Twenty-two records, each also collected, so both tabs start with a full 20-row page and
        // more behind it.
        for (int i = 10; i < 32; i++) {
            HistoryWord word = record("text " + i, i);
            word.setCollection(1);
            word.save();
        }
        OcrActivity ocr = openTool();
        ViewPager pager = ocr.findViewById(R.id.pager);
        // The same check runs on the all-history tab and then on the collection tab.
        for (Class<? extends Fragment> page : List.of(FrgAllHistory.class, FrgCollection.class)) {
            pager.setCurrentItem(page == FrgAllHistory.class ? 0 : 1);
            ListView list = list(ocr, page);
            assertEquals(20, rows(list));
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            // The first pass deletes one record, leaving 21; the second pass leaves 20, which the
            // collection tab must still fill.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
            // Swipes at most 20 times, stopping once the last item is visible, to trigger loading
            // further pages.
            for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getCount() - 1; i++) {
                swipeUp(list);
            }
            // The list must hold every stored record, so none were skipped after the delete
            // shifted offsets.
            assertEquals(DataSupport.where("type=5").find(HistoryWord.class).size(), rows(list));
        }
    }

    @Test
    public void emptyOrFailedRecognitionSavesNothing() throws Exception {
        OcrActivity ocr = openTool();
        // With no lines the picture is a blank 900 by 100 white image, and the result stays empty.
        Activity blank = scan(ocr, picture());
        assertEquals("", ((EditText) blank.findViewById(R.id.et_result)).getText().toString());
        System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:1"); // nothing answers there
        Activity failed = scan(ocr, picture("HELLO OCR"));
        assertEquals("", ((EditText) failed.findViewById(R.id.et_result)).getText().toString());
        // Neither the blank nor the failed scan wrote a record.
        assertEquals(0, DataSupport.where("type=5").find(HistoryWord.class).size());

        // without a token the tool does not open the camera
        OcrActivity offline = Robolectric.buildActivity(OcrActivity.class).setup().get();
        // hasGotToken is still true from openTool, so this passes only once the new activity,
        // facing the dead port, has set it false.
        await(() -> !OcrActivity.hasGotToken);
        click(offline.findViewById(R.id.add));
        assertEquals("数据初始化错误,请重新启动软件", ShadowToast.getTextOfLatestToast());
        System.setProperty(StandInServer.PROPERTY, server.base());
    }

    private OcrActivity openTool() throws InterruptedException {
        // Clearing the static flag first keeps a true left from an earlier test from ending the
        // wait at once.
        OcrActivity.hasGotToken = false;
        tool = Robolectric.buildActivity(OcrActivity.class).setup();
        OcrActivity ocr = tool.get();
        await(() -> OcrActivity.hasGotToken);
        // Idles so the pager's fragments have built their lists before tests look them up.
        idle();
        return ocr;
    }

    /** The add button, the picker answered with the picture, then the result screen once it is done. */
    private static Activity scan(OcrActivity ocr, File picture) throws InterruptedException {
        // The add button starts CameraActivity; its intent comes from shadowOf.
        click(ocr.findViewById(R.id.add));
        Activity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(ocr).getNextStartedActivity()).setup().get();
        click(camera.findViewById(R.id.btn_pick));
        Intent asked = shadowOf(camera).getNextStartedActivityForResult().intent;
        // The picker request is answered with RESULT_OK and the picture's file URI.
        shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // CameraActivity must finish itself once it has handed the picture on.
        assertTrue(camera.isFinishing());
        Activity result = Robolectric.buildActivity(ResultScanActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        // ResultScanActivity shows a dialog during recognition; await polls until it is no longer
        // showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return result;
    }

    /** A JPEG of the lines in black on white. */
    private static File picture(String... lines) throws Exception {
        // Each line adds 110 pixels to a 100 pixel base: two lines give 320 pixels of height, with
        // baselines at 110 and 220.
        Bitmap bitmap = Bitmap.createBitmap(900, 100 + 110 * lines.length, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // Text at size 72 fits inside each 110 pixel band.
        paint.setTextSize(72);
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], 40, 110 + 110 * i, paint);
        }
        // A nanoTime name gives each call its own file in the app cache.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Saves a type 5 record, uncollected, straight away so it has an id; the minute goes into its
     * time string.
     */
    private static HistoryWord record(String text, int minute) {
        HistoryWord word = new HistoryWord();
        word.setName("文字识别");
        word.setWord(text);
        word.setTime("2026-12-17 10:0" + minute);
        word.setType(5);
        word.setCollection(0);
        word.save();
        return word;
    }

    private static ListView list(OcrActivity ocr, Class<? extends Fragment> page) {
        // getView() must already be created, which the idle in openTool and the tab switches
        // provide.
        for (Fragment fragment : ocr.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                ViewGroup content = fragment.getView().findViewById(R.id.ll_content);
                return ((PullToRefreshListView) content.getChildAt(0)).getRefreshableView();
            }
        }
        // No fragment of the asked class means the tab was never created; the error names the
        // class.
        throw new AssertionError("no page " + page);
    }

    private static int rows(ListView list) {
        idle();
        // A hidden list counts as 0 rows, and footers such as a load-more row are subtracted from
        // the adapter count.
        return list.getVisibility() == View.VISIBLE ? list.getAdapter().getCount() - list.getFooterViewsCount() : 0;
    }

    private static CharSequence editTitle(OcrActivity ocr) {
        // Reads the edit item's title straight from the toolbar menu, which reflects the current
        // tab's edit state.
        return ((Toolbar) ocr.findViewById(R.id.toolbar)).getMenu().findItem(R.id.edit).getTitle().toString();
    }

    /** A finger drag up the list, as a user scrolls it. */
    private static void swipeUp(View list) {
        // Starts at the horizontal middle, 90% down the list.
        float x = list.getWidth() / 2f, y = list.getHeight() * 0.9f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten steps 50 ms apart each rise 8% of the start height, the last as ACTION_UP: for a
            // 1000 pixel list, from 900 to 180.
            list.dispatchTouchEvent(MotionEvent.obtain(0, i * 50, i < 10 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, x, y * (1 - i * 0.08f), 0));
        }
        idle();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after the click runs what it posted, the debouncer's re-enable included.
        idle();
    }

    private static void idle() {
        // Advances the main looper clock 200 ms, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 tries 50 ms apart, about 30 s of real time; idling the main looper each time
        // lets replies posted by requests run.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails with a message if the condition is still false once the tries run out.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
