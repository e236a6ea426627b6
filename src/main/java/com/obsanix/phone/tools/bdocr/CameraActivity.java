/*
 * onCreate reads the output path and derives from it a second file for the camera's full-size
 * photo. onClick starts either the camera, which writes through a FileProvider URI, or the content
 * picker. onActivityResult reads the chosen picture into memory, and savePicture decodes it at a
 * reduced size, applies its EXIF rotation and writes the JPEG. Only on success is the original
 * recorded in ResultScanActivity and the result screen started.
 */
package com.obsanix.phone.tools.bdocr;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.bdocr.ui.ResultScanActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Takes or picks the photo to recognise. Started by OcrActivity, ImageSBActivity and ResultScanActivity
 * with the extras "outputFilePath" (where the JPEG goes) and "contentType". The system camera
 * writes the photo next to the output file; a picked one comes from the system's picker. The
 * picture is turned upright, scaled to at most 2048 px a side, saved as JPEG to the output file
 * and handed to ResultScanActivity as "imagePath".
 */
public class CameraActivity extends Activity implements View.OnClickListener {

    private static final int REQUEST_TAKE = 1;
    private static final int REQUEST_PICK = 2;
    private static final int MAX_SIDE = 2048;

    private String outputFilePath;
    private File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_camera);
        outputFilePath = getIntent().getStringExtra("outputFilePath");
        // Drops a trailing .jpg and adds _original.jpg, so /x/scan.jpg gives /x/scan_original.jpg.
        // A path that does not end in .jpg is kept whole, so a.png gives a.png_original.jpg.
        photoFile = new File(outputFilePath.replaceAll("\\.jpg$", "") + "_original.jpg");
        findViewById(R.id.btn_take).setOnClickListener(this);
        findViewById(R.id.btn_pick).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.btn_take) {
                // The authority must match a FileProvider declared as the package name plus
                // .fileprovider, with photoFile's folder among its paths.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_TAKE);
            } else {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_PICK);
            }
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.dont_have_camera_app, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri picked = requestCode == REQUEST_PICK && data != null ? data.getData() : null;
        // A cancelled result, or a pick with no URI, returns quietly and leaves this screen open.
        if (resultCode != RESULT_OK || (requestCode == REQUEST_PICK && picked == null)) {
            return;
        }
        try (InputStream in = requestCode == REQUEST_TAKE ? new FileInputStream(photoFile)
                : getContentResolver().openInputStream(picked)) {
            // The whole picture is read into bytes because it is decoded twice and its EXIF data
            // is read once more, each time from the start.
            if (!savePicture(readAll(in))) {
                Toast.makeText(this, R.string.cant_found_select_image, Toast.LENGTH_SHORT).show();
                return;
            }
        } catch (IOException | SecurityException e) {
            Toast.makeText(this, R.string.cant_found_select_image, Toast.LENGTH_SHORT).show();
            return;
        }
        // For a pick the original is the content URI string; for a photo it is the file path.
        ResultScanActivity.setOriginalImage(picked != null ? picked.toString() : photoFile.getAbsolutePath());
        startActivity(new Intent(this, ResultScanActivity.class).putExtra("imagePath", outputFilePath));
        finish();
    }

    /** Decodes the picture, turns it upright and writes it as JPEG; false when it is no picture. */
    private boolean savePicture(byte[] bytes) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the longer side fits, using integer division: 4000 by 3000
        // gives 4000 > 2048, so the size becomes 2, then 2000 fits and the bitmap is 2000 by 1500.
        // If the bounds could not be read, outWidth is -1, the loop stops at 1 and the decode
        // below returns null.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return false;
        }
        // The decoded bitmap ignores the EXIF orientation, so the rotation is read from the
        // original bytes; with no orientation tag it is 0 and nothing is turned.
        int degree = new ExifInterface(new ByteArrayInputStream(bytes)).getRotationDegrees();
        if (degree != 0) {
            bitmap = ResultScanActivity.rotateBitmap(degree, bitmap);
        }
        try (FileOutputStream out = new FileOutputStream(outputFilePath)) {
            // Overwrites the output file at quality 90. A false from compress makes the caller
            // show the could-not-find toast.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    /**
     * Copies in 8 KB chunks until read returns -1; the caller's try block closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int n;
        while ((n = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
