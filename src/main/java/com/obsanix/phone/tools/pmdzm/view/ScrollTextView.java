package com.obsanix.phone.tools.pmdzm.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Scrolling marquee text of act_pmdzm (id scrollText). Sizes are in px, the speed in px per step.
 * The text starts at the left edge, moves left by the speed every frame and comes in again from
 * the right edge once it has left the screen.
 */
public class ScrollTextView extends View {
    private static final long FRAME_MS = 16;

    private String text = "";
    private float textSize = 100;
    private int speed = 4;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.BLACK;
    private boolean pause;
    /** Left edge of the text. */
    private float offset;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            scroll();
            invalidate();
            postDelayed(this, FRAME_MS);
        }
    };

    public ScrollTextView(Context context) {
        super(context);
    }

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Moves the text one step to the left, back to the right edge once it is out of sight. */
    void scroll() {
        if (pause || getWidth() == 0) {
            return;
        }
        offset -= speed;
        paint.setTextSize(textSize);
        if (offset + paint.measureText(text) < 0) {
            offset = getWidth();
        }
    }

    float getOffset() {
        return offset;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(step);
        postDelayed(step, FRAME_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        float y = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, offset, y, paint);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        offset = 0;
        invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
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
        invalidate();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setScrollTextBackgroundColor(int color) {
        this.backgroundColor = color;
        invalidate();
    }

    public void setPauseScroll(boolean pause) {
        this.pause = pause;
    }
}
