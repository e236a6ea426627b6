/*
 * Exercises stitching in ImgPingjieActivity and compression in ImgYasuoActivity with native
 * graphics. pick answers btn_photo's GET_CONTENT request with a file Uri, and picture writes a PNG
 * of a given size into the temporary folder. It adds seeded random noise when the file must
 * compress poorly. Saved outputs are located from toast text after its prefix and measured with
 * ImgPickActivity.imageSize; the stitched result arrives later, so waitForToast polls for it. The
 * last test covers the camera permission request and reads back the picture written to the capture
 * Uri.
 */
package com.obsanix.phone.tools.imgeditor;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImgToolsTest {

    @Before
    public void forgetFileProviderRoots() throws Exception {
        FileProviderCache.clear();
    }
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void stitchesPicturesAtOneWidthTopToBottom() throws Exception {
        ImgPingjieActivity activity = Robolectric.setupActivity(ImgPingjieActivity.class);
        pick(activity, picture(400, 300, false));
        pick(activity, picture(200, 500, false));
        pick(activity, picture(300, 300, false));
        // The index reads current/total, and after three picks the last picture is current.
        assertEquals("3/3", text(activity, R.id.tv_index));

        activity.findViewById(R.id.btn_hecheng).performClick();
        String toast = waitForToast("长图已保存到");
        // The saved path is the toast text after its prefix.
        int[] size = ImgPickActivity.imageSize(toast.substring("长图已保存到".length()));
        // narrowest width 200: 400x300 -> 200x150, 200x500 stays, 300x300 -> 200x200
        assertEquals(200, size[0]);
        // 150 + 500 + 200 gives a height of 850.
        assertEquals(150 + 500 + 200, size[1]);

        activity.findViewById(R.id.iv_delete).performClick();
        // Deleting one picture leaves two, and the index moves to 2/2.
        assertEquals("2/2", text(activity, R.id.tv_index));
    }

    @Test
    public void compressesToASmallerScaledJpeg() throws Exception {
        ImgYasuoActivity activity = Robolectric.setupActivity(ImgYasuoActivity.class);
        // Noise keeps the PNG large, so the JPEG is clearly smaller.
        File original = picture(1600, 1200, true);
        pick(activity, original);
        assertEquals("图片尺寸：1600×1200", text(activity, R.id.tv_imgsize));

        activity.findViewById(R.id.btn_hecheng).performClick();
        // Compression reports through a toast that is read at once, with no polling.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("已保存到".length()));
        assertTrue(saved.length() > 0 && saved.length() < original.length());
        int[] size = ImgPickActivity.imageSize(saved.getPath());
        // 1600×1200 is scaled to 1280×960, a factor of 0.8 with the aspect ratio kept.
        assertEquals(1280, size[0]);
        assertEquals(960, size[1]);
        assertTrue(text(activity, R.id.tv_yssize).endsWith("（1280×960）"));
    }

    @Test
    public void emptyOrUnreadableSelectionIsRefused() throws Exception {
        ImgPingjieActivity pingjie = Robolectric.setupActivity(ImgPingjieActivity.class);
        // Deleting with nothing selected only shows a toast.
        pingjie.findViewById(R.id.iv_delete).performClick();
        assertEquals("请先添加图片", ShadowToast.getTextOfLatestToast());
        // An empty file with a .png name cannot be decoded and is refused.
        File notAPicture = folder.newFile("note.png");
        pick(pingjie, notAPicture);
        assertEquals("无法读取该图片", ShadowToast.getTextOfLatestToast());
        pick(pingjie, picture(100, 100, false));
        assertEquals("1/1", text(pingjie, R.id.tv_index));
        pingjie.findViewById(R.id.btn_hecheng).performClick();
        // A single picture is not enough to stitch.
        assertEquals("请至少添加两张图片", ShadowToast.getTextOfLatestToast());

        ImgYasuoActivity yasuo = Robolectric.setupActivity(ImgYasuoActivity.class);
        yasuo.findViewById(R.id.btn_hecheng).performClick();
        assertEquals("请先选择图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cameraAsksForPermissionAndTakesThePictureItWrote() throws Exception {
        ImgYasuoActivity activity = Robolectric.setupActivity(ImgYasuoActivity.class);
        String[] camera = {Manifest.permission.CAMERA};
        activity.findViewById(R.id.btn_camera).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is delivered by calling onRequestPermissionsResult directly with the request
        // code the activity used.
        activity.onRequestPermissionsResult(shadowOf(activity).getLastRequestedPermission().requestCode, camera,
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要相机权限才能拍照", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the click goes straight to the capture intent.
        shadowOf(activity.getApplication()).grantPermissions(camera);
        activity.findViewById(R.id.btn_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(output);
        // Writes through the content resolver to the Uri the activity supplied, as a camera app
        // would.
        try (OutputStream stream = activity.getContentResolver().openOutputStream(output)) {
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        // The result carries no data, so the activity must read the picture from its own output
        // Uri.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals("图片尺寸：640×480", text(activity, R.id.tv_imgsize));
    }

    /** Answers btn_photo's picker with the file, as the gallery would. */
    private static void pick(Activity activity, File file) {
        activity.findViewById(R.id.btn_photo).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowLooper.idleMainLooper();
    }

    private File picture(int width, int height, boolean noise) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        if (noise) {
            // Seed 1 gives the same noise, and so the same file sizes, on every run.
            Random random = new Random(1);
            int[] pixels = new int[width * height];
            for (int i = 0; i < pixels.length; i++) {
                // Alpha is forced opaque; nextInt's bound keeps each colour below 0xFFFFFF.
                pixels[i] = 0xFF000000 | random.nextInt(0xFFFFFF);
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        }
        // newFile with no name gives each picture a unique file.
        File file = folder.newFile();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The stitching runs on its own thread; its result arrives as a toast on the main thread. */
    private static String waitForToast(String prefix) throws InterruptedException {
        // Up to 200 rounds of 50 ms, about ten seconds in all; the looper is idled first so a
        // posted toast appears, and toasts without the prefix are skipped.
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            String toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && toast.startsWith(prefix)) {
                return toast;
            }
            Thread.sleep(50);
        }
        // The failure names the last toast seen, to show what arrived instead.
        throw new AssertionError("no toast " + prefix + ", last: " + ShadowToast.getTextOfLatestToast());
    }
}
