package com.obsanix.phone.tools.calculator;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * Expression line of calculator_layout (id process): one line whose text size shrinks, down to a
 * third of the size the layout gives, so that a long text still fits the width.
 */
public class CustomTextView extends TextView {
    private float maxSize;

    public CustomTextView(Context context) {
        super(context);
        init();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        maxSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    private void fit(int width) {
        int room = width - getPaddingLeft() - getPaddingRight();
        if (room <= 0 || maxSize == 0) {
            return;
        }
        Paint paint = new Paint(getPaint());
        paint.setTextSize(maxSize);
        float needed = paint.measureText(getText().toString());
        float size = needed <= room ? maxSize : Math.max(maxSize / 3, maxSize * room / needed);
        if (size != getTextSize()) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
