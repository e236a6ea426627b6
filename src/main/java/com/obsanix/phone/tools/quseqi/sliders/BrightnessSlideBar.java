package com.obsanix.phone.tools.quseqi.sliders;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The brightness slider: the served library's BrightnessSlideBar
 * (com.github.skydoves:colorpickerview) under the app's package, as layout act_quseqi names it.
 */
public class BrightnessSlideBar extends com.skydoves.colorpickerview.sliders.BrightnessSlideBar {

    public BrightnessSlideBar(Context context) {
        super(context);
    }

    public BrightnessSlideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
