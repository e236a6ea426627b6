/*
 * Lets a subclass activity get an image file path, either from a camera app or from a content
 * picker, and hands that path to handleTakePicture. A dialog click on item 0 calls takeCamera and
 * item 1 calls selectPic. Each starts an activity for result under its own request code.
 * onActivityResult then turns the returned content URI into a file path with
 * HistoryWordHelp.getPicPathFromUri and checks that the file exists. imageFileUri links takeCamera
 * to the camera result: it is set before the capture starts and read back when the capture
 * returns.
 */
package com.obsanix.phone.tools.bdocr.ui;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import com.obsanix.phone.tools.R;

import java.io.File;

/**
 * 此Activity功能：调用相机拍照或选择图片<br>
 * 其子类 Activity 继承此Activity之后，<br>
 * 需要实现handleTakePicture(String filePath)处理获取到的图片路径<br>
 */
public abstract class FrgBasePicture extends Activity implements DialogInterface.OnClickListener {

    /**
     * Request codes that onActivityResult switches on; they must stay distinct from each other.
     */
    public static final int CAMERA_RESULT = 1001;
    public static final int PIC_RESULT = 1002;
    /**
     * This result is read from a "selected_picture_path" string extra rather than from a URI.
     */
    public static final int REQUEST_SELECT_PICTURE = 1003;

    /**
     * MediaStore row created by takeCamera that the camera app writes into; null until takeCamera
     * succeeds.
     */
    private Uri imageFileUri = null;

    protected void showPopupMenu() {
    }

    /** imageFileUri is kept across a recreation while the camera app is open. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("imageFileUri", imageFileUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Without this, a camera result that arrives after the activity was recreated would have
        // no URI to resolve.
        imageFileUri = savedInstanceState.getParcelable("imageFileUri");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results show no message; a cancelled capture's blank image row is
        // deleted.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA_RESULT:
                    // The camera writes into imageFileUri, so the result Intent is not read here;
                    // the path comes from that MediaStore row.
                    String filePath = HistoryWordHelp.getPicPathFromUri(imageFileUri, this);
                    if (new File(filePath).exists()) {
                        handleTakePicture(filePath);
                    } else {
                        Toast.makeText(this, getString(R.string.cant_found_select_image),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case PIC_RESULT:
                    // The picker returns its content URI in data; a URI whose path does not start
                    // with "/external" is used as the file path unchanged.
                    Uri uri = data.getData();
                    String path = HistoryWordHelp.getPicPathFromUri(uri, this);
                    if (new File(path).exists()) {
                        handleTakePicture(path);
                    } else {
                        Toast.makeText(this, getString(R.string.cant_found_select_image),
                                Toast.LENGTH_SHORT).show();
                    }
                    break;
                case REQUEST_SELECT_PICTURE:
                    if (data == null) {
                        return;
                    }
                    String picturePath = data.getStringExtra("selected_picture_path");
                    // This path is passed on without the existence check the other two cases make.
                    handleTakePicture(picturePath);
                    break;
            }
        } else if (requestCode == CAMERA_RESULT && imageFileUri != null) {
            getContentResolver().delete(imageFileUri, null, null);
        }
    }

    /**
     * Called with the camera or picker path only after that file was found on disk.
     */
    public abstract void handleTakePicture(String filePath);

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped dialog item; indexes other than 0 and 1 are ignored.
        switch (which) {
            case 0:
                takeCamera();
                break;
            case 1:
                selectPic();
                break;
            default:
                break;
        }
    }

    protected void takeCamera() {
        ContentValues values = new ContentValues();
        try {
            // Inserting empty ContentValues creates a new image row and returns its URI, which
            // becomes the camera's output target.
            imageFileUri = getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {

        }
        if (imageFileUri != null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri);
            // Starting an intent that no activity can handle would throw, so a toast is shown
            // instead.
            if (HistoryWordHelp.isIntentSafe(this, intent)) {
                startActivityForResult(intent, CAMERA_RESULT);
            } else {
                Toast.makeText(this, getString(R.string.dont_have_camera_app),
                        Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, getString(R.string.cant_insert_album),
                    Toast.LENGTH_SHORT).show();
        }
    }

    private void selectPic() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, PIC_RESULT);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, getString(R.string.cant_insert_album),
                    Toast.LENGTH_SHORT).show();
        }
    }
}
