/*
 * Lets the user either pick a picture from the gallery or start on a blank canvas, and hands the
 * choice to DoodleActivity for a result. When the editor returns, the saved image is shown in img
 * and its path in img_path. initListener replaces the base class's listener setup without calling
 * it, so only the top bar, ll_selector and ll_tuya get click handlers here.
 */
package com.obsanix.phone.tools.hhb;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.databinding.ActivityHhbBinding;
import com.obsanix.phone.tools.imgeditor.ImgPickActivity;

import java.io.File;

/**
 * The doodle board. Started by AddAppData.
 * ll_selector picks a picture to draw on, ll_tuya starts on a blank canvas; the editor
 * (DoodleActivity) returns the saved image, shown in img with its path in img_path.
 */
public class HhbActivity extends ImgPickActivity {
    /**
     * This request code is kept apart from the base class's codes 101 to 103, so both
     * onActivityResult handlers can see every result and each acts only on its own code.
     */
    private static final int REQ_DOODLE = 201;

    private ActivityHhbBinding binding;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_hhb;
    }

    @Override
    protected String getTitleText() {
        return "画板涂鸦";
    }

    @Override
    protected void initData() {
        // Binds to the view already inflated into the content frame, the layout from getLayoutRes,
        // rather than inflating a second copy.
        binding = ActivityHhbBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void initListener() {
        ((TextView) findViewById(R.id.tv_title)).setText(getTitleText());
        findViewById(R.id.iv_return).setOnClickListener(v -> finish());
        // Goes through the base class's picker, whose result ends in onImagePicked below.
        binding.llSelector.setOnClickListener(v -> openGallery());
        // Without the image-path extra the editor gets no source picture, which gives the blank
        // canvas.
        binding.llTuya.setOnClickListener(v -> startActivityForResult(new Intent(this, DoodleActivity.class), REQ_DOODLE));
    }

    @Override
    protected void onImagePicked(String path) {
        startActivityForResult(new Intent(this, DoodleActivity.class).putExtra(DoodleActivity.EXTRA_IMAGE_PATH, path), REQ_DOODLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor or a missing result intent leaves the current image and path
        // unchanged.
        if (requestCode == REQ_DOODLE && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra(DoodleActivity.KEY_IMAGE_PATH);
            binding.img.setImageURI(Uri.fromFile(new File(path)));
            binding.imgPath.setText(path);
        }
    }
}
