// Not finished: only what the build needs so far.
package com.obsanix.phone.tools.pmdzm.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scrolling marquee text of act_pmdzm (id scrollText). Sizes are in px, the speed in px per step.
 */
public class ScrollTextView extends View {
    private String text = "";
    private float textSize = 100;
    private int speed = 4;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.BLACK;

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setScrollTextBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public void setPauseScroll(boolean pause) {
    }
}
