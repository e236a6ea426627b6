/*
 * Drives the document list screen and its viewer under Robolectric against files written into the
 * Download folder of external storage, with MediaStore queries answered by the MediaStoreStandIn
 * provider registered in setUp. Each test builds LocalFileActivity or TbsActivity, then checks the
 * RecyclerView rows, the started intents, the dialogs and the toasts. The static helpers write,
 * rows, loaded and filter are package-visible and shared by the tests. The list fills from a load
 * whose result reaches the views only when the main looper is idled, so loaded has to finish
 * before rows is read.
 */
package com.obsanix.phone.tools.pdfread;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.FileProviderCache;
import com.obsanix.phone.tools.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import standin.MediaStoreStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The document reader: the device's documents listed newest first, filtered by type, opened and
 * deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalFileTest {

    /**
     * Download folder under external storage, created in setUp; every test writes its files here.
     */
    private File docs;

    @Before
    public void setUp() throws Exception {
        // Cleared before each test so nothing FileProviderCache keeps from an earlier test carries
        // into this one.
        FileProviderCache.clear();
        // Sends content queries for MediaStore.AUTHORITY to MediaStoreStandIn, so the activity's
        // MediaStore lookups are answered from the files on disk.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // Granted up front so LocalFileActivity loads at once instead of asking; the denial test
        // turns it off again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        docs = new File(Environment.getExternalStorageDirectory(), "Download");
        docs.mkdirs();
    }

    /**
     * Creates or overwrites name in dir, filled with size zero bytes, and sets its modification
     * time, which the list sorts on with the newest first.
     */
    static File write(File dir, String name, int size, long modified) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /**
     * Before measure and layout the RecyclerView has no child views, so it is laid out at 1000 by
     * 4000 pixels first; each bound row's tv_title is then returned in screen order, and only rows
     * that fit in that height are returned.
     */
    static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.xreyclerview);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return names;
    }

    /**
     * Builds and resumes the activity, then polls up to 200 times with 25 ms sleeps, about 5 s,
     * while the swipe-refresh spinner shows, idling the main looper each time so the load result
     * reaches the list; it returns without failing if the spinner never stops.
     */
    static Activity loaded(Class<? extends Activity> type) throws InterruptedException {
        Activity a = Robolectric.buildActivity(type).setup().get();
        for (int i = 0; i < 200 && ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) a.findViewById(R.id.swipeRefreshView)).isRefreshing(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return a;
    }

    /**
     * Opens the type menu from tv_type, taps option id in the newest dialog and idles the looper
     * so the filtered list is in place before rows reads it.
     */
    static void filter(Activity a, int id) {
        a.findViewById(R.id.tv_type).performClick();
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listsFiltersOpensAndDeletes() throws Exception {
        // Rounded down to whole seconds so storage that keeps modification times only to the
        // second cannot change the order of the files.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // Expected newest first: notes, plan, report; tiny.pdf (1024 bytes, the newest) and
        // photo.jpg must both stay out of the list.
        write(docs, "report.pdf", 4096, now - 3000);
        write(docs, "notes.txt", 2048, now - 1000);
        write(docs, "plan.docx", 3000, now - 2000);
        write(docs, "tiny.pdf", 1024, now);
        write(docs, "photo.jpg", 5000, now);

        Activity a = loaded(LocalFileActivity.class);
        assertEquals(List.of("notes.txt", "plan.docx", "report.pdf"), rows(a));
        RecyclerView list = a.findViewById(R.id.xreyclerview);
        // Row 2 is report.pdf: 4096 / 1024 = 4, shown with two decimals as 4.00 KB.
        assertEquals("4.00 KB", ((TextView) list.getChildAt(2).findViewById(R.id.tv_size)).getText().toString());

        // The type label shows the chosen filter; picking Excel when no such file exists leaves
        // the no-data view showing.
        filter(a, R.id.tv_txt);
        assertEquals("仅TXT", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(List.of("notes.txt"), rows(a));
        filter(a, R.id.tv_excel);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nodata).getVisibility());
        filter(a, R.id.tv_pdf);
        assertEquals(List.of("report.pdf"), rows(a));

        // Under the PDF filter only report.pdf is listed, so row 0 opens it in TbsActivity with
        // its absolute path under App.FILE_PATH.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(TbsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(docs, "report.pdf").getAbsolutePath(), open.getStringExtra(App.FILE_PATH));

        // A long press asks for confirmation; the positive button deletes the file, and the loop
        // waits up to about 5 s for the reload to drop it from the rows.
        list.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 200 && rows(a).contains("report.pdf"); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(new File(docs, "report.pdf").exists());
        filter(a, R.id.tv_all);
        assertEquals(List.of("notes.txt", "plan.docx"), rows(a));

        // A row tapped after the reload has read storage but before its result shows is the row seen.
        list.getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs only the next main-looper task, the confirm handling, so the reload result stays
        // queued where idleMainLooper would deliver it.
        ShadowLooper.runMainLooperOneTask();
        LocalFileActivity la = (LocalFileActivity) a;
        // Polls without idling the looper until uiHandler holds message 0; the rows still read
        // notes.txt and plan.docx, so tapping row 1 must open plan.docx.
        for (int i = 0; i < 200 && !la.uiHandler.hasMessages(0); i++) {
            Thread.sleep(25);
        }
        list.getChildAt(1).performClick();
        assertEquals(new File(docs, "plan.docx").getAbsolutePath(), shadowOf(a).getNextStartedActivity().getStringExtra(App.FILE_PATH));
        // Only now is the queued reload delivered, leaving plan.docx as the one row.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("plan.docx"), rows(a));

        a.findViewById(R.id.iv_return).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void deniedStorageIsNotAskedAgain() {
        // With storage denied, the activity requests it with code 101 when created; reporting the
        // denial must show the toast and must not start a second request, which assertSame checks
        // by the last request object staying the same.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity a = Robolectric.buildActivity(LocalFileActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertEquals(101, asked.requestCode);
        a.onRequestPermissionsResult(101, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        assertEquals("没有存储权限，无法读取文档", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerHandsTheFileToTheSystemWithoutTheReaderCore() throws Exception {
        // TbsActivity takes the path from App.FILE_PATH, shows the file name as its title, hands
        // the file on as an ACTION_VIEW intent on a content URI with read permission granted, and
        // finishes itself.
        File file = write(docs, "plan.docx", 3000, System.currentTimeMillis());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TbsActivity.class)
                .putExtra(App.FILE_PATH, file.getAbsolutePath());
        Activity viewer = Robolectric.buildActivity(TbsActivity.class, intent).setup().get();
        assertEquals("plan.docx", ((TextView) viewer.findViewById(R.id.tv_title)).getText().toString());
        Intent view = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        assertTrue(view.getData().getPath().endsWith("/plan.docx"));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(viewer.isFinishing());
    }
}
