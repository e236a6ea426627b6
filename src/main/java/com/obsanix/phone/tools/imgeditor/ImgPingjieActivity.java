/*
 * Collects pictures in a list that is shared with the thumbnail adapter, shows the current one as
 * a preview, and lets the user delete it. The stitch step copies the list and runs stitch on a
 * background thread. stitch probes every size, picks one common width, and draws each picture
 * scaled to its aspect-correct height into a single white-backed bitmap saved as a JPEG. The
 * result is decoded back at a reduced sample size for the preview.
 */
package com.obsanix.phone.tools.imgeditor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.databinding.ActImgpingjieBinding;
import com.obsanix.phone.tools.imgeditor.adapter.ImgSnlAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stitches several images into one long image. Started by AddAppData.
 * The pictures are scaled to one width (the narrowest, at most MAX_WIDTH) and joined top to bottom.
 */
public class ImgPingjieActivity extends ImgPickActivity {
    /**
     * Caps the output width even when every picture is wider.
     */
    static final int MAX_WIDTH = 1080;
    /** Longest side of the preview bitmap, below the usual texture limit. */
    private static final int PREVIEW_MAX = 4096;

    private ActImgpingjieBinding binding;
    /**
     * The adapter receives this same list, so edits made here followed by notifyDataSetChanged in
     * refresh update the thumbnails.
     */
    private final List<String> paths = new ArrayList<>();
    private ImgSnlAdapter adapter;
    /**
     * Stops a second stitch from starting while one runs; it is only read and written on the UI
     * thread.
     */
    private boolean working;

    @Override
    public int getLayoutRes() {
        return R.layout.act_imgpingjie;
    }

    @Override
    protected String getTitleText() {
        return "拼接长图";
    }

    @Override
    protected boolean allowMultiple() {
        return true;
    }

    @Override
    protected void initData() {
        binding = ActImgpingjieBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        adapter = new ImgSnlAdapter(this, paths);
        binding.rvSmall.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.rvSmall.setAdapter(adapter);
        refresh();
    }

    @Override
    protected void initListener() {
        super.initListener();
        adapter.setItemClickListener(position -> {
            adapter.setmCurrentIndex(position);
            refresh();
        });
        binding.ivDelete.setOnClickListener(v -> {
            if (paths.isEmpty()) {
                Toast.makeText(this, "请先添加图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // Removes the current picture, then clamps the index. With three pictures and index 2,
            // the list shrinks to two and the index becomes min(2, 1) = 1; an empty list gives
            // index 0.
            paths.remove(adapter.getmCurrentIndex());
            adapter.setmCurrentIndex(Math.min(adapter.getmCurrentIndex(), Math.max(paths.size() - 1, 0)));
            refresh();
        });
        binding.btnHecheng.setOnClickListener(v -> hecheng());
    }

    @Override
    protected void onImagePicked(String path) {
        paths.add(path);
        // The newest picture becomes the current one.
        adapter.setmCurrentIndex(paths.size() - 1);
        refresh();
    }

    /** Thumbnails, index and preview follow the current picture. */
    private void refresh() {
        adapter.notifyDataSetChanged();
        int index = adapter.getmCurrentIndex();
        // The counter is one-based, for example "2/5".
        binding.tvIndex.setText(paths.isEmpty() ? "0/0" : (index + 1) + "/" + paths.size());
        show(binding.ivNosnl, paths.isEmpty());
        show(binding.ivDelete, !paths.isEmpty());
        if (paths.isEmpty()) {
            binding.ivLong.setImageResource(R.mipmap.no_img);
        } else {
            binding.ivLong.setImageURI(Uri.fromFile(new File(paths.get(index))));
            binding.rvSmall.scrollToPosition(index);
        }
    }

    private void hecheng() {
        if (paths.size() < 2) {
            Toast.makeText(this, "请至少添加两张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (working) {
            return;
        }
        working = true;
        // The snapshot keeps deletions made during the background work from changing what is
        // stitched.
        final List<String> sources = new ArrayList<>(paths);
        final String out = App.getDownloadDir("pingjie") + "pingjie_" + System.currentTimeMillis() + ".jpg";
        Toast.makeText(this, "正在合成…", Toast.LENGTH_SHORT).show();
        new Thread(() -> {
            final boolean ok = stitch(sources, out);
            runOnUiThread(() -> {
                working = false;
                if (!ok) {
                    Toast.makeText(this, "合成失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                int[] size = imageSize(out);
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Doubles the step until the height fits the preview limit: 10000 px tall gives
                // 5000 at step 2, still over 4096, so step 4 gives 2500.
                while (size[1] / options.inSampleSize > PREVIEW_MAX) {
                    options.inSampleSize *= 2;
                }
                binding.ivLong.setImageBitmap(BitmapFactory.decodeFile(out, options));
                Toast.makeText(this, "长图已保存到" + out, Toast.LENGTH_LONG).show();
            });
        }).start();
    }

    /**
     * Scales every picture to the common width and draws them top to bottom into one JPEG at out.
     * Returns false when a picture can no longer be read or the file cannot be written.
     */
    static boolean stitch(List<String> sources, String out) {
        // The common width is the narrowest picture, capped at MAX_WIDTH: widths 1440 and 720 give
        // 720, while widths 2000 and 1500 give 1080.
        int width = MAX_WIDTH;
        List<int[]> sizes = new ArrayList<>();
        for (String path : sources) {
            int[] size = imageSize(path);
            // Any unreadable picture aborts the whole stitch before the large bitmap is allocated.
            if (size[0] <= 0) {
                return false;
            }
            sizes.add(size);
            width = Math.min(width, size[0]);
        }
        int height = 0;
        for (int[] size : sizes) {
            height += scaledHeight(size, width);
        }
        // The full result is held in memory at 4 bytes per pixel, width times the summed heights.
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The white fill gives the JPEG, which has no alpha, a defined background.
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        int top = 0;
        for (int i = 0; i < sources.size(); i++) {
            int[] size = sizes.get(i);
            int h = scaledHeight(size, width);
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Decodes at a power-of-two step that stays at least the target size, and drawBitmap
            // then scales the rest of the way into the destination Rect.
            options.inSampleSize = sampleSize(size, width, h);
            Bitmap picture = BitmapFactory.decodeFile(sources.get(i), options);
            if (picture == null) {
                result.recycle();
                return false;
            }
            canvas.drawBitmap(picture, null, new Rect(0, top, width, top + h), paint);
            picture.recycle();
            top += h;
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            return result.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            return false;
        } finally {
            // The result bitmap is recycled after compressing, whether the write succeeded or
            // failed.
            result.recycle();
        }
    }

    /**
     * Keeps the aspect ratio at the new width: 1440x2560 at width 720 gives 1280. The minimum of 1
     * keeps very wide pictures from getting a zero height.
     */
    static int scaledHeight(int[] size, int width) {
        return Math.max(1, Math.round(size[1] * (float) width / size[0]));
    }
}
