package com.obsanix.phone.tools.calculator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Result line of calculator_layout (id print): fits its text like the expression line.
 */
public class CustomTextView1 extends CustomTextView {
    public CustomTextView1(Context context) {
        super(context);
    }

    public CustomTextView1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
