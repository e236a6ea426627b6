package com.obsanix.phone.tools.quseqi.sliders;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The alpha slider: the served library's AlphaSlideBar (com.github.skydoves:colorpickerview)
 * under the app's package, as layout act_quseqi names it.
 */
public class AlphaSlideBar extends com.skydoves.colorpickerview.sliders.AlphaSlideBar {

    public AlphaSlideBar(Context context) {
        super(context);
    }

    public AlphaSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
