/*
 * Drives TransActivity and TransListActivity under Robolectric and checks what the screens show,
 * what reaches the clipboard, speech and LitePal storage, and which toasts appear. Each test gets
 * its own StandInServer from startServer, and stopServer stops it afterwards. Translation answers
 * arrive asynchronously, so await polls the result while draining the main looper. click and pick
 * idle the looper after acting so posted work and dialog callbacks finish before the next
 * assertion. swipe feeds synthetic touch streams to the saved list to open a row's delete button.
 */
package com.obsanix.phone.tools.bdtranslate;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Translation against the stand-in API, the language pickers, the saved list with its swipe to
 * delete, and the error paths.
 */
@RunWith(RobolectricTestRunner.class)
public class TransTest {

    /**
     * Held per test; errorsSaySo stops it early and sets it to null so stopServer does not stop it
     * a second time.
     */
    private StandInServer server;

    @Before
    public void startServer() {
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Polls up to 200 times with 25 ms sleeps, about five seconds in all, and idles the main
     * looper each round so results posted back to the main thread are delivered; the final
     * assertion fails the test if the condition never became true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs anything the click posted to the main thread before the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Opens a language picker and picks item n. */
    private static void pick(Activity a, int button, int n, int expectedCount) {
        click(a, button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Checks the list size before picking, so a picker that gains or loses an entry fails here
        // rather than picking the wrong language.
        assertEquals(expectedCount, dialog.getListView().getAdapter().getCount());
        // The item click uses a null view but still reaches the list's item listener with position
        // n.
        dialog.getListView().performItemClick(null, n, n);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void translateCopySpeakAndSave() throws Exception {
        final Activity a = Robolectric.buildActivity(TransActivity.class).setup().get();
        assertEquals("翻译", text(a, R.id.tv_title));
        ((EditText) a.findViewById(R.id.et_input)).setText("Hello, world\nthank you");
        click(a, R.id.btn_ts);
        // The result view starts empty, so any text means the answer has been applied.
        await(() -> !text(a, R.id.tv_result).isEmpty());
        // Both input lines come back translated on their own lines: two lines in, two lines out.
        assertEquals("你好,世界\n谢谢你", text(a, R.id.tv_result));

        click(a, R.id.iv_copy);
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("你好,世界\n谢谢你", cm.getPrimaryClip().getItemAt(0).getText().toString());

        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // Reports a successful engine initialisation by hand so the activity treats speech as
        // ready.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        click(a, R.id.iv_speak);
        // Until a Chinese locale is marked available, the speak button only shows a toast and
        // speaks nothing.
        assertEquals("不支持朗读中文", ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(Locale.forLanguageTag("zh"));
        click(a, R.id.iv_speak);
        assertEquals("你好,世界\n谢谢你", tts.getLastSpokenText());

        click(a, R.id.iv_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // Ordering by id descending takes the row just saved even if the database already holds
        // earlier ones.
        TransBean saved = DataSupport.order("id desc").find(TransBean.class).get(0);
        assertEquals("Hello, world\nthank you", saved.getSrc());
        assertEquals("你好,世界\n谢谢你", saved.getDst());
    }

    @Test
    public void languagePickersAndSwap() throws Exception {
        final Activity a = Robolectric.buildActivity(TransActivity.class).setup().get();
        // The source starts as automatic detection, which may not become the target, so the swap
        // is refused with a toast.
        click(a, R.id.iv_tran);
        assertEquals("自动检测不能作为目标语言", ShadowToast.getTextOfLatestToast());
        int languages = a.getResources().getStringArray(R.array.trans_lang_names).length;
        // The source list holds every entry of trans_lang_names; item 1 is the first entry after
        // automatic detection.
        pick(a, R.id.btn_original, 1, languages);
        // the target list has no "auto": its first item is 中文
        pick(a, R.id.btn_translation, 1, languages - 1);
        assertEquals("中文", text(a, R.id.btn_original));
        assertEquals("英语", text(a, R.id.btn_translation));
        click(a, R.id.iv_tran);
        assertEquals("英语", text(a, R.id.btn_original));
        assertEquals("中文", text(a, R.id.btn_translation));
        // Swapping back makes Chinese the source and English the target for the reverse
        // translation below.
        click(a, R.id.iv_tran);
        ((EditText) a.findViewById(R.id.et_input)).setText("我爱苹果");
        click(a, R.id.btn_ts);
        await(() -> !text(a, R.id.tv_result).isEmpty());
        assertEquals("I love apple", text(a, R.id.tv_result));
    }

    @Test
    public void listNewestFirstSwipeAndDelete() throws Exception {
        // tea is saved second and so is expected at the head of the list.
        new TransBean("apple", "苹果", "en", "zh", 1).save();
        new TransBean("tea", "茶", "en", "zh", 2).save();
        Activity list = Robolectric.buildActivity(TransListActivity.class).setup().visible().get();
        RecyclerView rv = list.findViewById(R.id.sliderecyclerview);
        // Measuring and laying out at a fixed 480×800 gives the rows real sizes and positions
        // before they are read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = rv.getChildAt(0);
        assertEquals("tea", ((TextView) row.findViewById(R.id.tv_src)).getText().toString());
        View delete = row.findViewById(R.id.tv_delete);
        // The delete view sits to the right of the visible row and is revealed only by scrolling
        // the row.
        assertTrue("delete starts off screen", delete.getLeft() >= 480);

        // a short swipe springs back, a long one opens the row
        swipe(rv, row, -20);
        // A 20 px swipe is too short to open the row, so it settles back to scroll 0.
        assertEquals(0, row.getScrollX());
        swipe(rv, row, -300);
        // An opened row is scrolled by exactly the delete view's width.
        assertEquals(delete.getWidth(), row.getScrollX());

        delete.performClick();
        ShadowLooper.idleMainLooper();
        // Deleting removes the row from both the adapter and the database, leaving only apple.
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("apple", DataSupport.order("id desc").find(TransBean.class).get(0).getSrc());
        assertEquals(1, DataSupport.order("id desc").find(TransBean.class).size());
    }

    /**
     * Sends a down at x 400 in the middle of the row, five moves 10 ms apart each a fifth of dx
     * further, then an up at x + dx; for dx -300 the moves land at 340, 280, 220, 160 and 100.
     */
    private static void swipe(View rv, View row, int dx) {
        long t = SystemClock.uptimeMillis();
        float x = 400;
        // The vertical centre of the row, so every event hits this row.
        float y = row.getTop() + row.getHeight() / 2f;
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            rv.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5f, y, 0));
        }
        rv.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void errorsSaySo() throws Exception {
        final Activity a = Robolectric.buildActivity(TransActivity.class).setup().get();
        // With empty input, translating only shows a toast.
        click(a, R.id.btn_ts);
        assertEquals("请输入要翻译的内容", ShadowToast.getTextOfLatestToast());
        // Before any translation there is nothing to save, and a toast says so.
        click(a, R.id.iv_collect);
        assertEquals("没有可以收藏的内容", ShadowToast.getTextOfLatestToast());

        try {
            // parse turns an error answer into an IOException whose message is the error code and
            // message joined by one space.
            TransApi.parse("{\"error_code\":\"54001\",\"error_msg\":\"Invalid Sign\"}");
            fail("an error answer must throw");
        } catch (IOException e) {
            assertEquals("54001 Invalid Sign", e.getMessage());
        }

        // With the server gone the next request must fail; resetting toasts lets await wait for a
        // new toast rather than an old one.
        server.stop();
        server = null;
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_input)).setText("hello");
        click(a, R.id.btn_ts);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("翻译失败："));
        // A failed request leaves the result view empty.
        assertEquals("", text(a, R.id.tv_result));
    }
}
