// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Result line of calculator_layout (id print).
 */
public class CustomTextView1 extends TextView {
    public CustomTextView1(Context context) {
        super(context);
    }

    public CustomTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
