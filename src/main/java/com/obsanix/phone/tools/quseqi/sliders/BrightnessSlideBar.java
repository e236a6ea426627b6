// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.quseqi.sliders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The brightness slider. Used in layout act_quseqi (ActQuseqiBinding).
 */
public class BrightnessSlideBar extends FrameLayout {

    public BrightnessSlideBar(Context context) {
        super(context);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
