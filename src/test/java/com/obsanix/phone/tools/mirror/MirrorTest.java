/*
 * Tests the mirror activity against two cameras registered with ShadowCamera before each test: id
 * 0 faces back, mounted at 90 degrees, and id 1 faces front, mounted at 270. Opened from the app
 * tile with the camera permission granted, it opens the front camera once its texture surface
 * arrives, previews at orientation 90 and releases the camera on pause. Opened from a shortcut
 * without the permission, it requests it, stays without a camera when denied and starts previewing
 * once granted. The last test checks the orientation rule directly.
 */
package com.obsanix.phone.tools.mirror;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bean.AddAppData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mirror on Robolectric's stand-in cameras: a back one (0) and a front one (1). */
@RunWith(RobolectricTestRunner.class)
public class MirrorTest {

    private static Camera.CameraInfo info(int facing, int orientation) {
        // Only the facing and the mounting orientation are set, the two fields these tests vary.
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }

    @Before
    public void cameras() {
        // Runs before each test so that both ids are registered when the activity looks for
        // cameras.
        ShadowCamera.addCameraInfo(0, info(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, info(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
    }

    private static void surfaceArrives(MirrorActivity a) {
        ScaleTextureView texture = a.findViewById(R.id.texture_canv3_center);
        // Robolectric draws nothing, so the surface callback is fired by hand with a fresh
        // SurfaceTexture of 400 by 800.
        texture.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 400, 800);
    }

    @Test
    public void fromTheTileItPreviewsTheFrontCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AddAppData.turnEvent(host, AddAppData.APP_MIRROR);
        // Builds the mirror from the exact intent the tile started, so the test follows the same
        // path a user's tap does.
        ActivityController<MirrorActivity> c = Robolectric.buildActivity(MirrorActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        surfaceArrives(c.get());
        // Id 1 is the front camera registered in cameras().
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        Camera camera = c.get().camera;
        assertTrue(shadowOf(camera).isPreviewing());
        // A front camera mounted at 270 on a screen at ROTATION_0 gives 90, matching
        // previewTurnsWithTheScreen.
        assertEquals(90, shadowOf(camera).getDisplayOrientation());
        // Pausing must release the camera.
        c.pause();
        assertTrue(shadowOf(camera).isReleased());
    }

    @Test
    public void fromAShortcutItAsksForTheCamera() {
        // No permission is granted in this test, so the surface alone must not open a camera.
        ActivityController<MirrorActivity> c = Robolectric.buildActivity(MirrorActivity.class,
                AddAppData.getShortCutIntent(RuntimeEnvironment.getApplication(), AddAppData.APP_MIRROR)).setup();
        MirrorActivity a = c.get();
        surfaceArrives(a);
        assertNull(a.camera);
        assertEquals(MirrorActivity.REQUEST_CAMERA, shadowOf(a).getLastRequestedPermission().requestCode);
        String[] camera = {Manifest.permission.CAMERA};
        // A denied result shows the toast and still opens no camera.
        a.onRequestPermissionsResult(MirrorActivity.REQUEST_CAMERA, camera, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("没有摄像头权限，无法使用镜子", ShadowToast.getTextOfLatestToast());
        assertNull(a.camera);

        // The grant is recorded in the shadow application before the result arrives, so a
        // permission check made by the activity itself also passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.onRequestPermissionsResult(MirrorActivity.REQUEST_CAMERA, camera, new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, preview starts without a second surface callback.
        assertTrue(shadowOf(a.camera).isPreviewing());
    }

    @Test
    public void previewTurnsWithTheScreen() {
        Camera.CameraInfo front = info(Camera.CameraInfo.CAMERA_FACING_FRONT, 270);
        Camera.CameraInfo back = info(Camera.CameraInfo.CAMERA_FACING_BACK, 90);
        // Front at 270 and back at 90 give the same values at both screen rotations: 90 upright
        // and 0 turned by 90.
        assertEquals(90, MirrorActivity.displayOrientation(front, Surface.ROTATION_0));
        assertEquals(0, MirrorActivity.displayOrientation(front, Surface.ROTATION_90));
        assertEquals(90, MirrorActivity.displayOrientation(back, Surface.ROTATION_0));
        assertEquals(0, MirrorActivity.displayOrientation(back, Surface.ROTATION_90));
    }
}
