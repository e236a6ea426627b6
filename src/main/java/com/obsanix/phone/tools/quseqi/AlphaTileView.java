package com.obsanix.phone.tools.quseqi;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Shows the selected colour over a checkerboard: the served library's AlphaTileView
 * (com.github.skydoves:colorpickerview) under the app's package, as layout act_quseqi names it.
 */
public class AlphaTileView extends com.skydoves.colorpickerview.AlphaTileView {

    public AlphaTileView(Context context) {
        super(context);
    }

    public AlphaTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
