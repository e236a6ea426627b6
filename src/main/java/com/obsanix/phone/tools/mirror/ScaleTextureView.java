// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Camera preview of the mirror (act_mirror, id texture_canv3_center).
 */
public class ScaleTextureView extends TextureView {
    public ScaleTextureView(Context context) {
        super(context);
    }

    public ScaleTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
