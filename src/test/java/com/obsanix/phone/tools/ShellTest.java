/*
 * Drives MainActivity and the activities it opens under Robolectric, acting through clicks and
 * long clicks. Results are read from the shadow dialog, toast and started-activity records.
 * start() builds the activity and idles the main looper; startAgreed() also accepts the first-run
 * dialog, which several tests need before the tabs are used. Update checks talk to a local HTTP
 * server, either StandInServer or one made by updateFile(), which points NetUtils.SERVER_PROPERTY
 * at itself.
 */
package com.obsanix.phone.tools;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.activity.AboutActivity;
import com.obsanix.phone.tools.activity.AdviceActivity;
import com.obsanix.phone.tools.activity.SearchAppActivity;
import com.obsanix.phone.tools.activity.WebviewActivity;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.AppData;
import com.obsanix.phone.tools.mosipassword.Md5Activity;
import com.obsanix.phone.tools.util.NetUtils;
import com.obsanix.phone.tools.view.ButtomDialogView;
import com.obsanix.phone.tools.view.CustomAlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, the three tabs and the shell's jobs, through MainActivity as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    /** Runs what the clicks left on the main looper, such as ButterKnife re-enabling clicks. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    private MainActivity start(Intent intent) {
        // setup() takes the activity through create, start and resume; idling then runs what those
        // steps posted to the main looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private MainActivity startAgreed() {
        MainActivity main = start(new Intent());
        // Accepts the first-run consent by clicking btn_go in the latest dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_go).performClick();
        return main;
    }

    private Dialog longPressFirstRecommended(MainActivity main) {
        ViewGroup chips = main.findViewById(R.id.tj_flow_view_group);
        // Long-pressing the first chip of the recommended group opens that tool's sheet, taken as
        // the latest dialog.
        chips.getChildAt(0).performLongClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void consentIsAskedOnceAndTabsAreShownAndHidden() {
        MainActivity main = startAgreed();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("home");
        assertTrue(home.isVisible());

        // Each tab click is followed by idling so the fragment change has run before visibility is
        // checked.
        main.findViewById(R.id.nav_all).performClick();
        ShadowLooper.idleMainLooper();
        Fragment all = main.getSupportFragmentManager().findFragmentByTag("all");
        assertTrue(all.isVisible());
        // Switching tabs hides the home fragment but keeps it added.
        assertTrue(home.isAdded() && home.isHidden());
        int chips = 0;
        // The five flow groups of the all tab together must hold one chip per entry of
        // AddAppData.allList.
        for (int id : new int[]{R.id.flow_view_group, R.id.flow_xlbg, R.id.flow_sbyy, R.id.flow_img, R.id.flow_other}) {
            chips += ((ViewGroup) all.getView().findViewById(id)).getChildCount();
        }
        AddAppData.instance();
        assertEquals(AddAppData.allList.size(), chips);

        main.findViewById(R.id.nav_more).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("more").isVisible());

        // A new MainActivity started after consent shows no new dialog, so the latest dialog is
        // still the earlier one.
        Dialog before = ShadowDialog.getLatestDialog();
        start(new Intent());
        assertEquals(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        MainActivity main = start(new Intent());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void favouriteFillsTheGridAndShortcutIsPinned() {
        MainActivity main = startAgreed();
        RecyclerView grid = main.findViewById(R.id.collect_recyclerview);
        // With no favourites the empty view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nodata).getVisibility());

        AppData first = AddAppData.getTjList().get(0);
        // Adding the first recommended tool to favourites shows the grid with exactly that one
        // item.
        longPressFirstRecommended(main).findViewById(R.id.ll_collect).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(1, grid.getAdapter().getItemCount());

        // The same sheet pins a shortcut. Its intent must target the component getShortCutIntent
        // gives for the tool and carry the tool's id as the appId extra.
        longPressFirstRecommended(main).findViewById(R.id.ll_creatkjfs).performClick();
        List<ShortcutInfo> pinned = main.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        Intent target = pinned.get(0).getIntent();
        assertEquals(AddAppData.getShortCutIntent(main, first.getAppId()).getComponent(), target.getComponent());
        assertEquals(first.getAppId(), target.getIntExtra("appId", 0));

        // For a favourite the sheet offers 取消收藏; clicking it empties the favourites, so the empty
        // view shows again.
        Dialog sheet = longPressFirstRecommended(main);
        assertEquals("取消收藏", ((TextView) sheet.findViewById(R.id.tv_collect)).getText().toString());
        sheet.findViewById(R.id.ll_collect).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_nodata).getVisibility());

        // A sheet made with null data labels the action 收藏.
        ButtomDialogView empty = new ButtomDialogView(main, null);
        empty.show();
        assertEquals("收藏", ((TextView) empty.findViewById(R.id.tv_collect)).getText().toString());
    }

    @Test
    public void shortcutExtraOpensTheTool() {
        // An appId extra on the launch intent makes MainActivity start that tool's activity, here
        // Md5Activity for APP_MD5.
        MainActivity main = start(new Intent().putExtra("appId", AddAppData.APP_MD5));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Md5Activity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void searchFiltersToolsByName() {
        SearchAppActivity search = Robolectric.buildActivity(SearchAppActivity.class).setup().get();
        RecyclerView list = search.findViewById(R.id.recyclerview);
        ((EditText) search.findViewById(R.id.et_key)).setText("密码");
        assertEquals(1, list.getAdapter().getItemCount());
        // A measure and layout pass makes sure the RecyclerView has created the row view before it
        // is clicked.
        list.measure(0, 0);
        list.layout(0, 0, 500, 1000);
        list.getChildAt(0).performClick();
        // Clicking the row opens the same component as the APP_MOSIPASSWORD shortcut.
        assertEquals(AddAppData.getShortCutIntent(search, AddAppData.APP_MOSIPASSWORD).getComponent(),
                shadowOf(search).getNextStartedActivity().getComponent());
    }

    @Test
    public void updateCheckOffersTheNewerVersionOfTheStandIn() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            MainActivity main = startAgreed();
            main.findViewById(R.id.nav_more).performClick();
            main.findViewById(R.id.rl_checknew).performClick();
            Dialog dialog = null;
            // The check answers from another thread, so this polls up to 100 times 50 ms, about 5
            // s. It idles the main looper each time to run what that thread posted.
            for (int i = 0; i < 100 && !(dialog instanceof CustomAlertDialog); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
                dialog = ShadowDialog.getLatestDialog();
            }
            assertTrue(dialog instanceof CustomAlertDialog);
            String msg = ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString();
            // The message must name both the installed 1.0.0 and the offered 1.2.0.
            assertTrue(msg, msg.contains("当前版本:1.0.0") && msg.contains("有新版本:1.2.0"));
        } finally {
            server.stop();
        }
    }

    /** Serves BODY as the update file once RELEASE is counted down and points the server setting at it. */
    private static HttpServer updateFile(String body, CountDownLatch release) throws Exception {
        // Port 0 lets the system choose a free loopback port, read back below for the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            try {
                // Each request waits for the latch, letting a test hold the answer; a latch of 0
                // answers at once.
                release.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        // The app's server setting comes from this system property; callers clear it when done.
        System.setProperty(NetUtils.SERVER_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    @Test
    public void updateCheckCountsMissingOrNonNumericRemotePartsAsZero() throws Exception {
        MainActivity main = startAgreed();
        main.findViewById(R.id.nav_more).performClick();
        for (String version : new String[]{"1.0", "1.0.x"}) {
            // The body holds version, download URL and notes separated by a vertical bar. Against
            // the installed 1.0.0, "1.0" reads as 1.0.0 and "1.0.x" as 1.0.0 since x counts as 0,
            // so neither is newer.
            HttpServer server = updateFile(version + "|http://127.0.0.1/app.apk|修复", new CountDownLatch(0));
            try {
                // Reset each round so the poll below waits for this round's toast, not the
                // previous one.
                ShadowToast.reset();
                main.findViewById(R.id.rl_checknew).performClick();
                for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
                    Thread.sleep(50);
                    ShadowLooper.idleMainLooper();
                }
                assertEquals(version, "您的版本已经是最新版本", ShadowToast.getTextOfLatestToast());
            } finally {
                server.stop(0);
                System.clearProperty(NetUtils.SERVER_PROPERTY);
            }
        }
    }

    @Test
    public void updateCheckEndingAfterTheAppClosedShowsNothing() throws Exception {
        // The latch keeps the server from answering until the activity is gone.
        CountDownLatch release = new CountDownLatch(1);
        HttpServer server = updateFile("1.2.0|http://127.0.0.1/app.apk|修复", release);
        Throwable[] failure = new Throwable[1];
        Thread.UncaughtExceptionHandler old = Thread.getDefaultUncaughtExceptionHandler();
        // Records any exception the check thread throws, which would otherwise go unnoticed by the
        // test.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failure[0] = e);
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            controller.get().findViewById(R.id.nav_more).performClick();
            controller.get().findViewById(R.id.rl_checknew).performClick();
            // The check thread is found by its class name GetSoftVersion while it waits on the
            // server.
            Thread worker = Thread.getAllStackTraces().keySet().stream()
                    .filter(t -> t.getClass().getSimpleName().equals("GetSoftVersion")).findFirst().get();
            // The activity is paused, stopped and destroyed before the answer is let through.
            controller.pause().stop().destroy();
            release.countDown();
            // Waits up to 5 s for the thread to end, then idles so anything it posted runs against
            // the destroyed activity.
            worker.join(5000);
            ShadowLooper.idleMainLooper();
            assertNull(failure[0]);
        } finally {
            // The old handler, the server and the property are restored even when the test fails.
            Thread.setDefaultUncaughtExceptionHandler(old);
            server.stop(0);
            System.clearProperty(NetUtils.SERVER_PROPERTY);
        }
    }

    @Test
    public void ratingWithoutAMarketAppSaysSo() {
        MainActivity main = startAgreed();
        main.findViewById(R.id.nav_more).performClick();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity handles, as when no market app is present.
        shadowOf(main.getApplication()).checkActivities(true);
        main.findViewById(R.id.rl_pingjia).performClick();
        // That failure must end in this toast rather than a crash.
        assertEquals("没有找到应用市场", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutFeedbackAndWebPage() {
        MainActivity main = startAgreed();
        main.findViewById(R.id.nav_more).performClick();
        main.findViewById(R.id.rl_about).performClick();
        // rl_about opens AboutActivity, whose version text shows 1.0.0. Its terms link opens
        // WebviewActivity, which must load the url extra it was given.
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        AboutActivity aboutActivity = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertTrue(((TextView) aboutActivity.findViewById(R.id.tv_version)).getText().toString().contains("1.0.0"));
        aboutActivity.findViewById(R.id.tv_fwxyystk).performClick();
        Intent web = shadowOf(aboutActivity).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(), web.getComponent().getClassName());
        WebviewActivity webActivity = Robolectric.buildActivity(WebviewActivity.class, web).setup().get();
        WebView view = webActivity.findViewById(R.id.webview);
        assertEquals(web.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());

        main.findViewById(R.id.rl_yjfk).performClick();
        Intent advice = shadowOf(main).getNextStartedActivity();
        AdviceActivity adviceActivity = Robolectric.buildActivity(AdviceActivity.class, advice).setup().get();
        // Submitting empty feedback is refused with a toast.
        adviceActivity.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) adviceActivity.findViewById(R.id.et_content)).setText("希望增加计时器");
        // The counter shows the 7 characters typed out of 140.
        assertEquals("7/140", ((TextView) adviceActivity.findViewById(R.id.tv_wordxz)).getText().toString());
        adviceActivity.findViewById(R.id.btn_submit).performClick();
        // Valid feedback leaves as an ACTION_SENDTO intent whose text holds what was typed.
        Intent mail = shadowOf(adviceActivity).getNextStartedActivity();
        assertNotNull(mail);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("希望增加计时器"));
    }
}
