/*
 * Hosts a web page in an X5WebView and connects it to the device: a progress bar, navigation
 * buttons and an address field drive the view, upload requests from the page go to the system
 * picker, and downloads from the page are fetched again over OkHttp on a worker thread. Each
 * download gets a free file name and is recorded as type 1 before any byte arrives. It becomes
 * type 0 once complete, and the user is then offered to open it in TbsActivity. The two upload
 * callbacks are held from the chooser request until onActivityResult answers and clears them.
 */
package com.obsanix.phone.tools.pdfturn;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.obsanix.phone.tools.App;
import com.obsanix.phone.tools.databinding.ActPdfBrowserBinding;
import com.obsanix.phone.tools.databinding.DownloadCircleDialogLayoutBinding;
import com.obsanix.phone.tools.pdfread.FileWordUtil;
import com.obsanix.phone.tools.pdfread.TbsActivity;
import com.obsanix.phone.tools.util.NetUtils;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import org.litepal.crud.DataSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * The converter web page (extras "name", "isllq", "pingbi", "url"), in an X5WebView: progress,
 * back/forward/home/refresh, the page's file chooser, and its downloads, which are saved under the
 * app's "pdf" folder and recorded as Conversionfile rows for "my documents". Started by
 * PdfTurnActivity.
 */
public class PdfBrowserActivity extends AppCompatActivity implements DownloadListener {

    /**
     * Lets onActivityResult tell the picker's answer apart from other results.
     */
    private static final int REQUEST_FILE = 1;

