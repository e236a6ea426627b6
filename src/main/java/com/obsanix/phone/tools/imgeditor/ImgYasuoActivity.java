/*
 * Shows the picked picture with its dimensions and file size. On request it writes a compressed
 * JPEG copy to the download folder and shows the result's size and dimensions. compress does the
 * work on the calling thread. It decodes at a power-of-two step and then scales exactly to the
 * target size, so the longer side is at most MAX_SIDE and smaller pictures keep their size.
 */
package com.obsanix.phone.tools.imgeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.databinding.ActImgyasuoBinding;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Compresses an image. Started by AddAppData.
 * The picture is scaled down to at most MAX_SIDE on its longer side and saved as a JPEG of QUALITY.
 */
public class ImgYasuoActivity extends ImgPickActivity {
    static final int MAX_SIDE = 1280;
    static final int QUALITY = 60;

    private ActImgyasuoBinding binding;
    /**
     * Null until a picture is picked; only the latest pick is kept.
     */
    private String path;

    @Override
    public int getLayoutRes() {
        return R.layout.act_imgyasuo;
    }

    @Override
    protected String getTitleText() {
        return "图片压缩";
    }

    @Override
    protected void initData() {
        binding = ActImgyasuoBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
    }

    @Override
    protected void initListener() {
        super.initListener();
        binding.btnHecheng.setOnClickListener(v -> yasuo());
    }

    @Override
    protected void onImagePicked(String path) {
        this.path = path;
        int[] size = imageSize(path);
        binding.ivLong.setImageURI(Uri.fromFile(new File(path)));
        show(binding.ivNosnl, false);
        binding.tvImgsize.setText("图片尺寸：" + size[0] + "×" + size[1]);
        binding.tvYtsize.setText("原图大小：" + formatSize(new File(path).length()));
        // Clears the previous result's size when a new picture arrives.
        binding.tvYssize.setText("压缩后大小：");
    }

    private void yasuo() {
        if (path == null) {
            Toast.makeText(this, "请先选择图片", Toast.LENGTH_SHORT).show();
            return;
        }
        String out = App.getDownloadDir("yasuo") + "yasuo_" + System.currentTimeMillis() + ".jpg";
        int[] size = compress(path, out);
        if (size == null) {
            Toast.makeText(this, "压缩失败", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.ivLong.setImageURI(Uri.fromFile(new File(out)));
        binding.tvYssize.setText("压缩后大小：" + formatSize(new File(out).length()) + "（" + size[0] + "×" + size[1] + "）");
        Toast.makeText(this, "已保存到" + out, Toast.LENGTH_LONG).show();
    }

    /** Writes the compressed copy of path to out; returns its width and height, or null on failure. */
    static int[] compress(String path, String out) {
        int[] size = imageSize(path);
        if (size[0] <= 0) {
            return null;
        }
        // Never scales up. A 4000x3000 picture gives scale 1280/4000 = 0.32 and a target of
        // 1280x960, while an 800x600 picture keeps scale 1.
        float scale = Math.min(1f, MAX_SIDE / (float) Math.max(size[0], size[1]));
        int w = Math.max(1, Math.round(size[0] * scale));
        int h = Math.max(1, Math.round(size[1] * scale));
        BitmapFactory.Options options = new BitmapFactory.Options();
        // For 4000x3000 toward 1280x960, step 2 decodes 2000x1500, since step 4 would give 1000 <
        // 1280, and createScaledBitmap below reduces it exactly.
        options.inSampleSize = sampleSize(size, w, h);
        Bitmap decoded = BitmapFactory.decodeFile(path, options);
        if (decoded == null) {
            return null;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(decoded, w, h, true);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, stream) ? new int[]{w, h} : null;
        } catch (Exception e) {
            return null;
        } finally {
            scaled.recycle();
            decoded.recycle();
        }
    }
}
