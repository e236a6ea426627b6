package com.obsanix.phone.tools.pdfread;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.databinding.ActivityTbsBinding;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.util.Locale;

/**
 * Shows one local document (extra App.FILE_PATH) in the TBS reader. Where the reader cannot open
 * it (its core is downloaded from Tencent at run time and is absent offline), the file goes to the
 * system's viewer through the FileProvider. Started by LocalFileActivity and TransformFileActivity.
 */
public class TbsActivity extends AppCompatActivity implements TbsReaderView.ReaderCallback {

    private TbsReaderView readerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTbsBinding binding = ActivityTbsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String path = getIntent().getStringExtra(App.FILE_PATH);
        File file = new File(path);
        binding.tvTitle.setText(file.getName());
        binding.ivReturn.setOnClickListener(v -> finish());

        String ext = extension(file.getName());
        try {
            readerView = new TbsReaderView(this, this);
            binding.tbsView.addView(readerView, new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
            if (readerView.preOpen(ext, false)) {
                File temp = new File(getCacheDir(), "TbsReaderTemp");
                temp.mkdirs();
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, path);
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getAbsolutePath());
                readerView.openFile(bundle);
                return;
            }
        } catch (RuntimeException | IllegalAccessError e) {
            // Thrown where the reader does not run on this device.
            e.printStackTrace();
        }
        openWithSystem(file, ext);
    }

    /** Hands the file to another app that views it, and closes this screen. */
    private void openWithSystem(File file, String ext) {
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, mime == null ? "*/*" : mime)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            App.showToast("没有可以打开此文件的应用");
        }
        finish();
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    @Override
    public void onCallBackAction(Integer actionType, Object args, Object result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (readerView != null) {
            readerView.onStop();
        }
    }
}
