// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.calculator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Expression line of calculator_layout (id process).
 */
public class CustomTextView extends TextView {
    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
