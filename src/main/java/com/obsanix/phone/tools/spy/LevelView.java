package com.obsanix.phone.tools.spy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round bubble level. The bubble goes to the higher side: right when the right edge is raised,
 * up when the top edge is raised; at MAX_ANGLE degrees and beyond it touches the ring.
 */
public class LevelView extends View {
    static final double MAX_ANGLE = 45;

    private double horz;
    private double vert;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LevelView(Context context) {
        this(context, null);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setColor(Color.parseColor("#2E7D32"));
        ringPaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        bubblePaint.setColor(Color.parseColor("#C6FF00"));
        bubblePaint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param horz degrees the right edge is raised (negative: the left edge)
     * @param vert degrees the top edge is raised (negative: the bottom edge)
     */
    public void setAngle(double horz, double vert) {
        this.horz = horz;
        this.vert = vert;
        invalidate();
    }

    /** Square, as wide as it may be but not higher than the room it gets. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w : Math.min(w, h);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    private float ringRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private float bubbleRadius() {
        return ringRadius() / 6f;
    }

    /** Bubble centre relative to the view centre, in pixels (x right, y down). */
    float[] getBubbleOffset() {
        return bubbleOffset(horz, vert, ringRadius() - bubbleRadius());
    }

    static float[] bubbleOffset(double horz, double vert, float freeRadius) {
        double dx = horz / MAX_ANGLE * freeRadius;
        double dy = -vert / MAX_ANGLE * freeRadius;
        double len = Math.hypot(dx, dy);
        if (len > freeRadius) {
            dx = dx * freeRadius / len;
            dy = dy * freeRadius / len;
        }
        return new float[]{(float) dx, (float) dy};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = ringRadius();
        float br = bubbleRadius();
        canvas.drawCircle(cx, cy, r, ringPaint);
        linePaint.setStrokeWidth(1 * density);
        canvas.drawLine(cx - r, cy, cx + r, cy, linePaint);
        canvas.drawLine(cx, cy - r, cx, cy + r, linePaint);
        linePaint.setStrokeWidth(2 * density);
        canvas.drawCircle(cx, cy, r, linePaint);
        canvas.drawCircle(cx, cy, br * 1.3f, linePaint);
        float[] off = getBubbleOffset();
        canvas.drawCircle(cx + off[0], cy + off[1], br, bubblePaint);
    }
}
