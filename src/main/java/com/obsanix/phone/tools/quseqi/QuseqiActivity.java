/*
 * Colour picker screen built on the colorpickerview library through view binding. onCreate links
 * the palette to the alpha and brightness sliders and adds a listener that paints the tile and
 * writes the hex code on each selection. The buttons switch to the HSV wheel, open a gallery
 * picker or copy the shown code. A picked image comes back through onActivityResult and becomes
 * the palette.
 */
package com.obsanix.phone.tools.quseqi;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.databinding.ActQuseqiBinding;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.flag.BubbleFlag;
import com.skydoves.colorpickerview.flag.FlagMode;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import java.io.InputStream;

/**
 * The colour picker (取色器): the HSV palette or a gallery picture as the palette, with alpha and
 * brightness sliders and a bubble flag over the selector. Every selection shows #AARRGGBB and the
 * colour's tile; 复制颜色 copies the code. Started by AddAppData.
 */
public class QuseqiActivity extends AppCompatActivity implements View.OnClickListener {
    /** Request code of the gallery picker. */
    private static final int PICK_IMAGE = 1;

    /**
     * Set in onCreate before any listener is attached; every later method reads views through it.
     */
    private ActQuseqiBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActQuseqiBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ((TextView) findViewById(R.id.tv_title)).setText("取色器");
        BubbleFlag flag = new BubbleFlag(this);
        flag.setFlagMode(FlagMode.FADE);
        binding.colorPickerView.setFlagView(flag);
        binding.colorPickerView.attachAlphaSlider(binding.alphaSlideBar);
        binding.colorPickerView.attachBrightnessSlider(binding.brightnessSlide);
        binding.colorPickerView.setColorListener(new ColorEnvelopeListener() {
            @Override
            public void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
                if (!binding.colorPickerView.isHuePalette()) { // a picture's pixel keeps its own colour, only the alpha slider applies
                    // Rebuilds the colour from the envelope's first argb entry, moved into the top
                    // byte, ORed with the RGB bits of the pure palette colour; << and & bind
                    // tighter than |. Example: 0x80 with pure colour 0xFF336699 gives 0x80336699.
                    envelope = new ColorEnvelope(envelope.getArgb()[0] << 24 | binding.colorPickerView.getPureColor() & 0xFFFFFF);
                }
                binding.alphaTileView.setPaintColor(envelope.getColor());
                // The copy button reads the code back from this view.
                binding.textView.setText("#" + envelope.getHexCode());
            }
        });
        findViewById(R.id.iv_return).setOnClickListener(this);
        binding.btnTuku.setOnClickListener(this);
        binding.btnTsb.setOnClickListener(this);
        binding.btnCopy.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.btn_tsb:
                binding.colorPickerView.setHsvPaletteDrawable();
                break;
            case R.id.btn_tuku:
                // Any app that serves images may answer; when none can, startActivityForResult
                // throws and a toast is shown instead.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                try {
                    startActivityForResult(intent, PICK_IMAGE);
                } catch (Exception e) {
                    Toast.makeText(this, "无法打开图库", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.btn_copy:
                String code = binding.textView.getText().toString();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the text as shown, # included.
                cm.setPrimaryClip(ClipData.newPlainText("SJGJXClip", code));
                Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips other requests, cancelled picks and results without a content Uri.
        if (requestCode != PICK_IMAGE || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap picture = null;
        // try-with-resources closes the stream even when decoding fails; any exception leaves
        // picture null, which leads to the toast below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            picture = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (picture == null) {
            Toast.makeText(this, getString(R.string.cant_found_select_image), Toast.LENGTH_SHORT).show();
            return;
        }
        // The picture stays the palette until the tsb button brings back the HSV wheel.
        binding.colorPickerView.setPaletteDrawable(new BitmapDrawable(getResources(), picture));
    }
}
