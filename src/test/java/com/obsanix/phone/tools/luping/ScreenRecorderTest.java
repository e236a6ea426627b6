/*
 * Robolectric tests drive ScreenService through a start intent carrying RESULT_OK and the extras
 * from CaptureStandIn.consent(), then through pause, resume and stop commands and clicks on the
 * floating window. They check that the recorded segments queued in videoList are merged into the
 * first segment's file, saved as one VideoData row and announced with ACTION_RFERSH_DATA. Further
 * tests check the elapsed time shown in the floating view and in ScreenActivity across a pause,
 * and recording under a WindowManager shadow that refuses overlays without the draw right. The
 * last test drives ScreenVideoActivity's list through refresh, rename, delete, play and share.
 * Helpers write real MP4 files with mp4parser, read durations back through MediaMetadataRetriever,
 * and advance the main looper in step with real sleeps.
 */
package com.obsanix.phone.tools.luping;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.CaptureStandIn;
import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.MicStandIn;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.data.VideoData;
import com.obsanix.phone.tools.util.DataSqlHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;
import android.provider.Settings;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The service started with the capture consent's result records through RecordMediator and the
 * stand-in (CaptureStandIn); pause, resume and stop merge the segments into one saved video; and
 * the recordings list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MicStandIn.class, CaptureStandIn.class, CaptureStandIn.Mirror.class, CaptureStandIn.Mp4Writer.class,
        CaptureStandIn.Retriever.class})
