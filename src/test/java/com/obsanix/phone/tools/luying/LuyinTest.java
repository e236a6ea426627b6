/*
 * Robolectric tests of the voice recorder: LuyinActivity is opened from the intent that
 * AddAppData.turnEvent fires, and taps on its single record/pause button, save and again are
 * checked against the elapsed-time text, the AMR file in the Luying download directory and the
 * VoiceData rows of type 2. Other tests cover the list activity's rename and delete through a
 * long-press action dialog, LuyinPlayActivity's position and length display, and VoiceTimeUtils'
 * formats. Time moves by idling the main looper, so recorded length follows the looper clock. AMR
 * fixtures are the six-byte "#!AMR\n" header followed by zeroed 32-byte frames, and frame counts
 * are read back from file size.
 */
package com.obsanix.phone.tools.luying;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.MicStandIn;
import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;
import com.obsanix.phone.tools.data.VoiceData;
import com.obsanix.phone.tools.luying.luvoice.VoiceTimeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recorder, its list and the player, on the microphone stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MicStandIn.class)
public class LuyinTest {

    @Before
    public void mic() throws Exception {
        // Runs before every test: an empty FileProviderCache and a freshly installed MicStandIn at
        // a fixed level.
        FileProviderCache.clear();
        MicStandIn.install();
        MicStandIn.level(3000);
    }

    private static LuyinActivity openRecorder() {
        // Lets AddAppData.turnEvent start the recorder from a host activity, then builds
        // LuyinActivity from the intent it fired, so the recorder gets the same intent the app
        // sends it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_LYJ);
        return Robolectric.buildActivity(LuyinActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Idling after the click runs work the click posted before the next check.
        ShadowLooper.idleMainLooper();
    }

    private static void run(long seconds) {
        // Advances only the main looper's clock by whole seconds; no real time passes.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The size must be the header plus whole frames: 250 frames give 6 + 8000 = 8006 bytes, 8006 %
     * 32 = 6 and 8006 / 32 = 250; the six-byte header never adds a frame.
     */
    private static long frames(File amr) {
        assertEquals(6, amr.length() % 32);
        return amr.length() / 32;
    }

    private static List<VoiceData> rows() {
        // Newest first, and only type 2 rows, the type amr() also writes.
        return DataSupport.where("type = ?", "2").order("id desc").find(VoiceData.class);
    }

    @Test
    public void recordPauseResumeSaveThenANewFile() throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LuyinActivity a = openRecorder();
        tap(a, R.id.iv_continue_or_pause);
        run(3);
        // The first tap starts recording, so three seconds of looper time read 00:00:03.
        assertEquals("00:00:03", text(a, R.id.tv_length));
        assertEquals("录音中", text(a, R.id.tv_statu));
        tap(a, R.id.iv_continue_or_pause);
        // The second tap pauses, and the save button is visible while paused.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_save).getVisibility());
        run(10); // paused: the clock does not count
        tap(a, R.id.iv_continue_or_pause);
        run(2);
        tap(a, R.id.iv_continue_or_pause);
        // Three seconds, a ten-second pause, then two more seconds: the length reads 3 + 2 = 5 s,
        // not 15.
        assertEquals("00:00:05", text(a, R.id.tv_length));
        tap(a, R.id.btn_save);

        List<VoiceData> saved = rows();
        assertEquals(1, saved.size());
        File file = new File(saved.get(0).getPath());
        // getParent has no trailing separator, so one is appended to compare with getDownloadDir,
        // whose result ends in one.
        assertEquals(App.getDownloadDir("Luying"), file.getParent() + File.separator);
        assertEquals(file.getName(), saved.get(0).getName());
        // both segments in one AMR file: one header, 5 s of 20 ms frames; no segment left over
        assertEquals(250, frames(file), 3);
        // The directory holds only the saved file once both segments are joined.
        assertEquals(1, file.getParentFile().list().length);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // After the save the length display starts again from zero.
        assertEquals("00:00:00", text(a, R.id.tv_length));

        // after a save the next tap starts another file (names are stamped to the wall clock's second)
        Thread.sleep(1000);
        // A one-second second take saved after the save gives a second row whose path differs from
        // the first file's.
        tap(a, R.id.iv_continue_or_pause);
        run(1);
        tap(a, R.id.iv_continue_or_pause);
        tap(a, R.id.btn_save);
        assertEquals(2, rows().size());
        assertFalse(rows().get(0).getPath().equals(file.getPath()));
    }

    @Test
    public void recordAgainDiscardsTheTake() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        LuyinActivity a = openRecorder();
        tap(a, R.id.iv_continue_or_pause);
        run(2);
        tap(a, R.id.iv_continue_or_pause);
        File dir = new File(App.getDownloadDir("Luying"));
        run(1);
        // Pressing again after two recorded seconds stores no row and goes straight back to
        // recording.
        tap(a, R.id.btn_again);
        assertTrue(rows().isEmpty());
        assertEquals("录音中", text(a, R.id.tv_statu));
        run(1);
        tap(a, R.id.iv_continue_or_pause);
        tap(a, R.id.btn_save);
        assertEquals(1, rows().size());
        // Only the new take's file exists, holding one second: 1000 / 20 = 50 frames, within 3; a
        // file that also kept the discarded two seconds would hold about 150.
        assertEquals(1, dir.list().length);
        assertEquals(50, frames(new File(rows().get(0).getPath())), 3);
    }

    @Test
    public void withoutThePermissionNothingRecords() {
        LuyinActivity a = openRecorder();
        tap(a, R.id.iv_continue_or_pause);
        assertEquals("录音失败，请检查录音权限", ShadowToast.getTextOfLatestToast());
        // Without RECORD_AUDIO the tap shows the permission toast and the status text stays at its
        // starting value.
        assertEquals("开始录音", text(a, R.id.tv_statu));
        tap(a, R.id.iv_return); // (tap idles: ButterKnife's click debounce re-enables on the looper)
        // The return button finishes the activity.
        assertTrue(a.isFinishing());
    }

