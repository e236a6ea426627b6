/*
 * Protractor screen that can show the back camera's preview behind a ProtractorView. The camera
 * opens only while the toggle is checked, the permission is granted and the surface exists. The
 * toggle listener, the permission result, onResume and surfaceCreated each check these conditions
 * before calling openCamera, which returns at once if a camera is already open. Unchecking,
 * onPause, surfaceDestroyed and a failed open close it. Unchecking the toggle in code also runs
 * the listener, which hides the surface.
 */
package com.obsanix.phone.tools.ruler;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;

/**
 * 量角器: a ProtractorView over the layout. camera_swicth on shows the back camera's preview in
 * surface behind the protractor (after asking for the camera permission); off closes the camera
 * and leaves the plain background.
 */
public class CycleRulerActivity extends BaseActivity implements SurfaceHolder.Callback {
    /**
     * Lets onRequestPermissionsResult tell the camera request from others.
     */
    static final int REQUEST_CAMERA = 1306;

    ToggleButton camera_swicth;
    SurfaceView surface;
    ProtractorView protractorView;
    Camera camera;
    /**
     * True between surfaceCreated and surfaceDestroyed; setPreviewDisplay needs a live surface.
     */
    private boolean surfaceReady;

    @Override
    public int getLayoutRes() {
        return R.layout.act_cycleruler;
    }

    @Override
    protected void initData() {
        camera_swicth = findViewById(R.id.camera_swicth);
        surface = findViewById(R.id.surface);
        // the protractor has no id: take the one the layout holds, else put one over the surface
        ViewGroup parent = (ViewGroup) surface.getParent();
        // If several ProtractorView siblings exist, the last one is kept.
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ProtractorView) {
                protractorView = (ProtractorView) parent.getChildAt(i);
            }
        }
        if (protractorView == null) {
            protractorView = new ProtractorView(this);
            // Inserted just after the surface so it draws above the preview; the toggle is brought
            // to the front to stay above the full-size protractor and keep getting touches.
            parent.addView(protractorView, parent.indexOfChild(surface) + 1,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            camera_swicth.bringToFront();
        }
        camera_swicth.setTextOn("关闭相机");
        camera_swicth.setTextOff("打开相机");
        camera_swicth.setChecked(false);
        surface.getHolder().addCallback(this);
        // While GONE no surface exists; making it VISIBLE creates one and leads to surfaceCreated.
        surface.setVisibility(View.GONE);
    }

    @Override
    protected void initListener() {
        camera_swicth.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    closeCamera();
                    surface.setVisibility(View.GONE);
                } else if (hasCameraPermission()) {
                    showCamera();
                } else {
                    // The answer comes back in onRequestPermissionsResult, which opens the camera
                    // only if the toggle is still checked.
                    ActivityCompat.requestPermissions(CycleRulerActivity.this,
                            new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
                }
            }
        });
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (camera_swicth.isChecked()) {
                showCamera();
            }
        } else {
            Toast.makeText(this, "没有相机权限，无法打开相机", Toast.LENGTH_SHORT).show();
            // Unchecking runs the listener, which hides the surface again.
            camera_swicth.setChecked(false);
        }
    }

    private void showCamera() {
        surface.setVisibility(View.VISIBLE);
        // A surface just made visible is not created yet; surfaceCreated opens the camera then.
        if (surfaceReady) {
            openCamera();
        }
    }

    private void openCamera() {
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() opens the first back-facing camera and returns null when there is
            // none.
            camera = Camera.open();
            if (camera == null) {
                Toast.makeText(this, "没有找到后置相机", Toast.LENGTH_SHORT).show();
                camera_swicth.setChecked(false);
                return;
            }
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(surface.getHolder());
            camera.startPreview();
        } catch (Exception e) {
            closeCamera();
            Toast.makeText(this, "打开相机失败", Toast.LENGTH_SHORT).show();
            // Resetting the toggle runs its listener, which hides the surface.
            camera_swicth.setChecked(false);
        }
    }

    private int displayOrientation() {
        int degrees = 0;
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int sensor = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(0, info);
            sensor = info.orientation;
        } catch (Exception e) {
            // most back cameras are mounted at 90°
        }
        // Adding 360 keeps the result non-negative. Example: sensor 90 in natural portrait gives
        // 90; at ROTATION_90 it gives (90 - 90 + 360) % 360 = 0.
        return (sensor - degrees + 360) % 360;
    }

    private void closeCamera() {
        if (camera != null) {
            // Setting camera back to null lets openCamera open again and makes repeated closes do
            // nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reopens the camera closed in onPause when the toggle is still on.
        if (camera_swicth.isChecked() && surfaceReady && hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        closeCamera();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        surfaceReady = true;
        if (camera_swicth.isChecked() && hasCameraPermission()) {
            openCamera();
        }
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        surfaceReady = false;
        closeCamera();
    }
}
