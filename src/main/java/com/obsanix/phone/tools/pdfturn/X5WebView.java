// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pdfturn;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebView;

/**
 * The Tencent X5 web view. Used in layout filechooser_layout (FilechooserLayoutBinding).
 */
public class X5WebView extends WebView {

    public X5WebView(Context context) {
        super(context);
    }

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
