// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.quseqi.sliders;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The alpha slider. Used in layout act_quseqi (ActQuseqiBinding).
 */
public class AlphaSlideBar extends FrameLayout {

    public AlphaSlideBar(Context context) {
        super(context);
    }

    public AlphaSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
