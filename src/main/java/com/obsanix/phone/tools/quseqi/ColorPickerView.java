package com.obsanix.phone.tools.quseqi;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The colour palette: the served library's ColorPickerView (com.github.skydoves:colorpickerview)
 * under the app's package, as layout act_quseqi names it.
 */
public class ColorPickerView extends com.skydoves.colorpickerview.ColorPickerView {

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
