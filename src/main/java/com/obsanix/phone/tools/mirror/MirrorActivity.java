/*
 * Shows a live camera preview on a pinch-zoomable texture through the old android.hardware.Camera
 * API. openCamera only opens a camera when none is held, the texture already has a surface and
 * CAMERA permission is granted. It is called from onResume, from the permission answer and from
 * onSurfaceTextureAvailable, and whichever of these comes last actually opens the camera. onPause
 * and the surface's destruction both release it through closeCamera.
 */
package com.obsanix.phone.tools.mirror;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

import java.io.IOException;

/**
 * 镜子: the front camera's preview, mirrored as the front camera shows it, in a
 * ScaleTextureView that zooms with a pinch. Asks for the camera itself when it is not yet allowed
 * (opened from a shortcut).
 */
public class MirrorActivity extends BaseActivity implements TextureView.SurfaceTextureListener {
    /**
     * Lets onRequestPermissionsResult tell the camera request's answer apart from other requests.
     */
    static final int REQUEST_CAMERA = 803;

    private ScaleTextureView texture;
    /** The preview's surface once the view has one. */
    private SurfaceTexture surface;
    /**
     * Null while no camera is held; openCamera and closeCamera use it as the open flag.
     */
    Camera camera;

    @Override
    public int getLayoutRes() {
        return R.layout.act_mirror;
    }

    @Override
    protected void initData() {
        texture = findViewById(R.id.texture_canv3_center);
        if (!hasPermission()) {
            // Does not wait for the answer; until permission is granted, openCamera returns early
            // and the permission callback retries.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    protected void initListener() {
        texture.setSurfaceTextureListener(this);
        findViewById(R.id.iv_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private boolean hasPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        // An empty grantResults, as when the request is cancelled, counts as a refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "没有摄像头权限，无法使用镜子", Toast.LENGTH_SHORT).show();
        }
    }

    /** Opens the front camera (else the first one) and shows its preview on the surface. */
    private void openCamera() {
        // Makes extra calls harmless while a camera is held, and defers opening until both the
        // surface and the permission are there.
        if (camera != null || surface == null || !hasPermission()) {
            return;
        }
        int count = Camera.getNumberOfCameras();
        if (count == 0) {
            Toast.makeText(this, "没有可用的摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        int cameraId = 0;
        // Scans from the last id down, so among several front cameras the lowest id wins, and with
        // no front camera cameraId stays 0. Example: 0 back, 1 front, 2 front gives 2, then 1.
        for (int i = count - 1; i >= 0; i--) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                cameraId = i;
            }
        }
        // The loop leaves info holding the data of id 0, the last one visited, so it is reloaded
        // for the chosen id.
        Camera.getCameraInfo(cameraId, info);
        try {
            camera = Camera.open(cameraId);
            camera.setDisplayOrientation(displayOrientation(info, getWindowManager().getDefaultDisplay().getRotation()));
            camera.setPreviewTexture(surface);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // Releases a camera that opened before a later step failed and leaves camera null, so
            // a later call can try again.
            closeCamera();
            Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    /** The preview's turn for a camera mounted at info.orientation on a screen turned by rotation. */
    static int displayOrientation(Camera.CameraInfo info, int rotation) {
        // Turns the Surface rotation constant into degrees; any other value counts as 0.
        int degrees = rotation == Surface.ROTATION_90 ? 90 : rotation == Surface.ROTATION_180 ? 180
                : rotation == Surface.ROTATION_270 ? 270 : 0;
        // Example: a front camera at 270 on an unrotated screen gives (360 - 270) % 360 = 90; at
        // 270 with ROTATION_90 it gives (360 - 0) % 360 = 0, which the outer modulo needs.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // the front preview comes mirrored, so it turns the other way
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example: a back camera at 90 with ROTATION_270 gives (90 - 270 + 360) % 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    private void closeCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field lets openCamera open again on the next resume or surface.
            camera = null;
        }
    }

    @Override
    protected void onPause() {
        // Pairs with the open in onResume, so the camera is freed whenever the activity leaves the
        // foreground.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        this.surface = surface;
        openCamera();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        closeCamera();
        this.surface = null;
        // Returning true lets the TextureView release the SurfaceTexture itself; surface was
        // cleared just before, so openCamera waits for a new one.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
