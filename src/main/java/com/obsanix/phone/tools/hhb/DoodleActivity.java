/*
 * Runs the drawing editor screen. It loads the picture named in the intent, downscaled, or a blank
 * canvas the size of the screen, places a DoodleView in the container and wires the toolbar
 * buttons to that view. The view calls back through onChange, which runs refresh to repaint the
 * button states, and through the place listener, which opens the text or sticker dialog at the
 * tapped picture point. Colour, texture and brush size come from a dialog and reach the view
 * through setColor and the main size seekbar. Finishing renders the view to a PNG and returns its
 * path as the result; leaving with unsaved changes asks first.
 */
package com.obsanix.phone.tools.hhb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.databinding.DoodleColorSelectorDialogBinding;
import com.obsanix.phone.tools.databinding.DoodleCreateBitmapBinding;
import com.obsanix.phone.tools.databinding.DoodleCreateTextBinding;
import com.obsanix.phone.tools.databinding.DoodleDialogBinding;
import com.obsanix.phone.tools.databinding.DoodleImageselectorItemBinding;
import com.obsanix.phone.tools.databinding.DoodleLayoutBinding;
import com.obsanix.phone.tools.databinding.DoodleLayoutImageSelectorBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The doodle editor (doodle_layout), the app's own in place of the Doodle library (cn.hzw.doodle) that
 * no registry serves: draws on the picture at EXTRA_IMAGE_PATH, or on a blank white
 * canvas without one, and on finish saves a PNG under the app's folder and returns its path in
 * KEY_IMAGE_PATH.
 */
public class DoodleActivity extends AppCompatActivity {
    /**
     * Intent extra with the file path to edit; when it is absent the canvas is blank.
     */
    public static final String EXTRA_IMAGE_PATH = "image_path";
    /**
     * Result extra holding the saved PNG's path, set only together with RESULT_OK.
     */
    public static final String KEY_IMAGE_PATH = "key_image_path";
    /**
     * Colour swatches in dialog order; colorDialog adds two texture swatches after these.
     */
    static final int[] COLORS = {Color.RED, 0xFFFF9800, Color.YELLOW, Color.GREEN, Color.BLUE, 0xFF9C27B0, Color.BLACK, Color.WHITE};
    /**
     * Background for the active pen, shape or select button; 0 clears it.
     */
    private static final int ACTIVE = 0x66FFFFFF;

    DoodleLayoutBinding binding;
    DoodleView doodle;
    /**
     * Last dialog opened through show; each new dialog replaces the reference.
     */
    Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DoodleLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A null bitmap means the file could not be decoded; the screen closes at once and leaves
        // doodle null, a case onBackPressed also checks.
        Bitmap image = loadImage(getIntent().getStringExtra(EXTRA_IMAGE_PATH));
        if (image == null) {
            Toast.makeText(this, "无法读取该图片", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        doodle = new DoodleView(this, image);
        // -1 for both sides is MATCH_PARENT, so the canvas fills the container.
        binding.doodleContainer.addView(doodle, new ViewGroup.LayoutParams(-1, -1));
        // Changes in the view repaint the toolbar state through refresh.
        doodle.setOnChange(this::refresh);
        // Text and sticker pens don't draw: a tap reports its picture coordinates here, and the
        // text pen opens the text dialog while any other pen opens the sticker picker.
        doodle.setOnPlaceListener((pen, x, y) -> {
            if (pen == DoodleView.Pen.TEXT) {
                textDialog(null, x, y);
            } else {
                stickerDialog(x, y);
            }
        });
        initListener();
        // Set after initListener, so when the progress changes the seekbar's listener pushes the
        // size back into the view and fills the size label.
        binding.doodleSeekbarSize.setProgress((int) doodle.getSize());
        refresh();
    }

    /** The picture (at most 2048 px a side), or a white canvas the size of the screen when there is no path. */
    private Bitmap loadImage(String path) {
        // Without a path: a white ARGB canvas matching the display's pixel size.
        if (path == null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            Bitmap blank = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888);
            blank.eraseColor(Color.WHITE);
            return blank;
        }
        // The first pass reads only the dimensions; the second decodes with a power-of-two sample
        // size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        // Doubles the sample until the longest side fits 2048: a 5000 px side gives 5000, 2500 and
        // then 1250, so inSampleSize ends at 4.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        // Returns null when the file can't be decoded; both callers treat that as failure.
        return BitmapFactory.decodeFile(path, options);
    }

