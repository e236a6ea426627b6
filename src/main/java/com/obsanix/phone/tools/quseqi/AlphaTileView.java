// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.quseqi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows the selected colour over a checkerboard. Used in layout act_quseqi (ActQuseqiBinding).
 */
public class AlphaTileView extends View {

    public AlphaTileView(Context context) {
        super(context);
    }

    public AlphaTileView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
