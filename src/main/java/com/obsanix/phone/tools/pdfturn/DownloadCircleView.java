/*
 * Draws a progress ring sized to the view: a full grey track with a blue arc over it, starting at
 * the top and sweeping clockwise in proportion to progress. setProgress stores and redraws, and
 * onDraw recomputes the geometry on every pass, so size changes need no extra handling.
 */
package com.obsanix.phone.tools.pdfturn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download progress ring: a grey circle with a blue arc for the part done (0 to 100). Used in
 * layout download_circle_dialog_layout (DownloadCircleDialogLayoutBinding).
 */
public class DownloadCircleView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public DownloadCircleView(Context context) {
        this(context, null);
    }

    public DownloadCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, e.g. 130 becomes 100 and -5 becomes 0, so the sweep
        // never passes a full turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the shorter side, and the oval is inset by one stroke width.
        // For a 120 px view the stroke is 10, the oval spans 10 to 110, and the ring covers 5 to
        // 115.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.parseColor("#DDDDDD"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#2196F3"));
        // -90 degrees is twelve o'clock and each percent is 3.6 degrees, so 25 sweeps 90 degrees,
        // to three o'clock.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
    }
}
