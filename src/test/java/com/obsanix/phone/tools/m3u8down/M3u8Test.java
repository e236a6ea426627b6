/*
 * Robolectric tests of M3U8DownActivity against StandInServer, started before and stopped after
 * each test, and of M3u8Playlist.parse. Downloads begin by filling et_url and clicking btn_down;
 * await then polls the looper until a toast appears, since the download finishes on other threads.
 * Saved .ts content is compared byte for byte with three plain segments from M3u8StandIn, which
 * both the master and the AES-128 playlists must produce. VideoFile rows hold the title, the file
 * path in getUrl and a time string.
 */
package com.obsanix.phone.tools.m3u8down;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.FileProviderCache;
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
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.M3u8StandIn;
import standin.StandInServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * M3U8 download against the stand-in (plain through a master playlist, and AES-128), the
 * downloaded list with rename and delete, bad addresses, and the playlist rules.
 */
@RunWith(RobolectricTestRunner.class)
public class M3u8Test {

    /**
     * A new server for each test, stopped in stopServer.
     */
    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        FileProviderCache.clear();
        server = StandInServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls up to 400 times at 25 ms, about ten seconds, idling the looper each time so posted
        // results reach the UI; the final check fails with a message if the condition never became
        // true.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue("no answer in time", done.getAsBoolean());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String download(Activity a, String url) throws Exception {
        // Resets the toasts first so the wait ends on this download's toast, not one left from an
        // earlier call, and returns its text.
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_url)).setText(url);
        a.findViewById(R.id.btn_down).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Segments 0 to 2 of the "plain" stream in order, the bytes a complete download must equal.
     */
    private static byte[] plainStream() throws IOException {
        ByteArrayOutputStream expected = new ByteArrayOutputStream();
        for (int i = 0; i < 3; i++) {
            expected.write(M3u8StandIn.segment("plain", i));
        }
        return expected.toByteArray();
    }

    @Test
    public void downloadsMasterAndEncryptedPlaylists() throws Exception {
        Activity a = Robolectric.buildActivity(M3U8DownActivity.class).setup().visible().get();
        assertEquals("M3U8下载", text(a.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("下载完成", download(a, server.base() + "/m3u8/master.m3u8"));
        // A finished download leaves the progress text at 100%.
        assertEquals("100%", text(a.getWindow().getDecorView(), R.id.tv_progress));
        assertEquals("下载完成", download(a, server.base() + "/m3u8/enc.m3u8"));

        List<VideoFile> files = DataSupport.order("id asc").find(VideoFile.class);
        assertEquals(2, files.size());
        // Ordering by id ascending follows download order, and each title starts with the
        // playlist's base name and an underscore.
        assertTrue(files.get(0).getTilte().startsWith("master_"));
        assertTrue(files.get(1).getTilte().startsWith("enc_"));
        // the master playlist's best variant (plain.m3u8), and the same stream decrypted
        assertArrayEquals(plainStream(), Files.readAllBytes(new File(files.get(0).getUrl()).toPath()));
        assertArrayEquals(plainStream(), Files.readAllBytes(new File(files.get(1).getUrl()).toPath()));
    }

    @Test
    public void listRenameAndDelete() throws Exception {
        File file = new File(App.getDownloadDir("M3u8") + "clip.ts");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(plainStream());
        }
        // The file and its row exist before the activity is built, so its list loads them.
        new VideoFile("clip", file.getAbsolutePath(), "2026-12-17 10:00:00").save();
        Activity a = Robolectric.buildActivity(M3U8DownActivity.class).setup().visible().get();
        RecyclerView rv = a.findViewById(R.id.xreyclerview);
        // Exact 480x800 specs give the rows a real size before layout creates them.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        View row = rv.getChildAt(0);
        assertEquals("clip", text(row, R.id.tv_title));
        assertEquals("2026-12-17 10:00:00", text(row, R.id.tv_time));

        row.performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ShadowLooper.idleMainLooper();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("holiday");
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        VideoFile renamed = DataSupport.order("id asc").find(VideoFile.class).get(0);
        assertEquals("holiday", renamed.getTilte());
        assertTrue(renamed.getUrl().endsWith("/holiday.ts") && new File(renamed.getUrl()).exists());
        // Renaming moves the file to holiday.ts, deletes clip.ts and updates both title and path
        // in the same row.
        assertFalse(file.exists());
        // Laid out again to pick up the row rebuilt after the rename.
        rv.layout(0, 0, 480, 800);
        row = rv.getChildAt(0);
        assertEquals("holiday", text(row, R.id.tv_title));

        row.performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(DataSupport.order("id asc").find(VideoFile.class).isEmpty());
        assertFalse(new File(renamed.getUrl()).exists());
        // With no rows left, swipeRefreshView is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.swipeRefreshView).getVisibility());
    }

    @Test
    public void badAddressesSaySo() throws Exception {
        Activity a = Robolectric.buildActivity(M3U8DownActivity.class).setup().visible().get();
        ((EditText) a.findViewById(R.id.et_url)).setText("not a url");
        a.findViewById(R.id.btn_down).performClick();
        // A text that is not an address is refused at once, without waiting for a reply.
        assertEquals("请输入正确的m3u8地址", ShadowToast.getTextOfLatestToast());
        // A missing playlist reports the HTTP status in the failure toast.
        assertTrue(download(a, server.base() + "/m3u8/none.m3u8").startsWith("下载失败：HTTP 404"));
        // A page that is not a playlist fails with its own message.
        assertTrue(download(a, server.base() + "/privacy.jsp").startsWith("下载失败：不是m3u8播放列表"));
        assertTrue(DataSupport.order("id asc").find(VideoFile.class).isEmpty());
        // No failed attempt leaves a row or a file behind.
        assertEquals(0, new File(App.getDownloadDir("M3u8")).list().length);
    }

    @Test
    public void playlistRules() throws Exception {
        // BANDWIDTH is read whatever the attribute order and despite the comma inside quoted
        // CODECS; the highest, 2000, wins, and its root-relative /hi/index.m3u8 resolves against
        // the host, dropping /v/.
        M3u8Playlist master = M3u8Playlist.parse("#EXTM3U\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=900,CODECS=\"a,b\"\nmid/index.m3u8\n"
                + "#EXT-X-STREAM-INF:CODECS=\"a,b\",BANDWIDTH=2000\n/hi/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=100\nhttp://other.example/lo.m3u8\n", "http://h.example/v/master.m3u8");
        assertTrue(master.isMaster());
        assertEquals("http://h.example/hi/index.m3u8", master.bestVariant().uri);
        // Variants keep playlist order, and a relative URI resolves against the playlist's
        // directory.
        assertEquals("http://h.example/v/mid/index.m3u8", master.variants.get(0).uri);

        // Lines ending in CRLF parse the same as LF.
        M3u8Playlist media = M3u8Playlist.parse("#EXTM3U\r\n#EXT-X-MEDIA-SEQUENCE:7\r\n"
                + "#EXTINF:2,\r\na.ts\r\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"k.key\"\r\n#EXTINF:2,\r\nb.ts\r\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"/k2\",IV=0x0102\r\n#EXTINF:2,\r\nc.ts\r\n"
                + "#EXT-X-KEY:METHOD=NONE\r\n#EXTINF:2,\r\nd.ts\r\n#EXT-X-ENDLIST\r\n", "http://h.example/v/x.m3u8");
        assertFalse(media.isMaster());
        assertEquals(4, media.segments.size());
        // A segment before any key line has no key.
        assertNull(media.segments.get(0).keyUri);
        assertEquals("http://h.example/v/k.key", media.segments.get(1).keyUri);
        // Without an IV attribute the IV is the segment's sequence number as a 16-byte big-endian
        // value: media sequence 7 plus index 1 gives 8 in the last byte.
        byte[] iv = new byte[16];
        iv[15] = 8; // the sequence number of the second segment
        assertArrayEquals(iv, media.segments.get(1).iv);
        // An explicit IV=0x0102 is right-aligned in 16 bytes, ending in 01 02.
        iv[14] = 1;
        iv[15] = 2;
        assertArrayEquals(iv, media.segments.get(2).iv);
        // A key URI starting with / resolves against the host.
        assertEquals("http://h.example/k2", media.segments.get(2).keyUri);
        // METHOD=NONE clears the key for the segments after it.
        assertNull(media.segments.get(3).keyUri);

        // An HTML page and a SAMPLE-AES key must both make parse throw IOException; fail is
        // reached only if parse returns.
        for (String bad : Arrays.asList("<html></html>", "#EXTM3U\n#EXT-X-KEY:METHOD=SAMPLE-AES,URI=\"k\"\n")) {
            try {
                M3u8Playlist.parse(bad, "http://h.example/x.m3u8");
                fail("must throw: " + bad);
            } catch (IOException expected) {
            }
        }
    }
}