    private void initListener() {
        // Buttons are paired with Pen.values() by index, so this array must keep the enum's order
        // (HAND, COPY, ERASER, TEXT, BITMAP, MOSAIC); refresh relies on the same order.
        DoodleView.Pen[] pens = DoodleView.Pen.values();
        View[] penButtons = {binding.btnPenHand, binding.btnPenCopy, binding.btnPenEraser, binding.btnPenText,
                binding.btnPenBitmap, binding.btnPenMosaic};
        for (int i = 0; i < pens.length; i++) {
            DoodleView.Pen pen = pens[i];
            penButtons[i].setOnClickListener(v -> {
                // Picking a pen leaves select mode, and setPen also forgets any copy source.
                doodle.setSelectMode(false);
                doodle.setPen(pen);
                // The copy pen needs a source tap before its first stroke.
                if (pen == DoodleView.Pen.COPY) {
                    Toast.makeText(this, "先点一下要复制的地方，再涂抹", Toast.LENGTH_SHORT).show();
                }
                refresh();
            });
        }
        DoodleView.Shape[] shapes = DoodleView.Shape.values();
        // Paired by index with Shape.values(): HAND_WRITE, ARROW, LINE, HOLL_CIRCLE, FILL_CIRCLE,
        // HOLL_RECT, FILL_RECT.
        View[] shapeButtons = {binding.btnHandWrite, binding.btnArrow, binding.btnLine, binding.btnHollCircle,
                binding.btnFillCircle, binding.btnHollRect, binding.btnFillRect};
        for (int i = 0; i < shapes.length; i++) {
            DoodleView.Shape shape = shapes[i];
            shapeButtons[i].setOnClickListener(v -> {
                doodle.setShape(shape);
                refresh();
            });
        }
        View[] levels = {binding.btnMosaicLevel1, binding.btnMosaicLevel2, binding.btnMosaicLevel3};
        for (int i = 0; i < levels.length; i++) {
            // Levels are 1 to 3 by position; the pressed button goes to full alpha and the other
            // two are dimmed.
            int level = i + 1;
            levels[i].setOnClickListener(v -> {
                doodle.setMosaicLevel(level);
                for (View other : levels) {
                    other.setAlpha(other == v ? 1f : 0.5f);
                }
            });
        }
        // Matches the view's default mosaic level 2: only the middle button starts at full alpha.
        binding.btnMosaicLevel1.setAlpha(0.5f);
        binding.btnMosaicLevel3.setAlpha(0.5f);
        binding.doodleSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is raised to 1, so the brush never gets zero width.
                doodle.setSize(Math.max(1, progress));
                binding.paintSizeText.setText(String.valueOf((int) doodle.getSize()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Undo and redo do nothing when their list is empty; otherwise the view's change callback
        // refreshes the toolbar.
        binding.btnUndo.setOnClickListener(v -> doodle.undo());
        binding.btnRedo.setOnClickListener(v -> doodle.redo());
        // Cycles through 100%, 200% and 400% and recentres the view.
        binding.btnZoomer.setOnClickListener(v -> doodle.nextZoom());
        binding.btnSetColorContainer.setOnClickListener(v -> colorDialog());
        binding.btnSetColor.setOnClickListener(v -> colorDialog());
        // Toggling select mode clears the selection, and refresh then highlights this button
        // instead of the pen.
        binding.doodleBtnBrushEdit.setOnClickListener(v -> doodle.setSelectMode(!doodle.isSelectMode()));
        // Only texts are edited; for a selected sticker this does nothing. The edit container is
        // shown only while something is selected, so getSelected is non-null here.
        binding.doodleSelectableEdit.setOnClickListener(v -> {
            if (doodle.getSelected().text != null) {
                textDialog(doodle.getSelected().text, 0, 0);
            }
        });
        // Remove and reorder act on the current selection.
        binding.doodleSelectableRemove.setOnClickListener(v -> doodle.removeSelected());
        binding.doodleSelectableTop.setOnClickListener(v -> doodle.reorderSelected(true));
        binding.doodleSelectableBottom.setOnClickListener(v -> doodle.reorderSelected(false));
        binding.doodleTitleBar.doodleBtnBack.setOnClickListener(v -> onBackPressed());
        binding.doodleTitleBar.doodleBtnFinish.setOnClickListener(v -> save());
        binding.doodleTitleBar.doodleBtnRotate.setOnClickListener(v -> doodle.rotate());
        // Hides or shows the tool panel and dims this button while the panel is hidden.
        binding.doodleTitleBar.doodleBtnHidePanel.setOnClickListener(v -> {
            boolean shown = binding.doodlePanel.getVisibility() == View.VISIBLE;
            binding.doodlePanel.setVisibility(shown ? View.GONE : View.VISIBLE);
            v.setAlpha(shown ? 0.5f : 1f);
        });
    }

    /** The buttons show the current pen, shape, colour, zoom and selection. */
    private void refresh() {
        // Pen buttons are highlighted by ordinal, and none is highlighted while in select mode.
        View[] pens = {binding.btnPenHand, binding.btnPenCopy, binding.btnPenEraser, binding.btnPenText,
                binding.btnPenBitmap, binding.btnPenMosaic};
        for (int i = 0; i < pens.length; i++) {
            pens[i].setBackgroundColor(!doodle.isSelectMode() && doodle.getPen().ordinal() == i ? ACTIVE : 0);
        }
        View[] shapes = {binding.btnHandWrite, binding.btnArrow, binding.btnLine, binding.btnHollCircle,
                binding.btnFillCircle, binding.btnHollRect, binding.btnFillRect};
        for (int i = 0; i < shapes.length; i++) {
            shapes[i].setBackgroundColor(doodle.getShape().ordinal() == i ? ACTIVE : 0);
        }
        // Shapes don't apply to text and stickers, so their row is hidden for those two pens.
        boolean shapesApply = doodle.getPen() != DoodleView.Pen.TEXT && doodle.getPen() != DoodleView.Pen.BITMAP;
        binding.shapeContainer.setVisibility(shapesApply ? View.VISIBLE : View.GONE);
        binding.mosaicMenu.setVisibility(doodle.getPen() == DoodleView.Pen.MOSAIC ? View.VISIBLE : View.GONE);
        binding.btnSetColor.setBackgroundColor(doodle.getColor());
        binding.doodleBtnBrushEdit.setBackgroundColor(doodle.isSelectMode() ? ACTIVE : 0);
        // The selection tools appear only while an item is picked.
        binding.doodleSelectableEditContainer.setVisibility(doodle.getSelected() != null ? View.VISIBLE : View.GONE);
        // A zoom of 2 shows as 200%.
        binding.itemScale.setText(Math.round(doodle.getZoom() * 100) + "%");
    }

    /**
     * Keeps the new dialog in the dialog field and returns it; the no-title feature has to be
     * requested before setContentView.
     */
    private Dialog show(View content) {
        dialog = new Dialog(this);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        dialog.show();
        return dialog;
    }

    /** Adds a text at x,y, or with old set, edits the selected text. */
    private void textDialog(String old, float x, float y) {
        DoodleCreateTextBinding text = DoodleCreateTextBinding.inflate(getLayoutInflater());
        text.doodleSelectableEdit.setText(old);
        Dialog d = show(text.getRoot());
        text.doodleTextCancelBtn.setOnClickListener(v -> d.dismiss());
        text.doodleTextEnterBtn.setOnClickListener(v -> {
            // Input is trimmed; an empty entry shows a toast and keeps the dialog open.
            String value = text.doodleSelectableEdit.getText().toString().trim();
            if (value.isEmpty()) {
                Toast.makeText(this, "请输入文字", Toast.LENGTH_SHORT).show();
                return;
            }
            // With old set, x and y are unused and the selected text is replaced; otherwise a new
            // text is placed at the tapped point.
            if (old != null) {
                doodle.editSelectedText(value);
            } else {
                doodle.addText(value, x, y);
            }
            d.dismiss();
        });
    }

    /** Colour swatches, two textures and the size; applied on 确定. */
    private void colorDialog() {
        DoodleColorSelectorDialogBinding c = DoodleColorSelectorDialogBinding.inflate(getLayoutInflater());
        // One-element arrays let the click lambdas change the pending colour and texture; nothing
        // reaches the view until the confirm button.
        final int[] chosen = {doodle.getColor()};
        final Shader[] shader = {null};
        // Swatches are 32 dp square, with a margin of an eighth of a side.
        int side = (int) (32 * getResources().getDisplayMetrics().density);
        List<View> swatches = new ArrayList<>();
        // Indexes 0 to 7 are the COLORS swatches; 8 and 9 are the two textures, which go into the
        // shader container.
        for (int i = 0; i < COLORS.length + 2; i++) {
            View swatch = new View(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(side, side);
            params.setMargins(side / 8, side / 8, side / 8, side / 8);
            final Bitmap texture = i < COLORS.length ? null : texture(i - COLORS.length);
            // A texture swatch records black as its colour, but its shader is what shows when
            // drawing.
            final int color = i < COLORS.length ? COLORS[i] : Color.BLACK;
            if (texture == null) {
                swatch.setBackgroundColor(color);
            } else {
                swatch.setBackground(new android.graphics.drawable.BitmapDrawable(getResources(), texture));
            }
            // Only the colour swatch equal to the current colour starts highlighted; texture
            // swatches always start dimmed.
            swatch.setAlpha(texture == null && color == chosen[0] ? 1f : 0.4f);
            swatch.setOnClickListener(v -> {
                chosen[0] = color;
                // Picking a colour clears the texture; picking a texture builds a shader that
                // repeats its 16 px tile.
                shader[0] = texture == null ? null : new BitmapShader(texture, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                // All ten swatches share one list, so a pick in either row dims the other row too.
                for (View other : swatches) {
                    other.setAlpha(other == v ? 1f : 0.4f);
                }
            });
            swatches.add(swatch);
            (texture == null ? c.doodleColorSelectorContainer : c.doodleShaderContainer).addView(swatch, params);
        }
        // The dialog's seekbar and text start at the current brush size; dragging updates the
        // text, and the text is what confirm reads.
        c.doodleSeekbarSize.setProgress((int) doodle.getSize());
        c.doodleTxtviewSize.setText(String.valueOf((int) doodle.getSize()));
        c.doodleSeekbarSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Changes made by stepSize arrive with fromUser false and are skipped, since
                // stepSize sets the text itself.
                if (fromUser) {
                    c.doodleTxtviewSize.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        c.doodleTxtviewAdd.setOnClickListener(v -> stepSize(c, 1));
        c.doodleTxtviewReduce.setOnClickListener(v -> stepSize(c, -1));
        Dialog d = show(c.getRoot());
        c.dialogEnterBtn02.setOnClickListener(v -> d.dismiss());
        // On confirm, a size that is out of range or not a number keeps the dialog open with a
        // toast.
        c.dialogEnterBtn01.setOnClickListener(v -> {
            int size = dialogSize(c);
            if (size < 1) {
                Toast.makeText(this, "画笔大小须在1到" + c.doodleSeekbarSize.getMax() + "之间", Toast.LENGTH_SHORT).show();
                return;
            }
            // Colour and shader go straight to the view; the size goes through the main seekbar,
            // whose listener calls setSize.
            doodle.setColor(chosen[0], shader[0]);
            binding.doodleSeekbarSize.setProgress(size);
            d.dismiss();
            // setColor does not fire the change callback, so refresh is needed to show the new
            // colour.
            refresh();
        });
    }

    /**
     * Parses the size text: a number above the seekbar's max, or text that isn't a number, gives
     * -1; zero and negatives come back unchanged, and the confirm check rejects anything below 1.
     */
    private static int dialogSize(DoodleColorSelectorDialogBinding c) {
        try {
            int size = Integer.parseInt(c.doodleTxtviewSize.getText().toString().trim());
            return size <= c.doodleSeekbarSize.getMax() ? size : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void stepSize(DoodleColorSelectorDialogBinding c, int step) {
        // Treats an invalid text as 1, adds the step and clamps to 1..max: an empty field plus 1
        // gives 2, and 1 minus 1 stays at 1.
        int size = Math.max(1, Math.min(c.doodleSeekbarSize.getMax(), Math.max(dialogSize(c), 1) + step));
        c.doodleTxtviewSize.setText(String.valueOf(size));
        c.doodleSeekbarSize.setProgress(size);
    }

    /** Texture 0: red and white stripes; 1: a black and yellow checker. */
    private static Bitmap texture(int which) {
        Bitmap bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        canvas.drawColor(which == 0 ? Color.WHITE : Color.YELLOW);
        paint.setColor(which == 0 ? Color.RED : Color.BLACK);
        if (which == 0) {
            // Top half red over white; when tiled this gives horizontal stripes 8 px wide.
            canvas.drawRect(0, 0, 16, 8, paint);
        } else {
            // Two opposite black quarters on yellow form the checker when repeated.
            canvas.drawRect(0, 0, 8, 8, paint);
            canvas.drawRect(8, 8, 16, 16, paint);
        }
        return bitmap;
    }

    /** Pictures to stick on: the device's images and the doodles saved before. */
    private List<String> stickerPaths() {
        List<String> paths = new ArrayList<>();
        // The DATA column of every external image, newest first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            // A null cursor just skips the media images.
            while (cursor != null && cursor.moveToNext()) {
                paths.add(cursor.getString(0));
            }
        } catch (Exception e) {
            // no media store: only the saved doodles
        }
        // Then the files in the doodle folder; listFiles returns null when the folder is missing
        // or can't be read.
        File[] saved = new File(App.getDownloadDir("doodle")).listFiles();
        if (saved != null) {
            for (File file : saved) {
                paths.add(file.getAbsolutePath());
            }
        }
        return paths;
    }

    private void stickerDialog(float x, float y) {
        List<String> paths = stickerPaths();
        // With no images at all, no dialog opens.
        if (paths.isEmpty()) {
            Toast.makeText(this, "没有可用的图片", Toast.LENGTH_SHORT).show();
            return;
        }
        DoodleCreateBitmapBinding outer = DoodleCreateBitmapBinding.inflate(getLayoutInflater());
        // The selector layout is inflated straight into the outer dialog's container.
        DoodleLayoutImageSelectorBinding selector = DoodleLayoutImageSelectorBinding.inflate(getLayoutInflater(),
                outer.doodleImageSelectorContainer, true);
        // Index of the chosen image, -1 until one is tapped.
        final int[] picked = {-1};
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public Object getItem(int position) {
                return paths.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound rather than inflated again.
                DoodleImageselectorItemBinding item = convertView == null
                        ? DoodleImageselectorItemBinding.inflate(getLayoutInflater(), parent, false)
                        : DoodleImageselectorItemBinding.bind(convertView);
                Glide.with(DoodleActivity.this).load(new File(paths.get(position))).into(item.doodleImage);
                // Only the picked row shows its check mark; a tap records the index and redraws
                // the list.
                item.doodleImageSelected.setVisibility(position == picked[0] ? View.VISIBLE : View.GONE);
                item.getRoot().setOnClickListener(v -> {
                    picked[0] = position;
                    notifyDataSetChanged();
                });
                return item.getRoot();
            }
        };
        selector.doodleListImage.setAdapter(adapter);
        Dialog d = show(outer.getRoot());
        selector.btnBack.setOnClickListener(v -> d.dismiss());
        selector.btnEnter.setOnClickListener(v -> {
            // Loads the chosen file with the same 2048 px cap as the main picture; a failed decode
            // counts as no choice.
            Bitmap sticker = picked[0] < 0 ? null : loadImage(paths.get(picked[0]));
            if (sticker == null) {
                Toast.makeText(this, "请选择一张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            // The sticker is placed with its top-left corner at the tapped point.
            doodle.addBitmap(sticker, x, y);
            d.dismiss();
        });
    }

    /** Saves the PNG, returns its path to the caller and closes. */
    void save() {
        // A timestamped name in the doodle folder, which stickerPaths also lists, so saved doodles
        // show up as stickers later.
        String path = App.getDownloadDir("doodle") + "doodle_" + System.currentTimeMillis() + ".png";
        // render draws at picture resolution and applies the rotation, but has no zoom, pan or
        // selection frame.
        Bitmap out = doodle.render();
        try (FileOutputStream stream = new FileOutputStream(path)) {
            out.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_IMAGE_PATH, path));
        finish();
    }

    /** Unchanged: close. Changed: ask whether to save first. */
    @Override
    public void onBackPressed() {
        // doodle is null when loading failed in onCreate. Undoing every item with no rotation
        // counts as unchanged, so back then closes directly.
        if (doodle == null || !doodle.isModified()) {
            super.onBackPressed();
            return;
        }
        DoodleDialogBinding ask = DoodleDialogBinding.inflate(getLayoutInflater());
        ask.dialogTitle.setText("提示");
        ask.dialogEnterMsg.setText("涂鸦尚未保存，是否保存？");
        ask.dialogEnterBtn01.setText("保存");
        ask.dialogEnterBtn02.setText("不保存");
        Dialog d = show(ask.getRoot());
        // save finishes the activity itself; if saving fails the editor stays open.
        ask.dialogEnterBtn01.setOnClickListener(v -> {
            d.dismiss();
            save();
        });
        // Leaves without setting a result.
        ask.dialogEnterBtn02.setOnClickListener(v -> {
            d.dismiss();
            finish();
        });
    }
}
