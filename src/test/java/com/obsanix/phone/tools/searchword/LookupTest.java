/*
 * Runs the character and idiom lookups end to end against the server that StandInServer.start()
 * brings up before each test and stops after it. A search screen is driven through its edit text
 * and its search action or icon. The intent it starts is read back and used to build the detail
 * screen. The detail fields are polled with await(), because the answer comes from another thread
 * and is posted to the main looper. The static helpers here are also used by SearchHistoryTest.
 */
package com.obsanix.phone.tools.searchword;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obsanix.phone.tools.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Character and idiom lookups against the stand-in dictionary server: search screen, detail
 * screen, and the "not found" answer.
 */
@RunWith(RobolectricTestRunner.class)
public class LookupTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.start();
        // Reset in every test, since the flag is static and outlives the activity that turned it
        // off.
        enableClicks();
    }

    /**
     * ButterKnife's click debouncer is one static flag, re-set by a message on the main looper;
     * a test that ends before that message runs leaves it off for the next test.
     */
    static void enableClicks() throws Exception {
        // The private static field is reached by reflection, and a null target works because it is
        // static. This fails if the library renames or drops the field.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling runs what the click posted, including the message that turns the debouncer back
        // on, so two clicks in a row both get through.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until done holds (the network answer arrives on another thread). */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 200 rounds of 25 ms, about five seconds in all. Each round sleeps so the
        // other thread can answer, then idles the looper to run what it posted. The loop stops as
        // soon as done holds.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        // Checked once more after the loop so a timeout fails with this message rather than in a
        // later assertion on stale text.
        assertTrue("no answer in time", done.getAsBoolean());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean shown(Activity a, int id) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as not shown.
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void characterLookup() throws Exception {
        Activity search = Robolectric.buildActivity(SearchWordActivity.class).setup().get();
        assertEquals("查字典", text(search, R.id.tv_title));
        EditText et = search.findViewById(R.id.searchcy_et);
        et.setText("好");
        // The IME search action alone starts the lookup; no button is clicked.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(WordInfoActivity.class.getName(), next.getComponent().getClassName());

        // Built from the intent the search started, so the detail screen receives the key exactly
        // as the search screen packed it.
        final Activity info = Robolectric.buildActivity(WordInfoActivity.class, next).setup().get();
        // Waiting for the character to appear waits for the answer to be shown; the other fields
        // are read after it.
        await(() -> text(info, R.id.word_tv_zi).equals("好"));
        assertEquals("hǎo", text(info, R.id.word_tv_pinyin));
        assertEquals("五笔 : vbg", text(info, R.id.word_tv_wubi));
        assertEquals("笔画 : 6", text(info, R.id.word_tv_bihua));
        assertEquals("部首 : 女", text(info, R.id.word_tv_bushou));
        ListView list = info.findViewById(R.id.word_lv_js);
        // The list first holds 6 entries, and clicking word_tv_xxjs switches it to a set of 5
        // whose first row is 〈形〉.
        assertEquals(6, list.getAdapter().getCount());
        click(info, R.id.word_tv_xxjs);
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("〈形〉", list.getAdapter().getItem(0));
    }

    @Test
    public void idiomLookupHidesEmptySections() throws Exception {
        Activity search = Robolectric.buildActivity(SearchChengyuActivity.class).setup().get();
        assertEquals("成语查询", text(search, R.id.tv_title));
        ((EditText) search.findViewById(R.id.searchcy_et)).setText("一心一意");
        // Here the search icon is clicked instead of the IME action, and the idiom travels in the
        // extra named chengyu.
        click(search, R.id.searchcy_iv_search);
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals("一心一意", next.getStringExtra("chengyu"));

        final Activity info = Robolectric.buildActivity(ChengyuInfoActivity.class, next).setup().get();
        // The four characters are shown from the intent straight away, before any answer arrives;
        // only the pinyin has to be awaited.
        assertEquals("一心一意", text(info, R.id.cyinfo_tv_zi1) + text(info, R.id.cyinfo_tv_zi2)
                + text(info, R.id.cyinfo_tv_zi3) + text(info, R.id.cyinfo_tv_zi4));
        await(() -> text(info, R.id.cyinfo_tv_py).equals("yī xīn yī yì"));
        assertEquals("只有一个心眼儿，没有别的考虑。", text(info, R.id.cyinfo_tv_js));
        assertEquals("联合式；作状语、谓语；含褒义", text(info, R.id.cyinfo_tv_yufa));
        assertEquals("[heart and soul] 心思、意念专一", text(info, R.id.cyinfo_tv_yinghan));
        assertTrue(shown(info, R.id.cyinfo_tv_from) && shown(info, R.id.cyinfo_tv2));
        // no citation in the data: its caption and text are hidden
        assertTrue(!shown(info, R.id.cyinfo_tv_yinzheng) && !shown(info, R.id.cyinfo_tv6));
        MyGridView tongyi = info.findViewById(R.id.cyinfo_gv_tongyi);
        MyGridView fanyi = info.findViewById(R.id.cyinfo_gv_fanyi);
        assertEquals("全心全意", tongyi.getAdapter().getItem(0));
        assertEquals("三心二意", fanyi.getAdapter().getItem(0));
    }

    @Test
    public void notFoundShowsToast() throws Exception {
        // The word screen is built straight from an intent with no search screen, for a character
        // the server gives no result for.
        Intent zi = new Intent().putExtra("zi", "龘");
        Activity word = Robolectric.buildActivity(WordInfoActivity.class, zi).setup().get();
        // Waits for any toast at all, then checks its text; on failure the character field stays
        // empty.
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" 请求失败,没有查到该文字 ", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(word, R.id.word_tv_zi));
        // Reset so the second await does not see the first toast and return at once.
        ShadowToast.reset();

        Intent cy = new Intent().putExtra("chengyu", "不是成语");
        final Activity info = Robolectric.buildActivity(ChengyuInfoActivity.class, cy).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(" 请求失败,没有查到该成语 ", ShadowToast.getTextOfLatestToast());
        // On failure the explanation and the synonym grid are hidden rather than shown empty.
        assertTrue(!shown(info, R.id.cyinfo_tv_js) && !shown(info, R.id.cyinfo_gv_tongyi));
    }
}
