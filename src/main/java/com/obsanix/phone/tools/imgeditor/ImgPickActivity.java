/*
 * Shared picking flow for the image tools. Subclasses supply the title and onImagePicked, and can
 * opt into multi-select through allowMultiple. Gallery results arrive as content URIs and are
 * copied into the cache by copyAndAccept. Camera captures are written straight to cameraFile
 * through a FileProvider URI. Both paths end in accept, which calls onImagePicked only for files
 * whose bounds decode. The static helpers handle size probing, sample-step selection, byte
 * formatting and visibility for the subclasses in this package.
 */
package com.obsanix.phone.tools.imgeditor;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.FileUtil;

import java.io.File;
import java.io.InputStream;

/**
 * The part the image tools share: the top bar, btn_photo (the system's picture picker) and
 * btn_camera (the camera app, after the CAMERA permission). Each picture arrives as a local file in
 * the cache, which is what ImgSnlAdapter and the decoders read.
 */
public abstract class ImgPickActivity extends BaseActivity {
    private static final int REQ_PHOTO = 101;
    private static final int REQ_CAMERA = 102;
    private static final int REQ_CAMERA_PERMISSION = 103;

    /**
     * Set just before the camera is launched and read back in onActivityResult for REQ_CAMERA,
     * since the capture writes to this file rather than returning data.
     */
    private File cameraFile;

    protected abstract String getTitleText();

    /** A picture was picked or taken; path is a decodable image file. */
    protected abstract void onImagePicked(String path);

    @Override
    protected void initListener() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        findViewById(R.id.btn_photo).setOnClickListener(v -> openGallery());
        findViewById(R.id.btn_camera).setOnClickListener(v -> openCamera());
    }

    /**
     * When true, the picker may return several images, and each one reaches onImagePicked
     * separately, in order.
     */
    protected boolean allowMultiple() {
        return false;
    }

    protected void openGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple());
        try {
            startActivityForResult(intent, REQ_PHOTO);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
        }
    }

    private void openCamera() {
        // Without the permission this asks for it and returns; onRequestPermissionsResult calls
        // openCamera again once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQ_CAMERA_PERMISSION);
            return;
        }
        // A timestamped name gives each capture its own file; the FileProvider URI plus the
        // write-grant flag let the camera app write into the app's private cache.
        cameraFile = new File(getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQ_CAMERA);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQ_CAMERA_PERMISSION) {
            return;
        }
        // An empty grantResults array, as Android gives for a cancelled request, counts as a
        // refusal.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // The camera's result intent is not read, because the picture is already in cameraFile.
        if (requestCode == REQ_CAMERA && cameraFile != null) {
            accept(cameraFile);
        } else if (requestCode == REQ_PHOTO && data != null) {
            // Multi-select results come in ClipData; a single pick may come only through getData.
            // Checking ClipData first keeps one picture from being handled twice.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    copyAndAccept(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                copyAndAccept(data.getData());
            }
        }
    }

    private void copyAndAccept(Uri uri) {
        // nanoTime keeps the names distinct when several items are copied in the same loop.
        File file = new File(getCacheDir(), "pick_" + System.nanoTime() + ".img");
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            FileUtil.readInputStream(file.getAbsolutePath(), in);
        } catch (Exception e) {
            // A failed copy deletes the partial file, so accept below finds no readable image and
            // shows its message instead of passing on a broken file.
            file.delete();
        }
        accept(file);
    }

    private void accept(File file) {
        // outWidth is -1 when the bounds cannot be decoded, which covers missing, empty and
        // non-image files.
        if (imageSize(file.getAbsolutePath())[0] <= 0) {
            file.delete();
            Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
            return;
        }
        onImagePicked(file.getAbsolutePath());
    }

    /** Width and height of an image file without decoding it; -1 when it is no image. */
    static int[] imageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /** The largest power-of-two step that keeps both sides at least minW by minH. */
    static int sampleSize(int[] size, int minW, int minH) {
        int sample = 1;
        while (size[0] / (sample * 2) >= minW && size[1] / (sample * 2) >= minH) {
            sample *= 2;
        }
        return sample;
    }

    /**
     * Values of 1 MiB and above use MB with two decimals, smaller ones KB with one: 1536 bytes
     * gives "1.5 KB" and 2097152 gives "2.00 MB".
     */
    static String formatSize(long bytes) {
        return bytes >= 1024 * 1024 ? String.format("%.2f MB", bytes / 1048576f) : String.format("%.1f KB", bytes / 1024f);
    }

    static void show(View view, boolean shown) {
        view.setVisibility(shown ? View.VISIBLE : View.GONE);
    }
}
