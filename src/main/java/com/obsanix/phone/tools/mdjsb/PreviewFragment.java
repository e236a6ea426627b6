/*
 * Renders Markdown into the preview WebView whenever a ContentChangedEvent arrives on the default
 * EventBus, listening only between onStart and onStop. The subscription is sticky, so if an event
 * was posted as sticky, the latest one is delivered again on registering, and the page shows the
 * current text as soon as it becomes visible.
 */
package com.obsanix.phone.tools.mdjsb;

import android.webkit.WebView;

import com.obsanix.phone.tools.R;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Preview page of the notebook (fragment_preview): renders the editor's Markdown to HTML in a
 * WebView each time the content changes.
 */
public class PreviewFragment extends BaseFragment1 {

    /**
     * The parser and renderer are built once in static fields and shared by every instance of the
     * fragment.
     */
    private static final Parser PARSER = Parser.builder().build();
    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().build();

    private WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public void initView() {
        super.initView();
        // onContentChanged draws into webView, which is set only here.
        webView = view.findViewById(R.id.markdown_content);
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregistering before super.onStop keeps events from reaching a stopped fragment.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onContentChanged(ContentChangedEvent event) {
        webView.loadDataWithBaseURL(null, toHtml(event.content), "text/html", "UTF-8", null);
    }

    /**
     * Wraps the rendered fragment in a minimal page whose meta charset matches the UTF-8 passed to
     * loadDataWithBaseURL; for example, "# Hi" becomes "<h1>Hi</h1>" inside the body.
     */
    static String toHtml(String markdown) {
        return "<html><head><meta charset=\"utf-8\"></head><body>"
                + RENDERER.render(PARSER.parse(markdown)) + "</body></html>";
    }
}
