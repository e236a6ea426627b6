/*
 * Drives the image recognition tool through Robolectric against a local server that is started
 * fresh for each test, checking each recognition kind, the history list, reopening a record,
 * paging after a delete and a failed request. scan walks a tile click, CameraActivity with a faked
 * picker answer and ResultScanActivity, then waits until the progress dialog closes. Saved results
 * are read back as HistoryWord rows through LitePal's DataSupport, selected by type. Tests that
 * point the process-wide StandInServer.PROPERTY at a dead port set it back to server.base() as
 * their last step.
 */
package com.obsanix.phone.tools.bdocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bdocr.bean.ResutlBean;
import com.obsanix.phone.tools.bdocr.ui.ImageSBActivity;
import com.obsanix.phone.tools.bdocr.ui.ImageSBListActivity;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Image recognition (tool 1401) against the stand-in classify server, which names a picture by
 * its main colours: each kind end to end, the history list and a reopened record, and a failed
 * request.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRecognitionTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        FileProviderCache.clear();
        // tearDown stops this server, and base() gives the address the failing tests put back into
        // the property.
        server = StandInServer.start();
        // DebouncingOnClickListener turns its static enabled flag off on a click and back on from
        // a posted main-looper message; forcing it true keeps a click left over from an earlier
        // test from swallowing this test's first click.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void eachKindNamesThePictureAndIsSaved() throws Exception {
        // tile, type, name of red, third line (car year or dish calories), results (plant and dish filter 20% blue out)
        Object[][] kinds = {
                {R.id.ll_tysb, 0, "苹果", "", 2}, {R.id.ll_zwsb, 1, "月季", "", 1}, {R.id.ll_cxsb, 2, "法拉利488", "2015-2019", 2},
                {R.id.ll_dwsb, 3, "小熊猫", "", 2}, {R.id.ll_cpsb, 4, "番茄炒蛋", "86(卡路里)", 1}, {R.id.ll_gssb, 6, "番茄", "", 2}};
        // One picture serves every kind: 0.8 paints 320 of the 400 pixel columns red, and the
        // asserted score of 80% matches that share.
        File picture = picture(0.8f);
        // A single tool screen is reused for all six kinds, so App.SCAN_TYPE, checked after each
        // scan, must follow the tile just clicked.
        ImageSBActivity tool = Robolectric.buildActivity(ImageSBActivity.class).setup().get();
        for (Object[] kind : kinds) {
            Activity result = scan(tool, (int) kind[0], picture);
            // The type codes skip 5, the type the history test gives a record that must stay out
            // of this list.
            assertEquals(kind[1], App.SCAN_TYPE);
            ListView list = result.findViewById(R.id.lv_listview);
            // Row 0 is red, the larger share, whichever kinds keep one row or two.
            assertEquals(kind[4], list.getAdapter().getCount());
            View row = list.getAdapter().getView(0, null, list);
            assertEquals(kind[2], text(row, R.id.tv_name));
            assertEquals("置信度:80%", text(row, R.id.tv_score));
            // Kinds without a year or calories show an empty third line, not a hidden view.
            assertEquals(kind[3], text(row, R.id.tv_year));
            assertEquals("百科搜索", text(row, R.id.tv_baike));
            // Clicking row 0 starts a search page whose data is the row's name, percent-encoded as
            // UTF-8.
            list.performItemClick(row, 0, 0);
            assertEquals(Uri.parse("https://baike.baidu.com/item/" + java.net.URLEncoder.encode((String) kind[2], "UTF-8")),
                    shadowOf(result).getNextStartedActivity().getData());
            // get(0) needs at least one saved row of this type; each type is scanned once here.
            HistoryWord saved = DataSupport.where("type=" + kind[1]).find(HistoryWord.class).get(0);
            // The remark starts with the name and four spaces; the assert message prints the whole
            // remark on failure.
            assertTrue(saved.getRemark(), saved.getRemark().startsWith(kind[2] + "    "));
        }
    }

    @Test
    public void historyListsOtherKindsAndReopensARecordWithoutNetwork() throws Exception {
        // A type 5 record is also saved, so the single listed row proves the list filters by type.
        record(5, "识别的文字");
        HistoryWord car = record(2, "{\"result\":[{\"name\":\"奥迪A4L\",\"score\":0.61,\"year\":\"2017-2020\"}]}");
        System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:1"); // nothing answers there
        // With the server unreachable, the list and the reopened record can only come from the
        // stored word.
        ImageSBListActivity history = Robolectric.buildActivity(ImageSBListActivity.class).setup().get();
        assertEquals("识别记录", text(history.getWindow().getDecorView(), R.id.tv_title));
        ViewGroup content = history.findViewById(R.id.ll_content);
        ListView list = ((PullToRefreshListView) content.getChildAt(0)).getRefreshableView();
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(0, null, list);
        // The stored score 0.61 is shown as 61%, and the year from the JSON follows the name.
        assertEquals("奥迪A4L    年份:2017-2020  置信度:61%", text(row, R.id.tv_content));
        // The id argument carries the car record's id to the listener.
        list.performItemClick(row, 0, car.getId());
        Intent open = shadowOf(history).getNextStartedActivity();
        Activity result = Robolectric.buildActivity(ResultScanActivity.class, open).setup().get();
        ListView items = result.findViewById(R.id.lv_listview);
        assertEquals("奥迪A4L", ((ResutlBean) items.getAdapter().getItem(0)).getName());
        // Still two records, so reopening did not save a second copy.
        assertEquals(2, DataSupport.where("id>0").find(HistoryWord.class).size());
        System.setProperty(StandInServer.PROPERTY, server.base());
    }

    @Test
    public void nextPageFollowsARowDeletedFromTheList() {
        // Twenty-one records, one more than a 20-row page; record() saves each once, and the
        // second save updates it with a distinct minute so the order is fixed.
        for (int i = 0; i < 21; i++) {
            HistoryWord row = record(2, "{\"result\":[{\"name\":\"车" + i + "\",\"score\":0.5}]}");
            row.setTime("2026-12-17 10:" + (10 + i));
            row.save();
        }
        ImageSBListActivity history = Robolectric.buildActivity(ImageSBListActivity.class).setup().get();
        PullToRefreshListView pull = (PullToRefreshListView) ((ViewGroup) history.findViewById(R.id.ll_content)).getChildAt(0);
        ListView list = pull.getRefreshableView();
        // Long-pressing row 0 and confirming deletes it: 21 stored become 20 stored, with 19
        // shown.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // The next page must bring the list up to all 20; starting it at offset 20 of the shorter
        // table would skip a record.
        pull.loadMore();
        assertEquals(20, list.getAdapter().getCount() - list.getFooterViewsCount());
    }

    @Test
    public void failedRequestShowsTheErrorAndSavesNothing() throws Exception {
        // The tool is set up while the property still points at the running server; only the scan
        // that follows goes to the dead port.
        ImageSBActivity tool = Robolectric.buildActivity(ImageSBActivity.class).setup().get();
        System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:1"); // nothing answers there
        Activity result = scan(tool, R.id.ll_zwsb, picture(0.8f));
        assertEquals("识别图片类型错误，请重试", ((EditText) result.findViewById(R.id.et_result)).getText().toString());
        // The error text appears in the result field, and no record of any type is written.
        assertEquals(0, DataSupport.where("id>0").find(HistoryWord.class).size());
        System.setProperty(StandInServer.PROPERTY, server.base());
    }

    /** The tile, the picker answered with the picture, then the result screen once it is done. */
    private static Activity scan(Activity tool, int tile, File picture) throws InterruptedException {
        // The tile click starts CameraActivity, built from the intent that shadowOf records.
        click(tool.findViewById(tile));
        Activity camera = Robolectric.buildActivity(CameraActivity.class, shadowOf(tool).getNextStartedActivity()).setup().get();
        click(camera.findViewById(R.id.btn_pick));
        // The picker request is answered with RESULT_OK and the picture's file URI, as a gallery
        // would.
        Intent asked = shadowOf(camera).getNextStartedActivityForResult().intent;
        shadowOf(camera).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Activity result = Robolectric.buildActivity(ResultScanActivity.class, shadowOf(camera).getNextStartedActivity()).setup().get();
        // ResultScanActivity shows a dialog while its request runs; await polls until the latest
        // dialog is no longer showing.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return result;
    }

    /** A JPEG, red on the left share of its width and blue on the rest. */
    private static File picture(float red) throws Exception {
        // For red 0.8 the clip keeps columns 0 to 320 red, and 321 to 400 stay blue.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLUE);
        canvas.clipRect(0, 0, 400 * red, 300);
        canvas.drawColor(Color.RED);
        // A nanoTime name gives each call its own file in the app cache.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    /**
     * Saved at once, so the record has an id for the row click; only the type varies between
     * calls.
     */
    private static HistoryWord record(int type, String word) {
        HistoryWord record = new HistoryWord();
        record.setName("车型识别");
        record.setWord(word);
        record.setTime("2026-12-17 10:00");
        record.setType(type);
        record.setCollection(0);
        record.save();
        return record;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void click(View view) {
        view.performClick();
        // Advancing the main looper 200 ms runs what the click posted, the debouncer's re-enable
        // included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 600 tries 50 ms apart, about 30 s of real time; the main looper is idled each time
        // so replies posted by the request can run.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Fails with a message if the condition is still false once the tries run out.
        assertTrue("no answer in time", done.getAsBoolean());
    }
}
