/*
 * Draws a half-circle protractor with two movable arms and shows the angle between them. Arm
 * angles are kept in degrees counter-clockwise from the right, as angleOf returns them. onDraw
 * turns them into screen points by subtracting the sine from y, and between folds any two of them
 * into 0–180°. onTouchEvent picks an arm on touch down, turns it to the finger while moving and
 * invalidates so onDraw repaints; the angle text is drawn below the centre.
 */
package com.obsanix.phone.tools.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Protractor drawn over CycleRulerActivity's layout: a 0–180° half circle and two arms from its
 * centre. A touch takes the arm nearest to it and turns it to the finger; the angle between the
 * two arms (0–180°) is written above the centre. Arm angles count counter-clockwise from the right.
 */
public class ProtractorView extends View {
    private float arm1 = 0;
    private float arm2 = 60;
    /**
     * Which arm follows the finger: 0 none, 1 arm1, 2 arm2.
     */
    private int dragging = 0;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint armPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public ProtractorView(Context context) {
        this(context, null);
    }

    public ProtractorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        fillPaint.setColor(Color.argb(110, 255, 255, 255));
        scalePaint.setColor(Color.parseColor("#0D47A1"));
        textPaint.setColor(Color.parseColor("#0D47A1"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        armPaint.setColor(Color.parseColor("#E53935"));
        arcPaint.setColor(Color.parseColor("#E53935"));
        arcPaint.setStyle(Paint.Style.STROKE);
    }

    float centerX() {
        return getWidth() / 2f;
    }

    float centerY() {
        // The centre sits at 60% of the height, leaving room below it for the angle text.
        return getHeight() * 0.6f;
    }

    float radius() {
        float density = getResources().getDisplayMetrics().density;
        // Example: 1080×1600 px at density 3 gives centre (540, 960) and radius min(540, 960) - 96
        // = 444.
        return Math.min(getWidth() / 2f, centerY()) - 32 * density;
    }

    /** Angle of the point (x, y) seen from the centre, 0–360° counter-clockwise from the right. */
    float angleOf(float x, float y) {
        // Screen y grows downward, so the centre's y minus y is used; a point straight above the
        // centre gives 90°.
        float a = (float) Math.toDegrees(Math.atan2(centerY() - y, x - centerX()));
        return a < 0 ? a + 360 : a;
    }

    /** Angle between the two arms, 0–180°. */
    public float getAngle() {
        return between(arm1, arm2);
    }

    static float between(float a, float b) {
        // Example: 350° and 10° give 340, folded to 20.
        float d = Math.abs(a - b) % 360;
        return d > 180 ? 360 - d : d;
    }

    public String getAngleText() {
        return String.format(Locale.US, "%.1f°", getAngle());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float a = angleOf(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The nearer arm wins, arm1 on a tie. With no break, DOWN falls into MOVE, so the
                // arm jumps to the finger at once.
                dragging = between(a, arm1) <= between(a, arm2) ? 1 : 2;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 1) {
                    arm1 = a;
                } else if (dragging == 2) {
                    arm2 = a;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // Canvas arcs run clockwise from the right, so start 180 with sweep 180 covers the upper
        // half.
        canvas.drawArc(oval, 180, 180, true, fillPaint);
        scalePaint.setStrokeWidth(Math.max(1, density));
        scalePaint.setStyle(Paint.Style.STROKE);
        canvas.drawArc(oval, 180, 180, true, scalePaint);
        textPaint.setTextSize(11 * density);
        for (int i = 0; i <= 180; i++) {
            // Ticks are 18dp every 10°, 12dp every 5° and 7dp otherwise.
            float len = i % 10 == 0 ? 18 * density : (i % 5 == 0 ? 12 * density : 7 * density);
            double rad = Math.toRadians(i);
            float cos = (float) Math.cos(rad);
            float sin = (float) Math.sin(rad);
            canvas.drawLine(cx + r * cos, cy - r * sin, cx + (r - len) * cos, cy - (r - len) * sin, scalePaint);
            if (i % 10 == 0) {
                float tr = r - len - 10 * density;
                canvas.drawText(String.valueOf(i), cx + tr * cos, cy - tr * sin + 4 * density, textPaint);
            }
        }

        // the arc between the arms, then the arms with their handles
        float start = Math.min(arm1, arm2);
        float sweep = Math.abs(arm1 - arm2);
        // Arms on both sides of 0° are joined the short way, starting at the larger angle.
        // Example: arms 350 and 10 give sweep 340, replaced by start 350 and sweep 20.
        if (sweep > 180) {
            start = Math.max(arm1, arm2);
            sweep = 360 - sweep;
        }
        arcPaint.setStrokeWidth(2 * density);
        float ar = r * 0.25f;
        oval.set(cx - ar, cy - ar, cx + ar, cy + ar);
        // Negating turns the counter-clockwise range into a clockwise canvas start. Example: start
        // 30 and sweep 60 draw from -90 to -30, the screen's 30°–90°.
        canvas.drawArc(oval, -start - sweep, sweep, false, arcPaint);
        armPaint.setStrokeWidth(3 * density);
        float armLen = r + 16 * density;
        for (float arm : new float[]{arm1, arm2}) {
            double rad = Math.toRadians(arm);
            float ex = cx + armLen * (float) Math.cos(rad);
            float ey = cy - armLen * (float) Math.sin(rad);
            canvas.drawLine(cx, cy, ex, ey, armPaint);
            canvas.drawCircle(ex, ey, 9 * density, armPaint);
        }
        canvas.drawCircle(cx, cy, 5 * density, armPaint);
        textPaint.setTextSize(30 * density);
        textPaint.setColor(armPaint.getColor());
        canvas.drawText(getAngleText(), cx, cy + 56 * density, textPaint);
        // textPaint also draws the scale labels, so its colour is restored for the next frame; its
        // size is reset near the top of onDraw.
        textPaint.setColor(scalePaint.getColor());
    }
}