public class ScreenRecorderTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Runs before every test, so each one begins with an empty FileProviderCache and freshly
        // installed MicStandIn and CaptureStandIn shadows at a fixed level, whatever an earlier
        // test left behind.
        FileProviderCache.clear();
        MicStandIn.install();
        MicStandIn.level(8000);
        CaptureStandIn.install(() -> null);
    }

    /** A video track of n one-second samples, enough for mp4parser to write and append. */
    static class FakeVideoTrack extends AbstractTrack {
        /**
         * Number of samples; each lasts one second at the 1000 timescale, so n = 3 gives a track
         * of 3000 units, three seconds.
         */
        private final int n;

        FakeVideoTrack(int n) {
            super("vide");
            this.n = n;
        }

        /**
         * Declares the samples as a 16x16 avc1 visual entry, which is all the builder needs to
         * write the sample description box; the four-byte samples carry no decodable picture.
         */
        public SampleDescriptionBox getSampleDescriptionBox() {
            SampleDescriptionBox stsd = new SampleDescriptionBox();
            VisualSampleEntry avc1 = new VisualSampleEntry("avc1");
            avc1.setWidth(16);
            avc1.setHeight(16);
            stsd.addBox(avc1);
            return stsd;
        }

        /**
         * Every sample lasts 1000 units, matching the timescale of 1000 in getTrackMetaData, so
         * each is one second; the array length must equal the sample count from getSamples.
         */
        public long[] getSampleDurations() {
            long[] d = new long[n];
            Arrays.fill(d, 1000);
            return d;
        }

        public TrackMetaData getTrackMetaData() {
            TrackMetaData meta = new TrackMetaData();
            // A timescale of 1000 makes every duration in this track a count of milliseconds.
            meta.setTimescale(1000);
            return meta;
        }

        public String getHandler() {
            return "vide";
        }

        /**
         * Builds n fresh samples on each call; the last byte is the index cast to byte, so samples
         * differ and wrap past 255 (index 300 becomes 44).
         */
        public List<Sample> getSamples() {
            List<Sample> samples = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                samples.add(new SampleImpl(ByteBuffer.wrap(new byte[]{1, 2, 3, (byte) i})));
            }
            return samples;
        }

        public void close() {
        }
    }

    // Writes a one-track MP4 of the given number of one-second samples to path, replacing any file
    // there; writeMp4(dir + "a.mp4", 1) gives a one-second file. The stream, and with it the
    // channel, is closed by try-with-resources.
    static void writeMp4(String path, int samples) throws Exception {
        Movie movie = new Movie();
        movie.addTrack(new FakeVideoTrack(samples));
        Container out = new DefaultMp4Builder().build(movie);
        try (FileOutputStream stream = new FileOutputStream(path)) {
            out.writeContainer(stream.getChannel());
        }
    }

    // Looks up a view by resource name inside the first view added to the WindowManager, which
    // these tests take as the service's floating window; getIdentifier resolves names such as
    // "ll_record" at run time, and get(0) throws if no window was added.
    private static View floatView(String id) {
        WindowManager wm = (WindowManager) App.getInstance().getSystemService(WindowManager.class);
        View layout = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().get(0);
        return layout.findViewById(App.getInstance().getResources().getIdentifier(id, "id", App.getInstance().getPackageName()));
    }

    /** Lets the device's clock and real time (the recorder's threads) run together for ms. */
    private static void record(long ms) throws InterruptedException {
        // Steps in 50 ms slices, so ms is rounded up to a multiple of 50: record(820) runs 17
        // slices, 850 ms. Sleeping lets the recorder's own threads advance in real time while
        // idleFor moves the looper clock by the same amount.
        for (long i = 0; i < ms; i += 50) {
            Thread.sleep(50);
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(50));
        }
    }

    private static long length(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        // The duration key is in milliseconds; if it is absent, extractMetadata gives null and
        // parseLong throws, failing the test.
        return Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    private static Intent command(String action) {
        return new Intent(RuntimeEnvironment.getApplication(), ScreenService.class).setAction(action);
    }

    private static ScreenService started() {
        // Turns on App's setIsopenXF flag before the service starts. create() then startCommand(0,
        // 1) runs onCreate and the first onStartCommand with start id 1, so the commands sent
        // later use ids from 2.
        App.setIsopenXF(RuntimeEnvironment.getApplication(), true);
        Intent start = command(ScreenService.ACTION_START)
                .putExtra(ScreenService.EXTRA_RESULT_CODE, Activity.RESULT_OK).putExtras(CaptureStandIn.consent());
        return Robolectric.buildService(ScreenService.class, start).create().startCommand(0, 1).get();
    }

    @Test
    public void pauseResumeAndStopWhilePausedMergeTheRecordedSegmentsOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ScreenService service = started();
        // The start must leave the service in the foreground with the media-projection type, which
        // Android requires of a service capturing the screen.
        assertTrue(shadowOf(service).getLastForegroundNotification() != null);
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION, service.getForegroundServiceType());

        // 800 ms of recording; the check below accepts a first segment of 700 ms or more, leaving
        // 100 ms for start-up.
        record(800);
        Intent pause = command(ScreenService.ACTION_PASUE);
        service.onStartCommand(pause, 0, 2);     // pause: the first segment is finished and queued
        // Keeps the first segment's path: after stop the merged video is read from this same path,
        // so the merge writes into the first segment's file.
        String first = service.videoList.get(0);
        long part1 = length(first);
        floatView("ll_record").performClick();   // resume: a new segment
        record(1500);
        service.onStartCommand(pause, 0, 3);     // pause again
        assertEquals(2, service.videoList.size());
        long part2 = length(service.videoList.get(1));
        // The 1500 ms second take must yield at least 1300 ms; the message shows both lengths if
        // either is short.
        assertTrue(part1 + " " + part2, part1 >= 700 && part2 >= 1300);

        floatView("ll_end").performClick();      // stop while paused
        // Idles the main looper so the toast and the refresh broadcast posted by the stop are
        // delivered before the checks.
        ShadowLooper.idleMainLooper();
        assertEquals("录制完成", ShadowToast.getTextOfLatestToast());
        Movie merged = MovieCreator.build(first);
        // The merged file must hold a sound track first and a video track second, so merging keeps
        // the microphone audio alongside the picture.
        assertEquals(Arrays.asList("soun", "vide"), Arrays.asList(merged.getTracks().get(0).getHandler(), merged.getTracks().get(1).getHandler()));
        // The merged length must equal the sum within 300 ms; for segments of 790 and 1490 ms it
        // accepts 1980 to 2580.
        assertEquals(part1 + part2, length(first), 300);
        List<VideoData> rows = DataSupport.order("id desc").find(VideoData.class);
        // Exactly one row for the whole session, named after the first segment's file, shows the
        // segments were saved once as a merge and not one by one.
        assertEquals(1, rows.size());
        assertEquals(new File(first).getName(), rows.get(0).getName());
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> ScreenService.ACTION_RFERSH_DATA.equals(i.getAction())));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** In a half-hour zone (India) the elapsed time still starts at 00:00; a pause holds it, a start resumes it. */
    @Test
    public void recordingTimeCountsElapsedSecondsOnceThroughAPauseInAnyZone() throws Exception {
        TimeZone zone = TimeZone.getDefault();
        // Saves the default zone and sets one offset by five and a half hours, restored in
        // finally; a clock that formatted elapsed milliseconds as a wall time in this zone would
        // show 30:02 instead of 00:02.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            ScreenService service = started();
            // Built so its tv_lptime can be checked against the floating view's tv_time.
            ScreenActivity screen = Robolectric.buildActivity(ScreenActivity.class).setup().get();
            // The elapsed-time views are checked only after this command starts the clock ticking.
            service.onStartCommand(command(ScreenService.ACTION_START_UPDATE_TIME), 0, 2);
            record(2000);
            assertEquals("00:02", text(floatView("tv_time")));
            assertEquals("00:02", text(screen.findViewById(R.id.tv_lptime)));
            service.onStartCommand(command(ScreenService.ACTION_PASUE), 0, 3);
            record(2000);
            // Two seconds of pause leave the shown time at 00:02.
            assertEquals("00:02", text(floatView("tv_time")));
            service.onStartCommand(service.mStartIntent, 0, 4);   // start again
            record(2000);
            // Resending the stored start intent resumes the count from 00:02, so two more seconds
            // give 00:04; counting the paused seconds as well would give 00:06.
            assertEquals("00:04", text(floatView("tv_time")));
            assertEquals("00:04", text(screen.findViewById(R.id.tv_lptime)));
            WindowManager wm = (WindowManager) App.getInstance().getSystemService(WindowManager.class);
            assertEquals(2, ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().size()); // one floating, one screen
            // Stops the recording before the default zone is restored.
            service.onStartCommand(command(ScreenService.ACTION_STOP), 0, 5);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** As a device: no window over other apps without the right to draw one. */
    @Implements(className = "android.view.WindowManagerImpl", isInAndroidSdk = false)
    public static class NoOverlayRight extends ShadowWindowManagerImpl {
        @Implementation
        @Override
        public void addView(View view, ViewGroup.LayoutParams params) {
            // Adds the view only when Settings.canDrawOverlays is true for the view's context;
            // otherwise addView throws BadTokenException before anything reaches the shadow's view
            // list.
            if (!Settings.canDrawOverlays(view.getContext())) {
                throw new WindowManager.BadTokenException("permission denied for window type");
            }
            super.addView(view, params);
        }
    }

    @Test
    @Config(shadows = NoOverlayRight.class)
    public void recordingWithoutAFloatingWindowStopsAndARestartWithNoIntentIsIgnored() {
        // Under NoOverlayRight the floating window cannot be added, so this start runs without
        // one.
        ScreenService service = started();
        service.onStartCommand(null, 0, 2);    // the system restarts the sticky service
        service.onStartCommand(command(ScreenService.ACTION_STOP), 0, 3);
        ShadowLooper.idleMainLooper();
        // Stopping after the null-intent restart still ends with the completion toast, so neither
        // the missing window nor the null intent ended the recording by an exception.
        assertEquals("录制完成", ShadowToast.getTextOfLatestToast());
    }

    private static AlertDialog dialog() {
        // Casts to the AppCompat AlertDialog; a platform dialog here would throw
        // ClassCastException.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    // Depth-first search returning the first EditText in child order, or null if there is none;
    // for a view that is not a ViewGroup the loop stops at once.
    private static EditText editIn(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int i) {
        // RecyclerView creates child rows only during layout, so it is measured and laid out at
        // 1000x2000 first; i indexes the laid-out children, not adapter positions.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list.getChildAt(i);
    }

    @Test
    public void listRefreshesOnNewRecordingThenRenamesAndDeletes() throws Exception {
        // Names are appended with plain concatenation, so this relies on the returned directory
        // ending with a separator.
        String dir = App.getDownloadDir("Luping");
        writeMp4(dir + "a.mp4", 1);
        DataSqlHelper.addVideoData("a.mp4", dir + "a.mp4");
        ScreenVideoActivity a = Robolectric.buildActivity(ScreenVideoActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        writeMp4(dir + "b.mp4", 1);
        DataSqlHelper.addVideoData("b.mp4", dir + "b.mp4");
        // The activity's receiver for ACTION_RFERSH_DATA reloads the list; idling the looper
        // delivers it.
        a.sendBroadcast(new Intent(ScreenService.ACTION_RFERSH_DATA));
        ShadowLooper.idleMainLooper();
        list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // The row added last, b.mp4, shows at position 0, so the list is newest first.
        assertEquals("b.mp4", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        row(list, 0).findViewById(R.id.tv_update).performClick();
        ShadowLooper.idleMainLooper();
        EditText name = editIn(dialog().getWindow().getDecorView());
        // A name of a single space counts as empty, and the rename is refused with the empty-name
        // toast.
        name.setText(" ");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("视频名称不能为空", ShadowToast.getTextOfLatestToast());
        row(list, 0).findViewById(R.id.tv_update).performClick();
        ShadowLooper.idleMainLooper();
        (editIn(dialog().getWindow().getDecorView())).setText("clip");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Renaming to "clip" changes the shown name, and the file on disk moves from b.mp4 to
        // clip.mp4.
        assertEquals("clip", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(new File(dir + "clip.mp4").exists());
        assertFalse(new File(dir + "b.mp4").exists());

        row(list, 0).findViewById(R.id.iv_delete).performClick();
        ShadowLooper.idleMainLooper();
        // Deleting asks for confirmation; only the dialog's positive button removes the row and
        // the file.
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(new File(dir + "clip.mp4").exists());
        // One row remains in both the adapter and the database, a.mp4, and clip.mp4 is gone from
        // disk.
        assertEquals(1, DataSupport.order("id desc").find(VideoData.class).size());

        row(list, 0).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // Playback is offered through a content URI of type video/mp4, not a file path.
        assertEquals("content", play.getData().getScheme());
        assertEquals("video/mp4", play.getType());

        row(list, 0).findViewById(R.id.iv_share).performClick();
        // The share button starts a chooser; the ACTION_SEND intent it wraps is read from
        // EXTRA_INTENT.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/mp4", share.getType());
    }
}
