package com.obsanix.phone.tools;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the device's cameras as the start command sees them: Robolectric's camera (which
 * sends no frames), printing the camera that the app opens, the preview it starts and the release,
 * e.g. "camera opened: 1 (front)". Used through @Config(shadows=...).
 */
@Implements(Camera.class)
public class CameraStandIn extends ShadowCamera {
    private int id;

    @Implementation
    protected static Camera open() {
        return open(0);
    }

    @Implementation
    protected static Camera open(int cameraId) {
        Camera camera = ShadowCamera.open(cameraId);
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        ((CameraStandIn) org.robolectric.shadow.api.Shadow.extract(camera)).id = cameraId;
        System.out.println("camera opened: " + cameraId + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? " (front)" : " (back)"));
        return camera;
    }

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        System.out.println("camera " + id + ": preview started, turned " + getDisplayOrientation() + "°");
    }

    @Override
    @Implementation
    protected void release() {
        if (!isReleased()) { // also called when the camera object is collected
            System.out.println("camera " + id + ": released");
        }
        super.release();
    }
}
