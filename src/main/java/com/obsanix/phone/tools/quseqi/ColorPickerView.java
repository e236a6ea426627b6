// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.quseqi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The colour palette. Used in layout act_quseqi (ActQuseqiBinding).
 */
public class ColorPickerView extends FrameLayout {

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