    /**
     * Writes a fixture of the header and frames zeroed frames, then registers it through
     * addVoiceData with a duration of frames * 20 ms and type 2 so rows() finds it; 250 frames
     * record 5000 ms.
     */
    private static String amr(String name, int frames) throws Exception {
        File file = new File(App.getDownloadDir("Luying") + name);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes());
            out.write(new byte[frames * 32]);
        }
        com.obsanix.phone.tools.util.DataSqlHelper.addVoiceData(RuntimeEnvironment.getApplication(), file.getPath(), name, frames * 20, 2);
        return file.getPath();
    }

    @Test
    public void listRenameDelete() throws Exception {
        LuyingListActivity empty = Robolectric.buildActivity(LuyingListActivity.class).setup().get();
        // With no rows the list activity shows ll_nodata.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_nodata).getVisibility());

        String first = amr("a.amr", 10);
        amr("b.amr", 10);
        // Built after both fixtures exist so it loads them; b.amr, added last, is the first row.
        LuyingListActivity list = Robolectric.buildActivity(LuyingListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.xreyclerview);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        assertEquals(View.GONE, list.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals("b.amr", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The row's time is stored in seconds; times 1000 and formatted in the default zone it
        // must equal the displayed text.
        String stored = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.parseLong(rows().get(0).getTime()) * 1000);
        assertEquals(stored, ((TextView) rv.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());

        // long press on a.amr: 重命名, an empty name is refused, then "c"
        rename(rv, " ");
        // After the blank name the first dialog still shows a.amr in its title and the file is
        // left in place.
        assertEquals("a.amr", ((TextView) ShadowDialog.getShownDialogs().get(0).findViewById(R.id.tv_titile)).getText().toString());
        assertEquals("文件名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(first).exists());
        rename(rv, "c");
        File renamed = new File(new File(first).getParent(), "c.amr");
        assertTrue(renamed.exists());
        assertFalse(new File(first).exists());
        // Under newest-first order a.amr's row stays at index 1 after the rename, now with the new
        // name and path.
        assertEquals("c.amr", rows().get(1).getName());
        assertEquals(renamed.getPath(), rows().get(1).getPath());

        // delete b.amr: file and row go
        action(rv, 0, 2).performClick();
        // Deleting b.amr leaves one row and one file in the directory.
        assertEquals(1, rows().size());
        assertEquals(1, new File(App.getDownloadDir("Luying")).list().length);
    }

    private static View action(RecyclerView rv, int row, int action) {
        // Long-presses the row-th laid-out row and returns the action-th item of the dialog's own
        // RecyclerView, laid out so its children exist; rename uses item 0 and delete item 2.
        rv.layout(0, 0, 1000, 2000);
        rv.getChildAt(row).performLongClick();
        RecyclerView actions = ShadowDialog.getLatestDialog().findViewById(R.id.recylerview);
        actions.measure(0, 0);
        actions.layout(0, 0, 1000, 1000);
        return actions.getChildAt(action);
    }

    private static void rename(RecyclerView rv, String name) {
        // Always works on row 1, which is a.amr while both files are listed newest first.
        action(rv, 1, 0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ask.findViewById(R.id.et_name)).setText(name);
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void playerShowsPositionAndLength() throws Exception {
        String path = amr("p.amr", 250);
        Intent play = new Intent(RuntimeEnvironment.getApplication(), LuyinPlayActivity.class)
                .putExtra(LuyinPlayActivity.EXTRA_PATH, path).putExtra(LuyinPlayActivity.EXTRA_NAME, "p.amr");
        LuyinPlayActivity p = Robolectric.buildActivity(LuyinPlayActivity.class, play).setup().get();
        // 250 frames are registered as 5000 ms, shown as 00:05.
        assertEquals("00:05", text(p, R.id.maxprogress));
        run(2);
        tap(p, R.id.iv_play);
        // Playback runs from the moment the activity is set up, so after two seconds the tap
        // pauses it with the position at 00:02.
        assertEquals("00:02", text(p, R.id.current));
        assertEquals("暂停播放", text(p, R.id.tv_statu));
        run(2);
        // Two seconds while paused do not move the position.
        assertEquals("00:02", text(p, R.id.current));
        tap(p, R.id.iv_play);
        run(4);
        // Four more seconds cover the remaining three and playback reports completion.
        assertEquals("播放完成", text(p, R.id.tv_statu));

        Intent missing = new Intent(play).putExtra(LuyinPlayActivity.EXTRA_PATH, path + "x");
        // A path with "x" appended names no file, and the player finishes at once.
        assertTrue(Robolectric.buildActivity(LuyinPlayActivity.class, missing).setup().get().isFinishing());
    }

    @Test
    public void timeFormats() {
        // Milliseconds below a second are dropped, 999 reads 00:00:00; 3723000 ms is 1 h 2 min 3
        // s; hours are not capped, so 90000000 ms reads 25:00:00.
        assertEquals("00:00:00", VoiceTimeUtils.formatTime(999));
        assertEquals("01:02:03", VoiceTimeUtils.formatTime(3723000));
        assertEquals("25:00:00", VoiceTimeUtils.formatTime(90000000));
        // formatPlayTime shows minutes and seconds only and does not cap minutes: 125000 ms is
        // 02:05, 3660000 ms is 61:00.
        assertEquals("02:05", VoiceTimeUtils.formatPlayTime(125000));
        assertEquals("61:00", VoiceTimeUtils.formatPlayTime(3660000));
    }
}