    private ActPdfBrowserBinding binding;
    private X5WebView webView;
    private String homeUrl;
    /**
     * Callback of the older single-file chooser; set in openFileChooser, answered and cleared in
     * onActivityResult.
     */
    private ValueCallback<Uri> uploadFile;
    /**
     * Callback of onShowFileChooser, which expects an array of URIs.
     */
    private ValueCallback<Uri[]> uploadFiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPdfBrowserBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra("name"));
        // Kept for the home button. Typed addresses and download URLs also pass through
        // NetUtils.toServer.
        homeUrl = NetUtils.toServer(getIntent().getStringExtra("url"));
        // "isllq" 1 is the browser mode with its address bar.
        binding.toolbar1.setVisibility("1".equals(getIntent().getStringExtra("isllq")) ? View.VISIBLE : View.INVISIBLE);
        binding.bannerContainer.setVisibility(View.GONE);

        webView = new X5WebView(this);
        binding.webView1.addView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                binding.progressBar1.setProgress(progress);
                // The bar hides when the page reports 100 and shows again when a new load reports
                // less.
                binding.progressBar1.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> callback, String acceptType, String capture) {
                uploadFile = callback;
                pickFile();
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                uploadFiles = callback;
                pickFile();
                // Returning true tells the web view that the callback will be answered, which
                // onActivityResult does.
                return true;
            }
        });
        webView.setDownloadListener(this);
        webView.loadUrl(homeUrl);

        binding.ivReturn.setOnClickListener(v -> onBackPressed());
        binding.btnRefresh.setOnClickListener(v -> webView.reload());
        binding.btnBack1.setOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
            }
        });
        binding.btnForward1.setOnClickListener(v -> {
            if (webView.canGoForward()) {
                webView.goForward();
            }
        });
        binding.btnHome1.setOnClickListener(v -> webView.loadUrl(homeUrl));
        binding.btnGo1.setOnClickListener(v -> {
            String url = binding.editUrl1.getText().toString().trim();
            if (url.isEmpty()) {
                App.showToast("请输入网址");
                return;
            }
            webView.loadUrl(NetUtils.toServer(url.contains("://") ? url : "http://" + url));
        });
        binding.ivClosead.setOnClickListener(v -> binding.bannerContainer.setVisibility(View.GONE));
    }

    /** The system's picker for the file the page asks for. */
    private void pickFile() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes leave the pending callbacks untouched.
        if (requestCode != REQUEST_FILE) {
            return;
        }
        // A cancelled pick answers null, so that the page can ask again.
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // Both callbacks are checked because either chooser path may have started the pick. For
        // the newer one, a picked URI is wrapped in a one-element array.
        if (uploadFiles != null) {
            uploadFiles.onReceiveValue(uri == null ? null : new Uri[]{uri});
        }
        if (uploadFile != null) {
            uploadFile.onReceiveValue(uri);
        }
        // Cleared so that a later result cannot reach a callback that has already been answered.
        uploadFiles = null;
        uploadFile = null;
    }

    /**
     * The page offers a file: it is downloaded with a progress ring, saved, recorded (type 1 until
     * it is complete), and then offered for opening.
     */
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // URLUtil.guessFileName builds the name from the URL, Content-Disposition and MIME type.
        // freeFile then makes it unique both on disk and among the recorded rows.
        File file = freeFile(App.getDownloadDir("pdf"), URLUtil.guessFileName(url, contentDisposition, mimetype));
        String name = file.getName();
        // The row is written before the download starts, so the list shows the file as unfinished
        // while it runs. A failed download leaves the row at type 1.
        Conversionfile record = DataPdfHelper.add(name, file.getAbsolutePath(), 1);

        DownloadCircleDialogLayoutBinding progress = DownloadCircleDialogLayoutBinding.inflate(getLayoutInflater());
        progress.ivLogo.setImageResource(FileWordUtil.getFileIconByPath(name));
        Dialog dialog = new Dialog(this);
        dialog.setContentView(progress.getRoot());
        // The user cannot dismiss it; only the worker thread closes it, through runOnUiThread.
        dialog.setCancelable(false);
        dialog.show();

        // The network read runs off the main thread, and every view change is posted back with
        // runOnUiThread.
        new Thread(() -> {
            // Each buffer read posts its own UI update with the current percentage.
            boolean done = download(url, file, contentLength, percent -> runOnUiThread(() -> {
                progress.circleView.setProgress(percent);
                progress.tvMsg.setText("正在下载... " + percent + "%");
            }));
            if (done) {
                // Marks the row as openable; saving the already saved record updates that row
                // instead of adding another.
                record.setType(0);
                record.save();
            }
            runOnUiThread(() -> {
                dialog.dismiss();
                if (!done) {
                    App.showToast("下载失败");
                } else if (!isFinishing()) {
                    new AlertDialog.Builder(this).setTitle("下载完成")
                            .setMessage("已保存到“我的文档”：" + name + "，是否打开？")
                            .setPositiveButton("打开", (d, which) -> startActivity(
                                    new Intent(this, TbsActivity.class).putExtra(App.FILE_PATH, file.getAbsolutePath())))
                            .setNegativeButton("取消", null).show();
                }
            });
        }).start();
    }

    /** A file of that name in dir that is neither there nor recorded: report.docx, else report(1).docx, report(2).docx, … */
    private static File freeFile(String dir, String name) {
        // dot is the index of the last '.', or the name's length when there is none. The part
        // after "(i)" is therefore the extension or nothing: "readme" becomes "readme(1)".
        int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
        File file = new File(dir, name);
        // A name counts as taken when the file exists or any Conversionfile row already has that
        // path, so a recorded download whose file is gone still keeps its name. Each try queries
        // the database once.
        for (int i = 1; file.exists() || !DataSupport.where("path = ?", file.getAbsolutePath()).find(Conversionfile.class).isEmpty(); i++) {
            // Every try is built from the original name, so the counter replaces rather than
            // stacks: report(2).docx, not report(1)(2).docx.
            file = new File(dir, name.substring(0, dot) + "(" + i + ")" + name.substring(dot));
        }
        return file;
    }

    interface Progress {
        void onProgress(int percent);
    }

    /** Saves url to file; false when the server or the connection fails. */
    private static boolean download(String url, File file, long contentLength, Progress progress) {
        Request request = new Request.Builder().url(NetUtils.toServer(url)).get().build();
        try (Response response = NetUtils.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return false;
            }
            // The length given by the page is preferred, then the response's own. When neither is
            // positive, no percentages are sent until the final 100.
            long total = contentLength > 0 ? contentLength : response.body().contentLength();
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long read = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        // The multiplication is done in long before dividing, e.g. 4,096 of 16,384
                        // bytes gives 25.
                        progress.onProgress((int) (read * 100 / total));
                    }
                }
            }
            // Sent after the streams close, so the ring reaches 100 even when the size was
            // unknown.
            progress.onProgress(100);
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history and leaves the activity only when there is none.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the web view after the activity has been torn down.
        webView.destroy();
    }
}
