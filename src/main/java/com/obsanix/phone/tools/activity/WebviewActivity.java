/*
 * initData sets up the WebView with JavaScript and DOM storage, a plain WebViewClient, and a
 * WebChromeClient that drives the progress bar and the title. It then loads the url extra after
 * passing it through NetUtils.toServer. The back key walks the page history before leaving, and
 * onDestroy destroys the WebView.
 */
package com.obsanix.phone.tools.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsanix.phone.tools.R;
import com.obsanix.phone.tools.base.BaseActivity;
import com.obsanix.phone.tools.util.NetUtils;

/**
 * Shows the page of the String extra "url"; the bar shows the load progress and back steps back
 * through the pages.
 */
public class WebviewActivity extends BaseActivity {

    TextView tv_title;
    ImageView iv_return;
    ProgressBar progressbar;
    WebView webview;

    @Override
    public int getLayoutRes() {
        return R.layout.act_webview;
    }

    @Override
    protected void initData() {
        tv_title = findViewById(R.id.tv_title);
        iv_return = findViewById(R.id.iv_return);
        progressbar = findViewById(R.id.progressbar);
        webview = findViewById(R.id.webview);

        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Links open inside this page, not in an outside browser.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. The bar stays visible with that value until it
                // reaches 100, and then it is hidden.
                if (newProgress >= 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title replaces the bar text, so a caller cannot set it.
                tv_title.setText(title);
            }
        });

        String url = getIntent().getStringExtra("url");
        // Without the extra nothing loads and the page stays blank.
        if (url != null) {
            webview.loadUrl(NetUtils.toServer(url));
        }
    }

    @Override
    protected void initListener() {
        // The arrow closes the screen at once, unlike the back key, which first steps back through
        // the history.
        iv_return.setOnClickListener(v -> finish());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only when there is no earlier page does the key fall through to the default, which
        // closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.destroy();
        }
        super.onDestroy();
    }
}
