// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pdfturn;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress ring. Used in layout download_circle_dialog_layout (DownloadCircleDialogLayoutBinding).
 */
public class DownloadCircleView extends View {

    public DownloadCircleView(Context context) {
        super(context);
    }

    public DownloadCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
