package com.obsanix.phone.tools.ruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

/**
 * On-screen ruler along the long (vertical) edge: millimetre ticks with centimetre numbers on the
 * left edge, 1/8 inch ticks with inch numbers on the right edge, both from the display's ydpi, so
 * the scale is true to size. A line dragged up and down reads its distance from the top edge.
 */
public class RulerView extends View {
    private final float ydpi;
    private float lineY = -1;

    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getRealMetrics(dm);
        ydpi = dm.ydpi;
        setBackgroundColor(Color.parseColor("#FFE082"));
        tickPaint.setColor(Color.BLACK);
        textPaint.setColor(Color.BLACK);
        linePaint.setColor(Color.parseColor("#E53935"));
    }

    /** Millimetres that one pixel spans for a screen of the given dots per inch. */
    public static float mmPerPixel(float dpi) {
        return 25.4f / dpi;
    }

    private float pxPerMm() {
        return 1 / mmPerPixel(ydpi);
    }

    /** Length from the top edge to the reading line in millimetres. */
    public float getLengthMm() {
        return Math.max(lineY, 0) * mmPerPixel(ydpi);
    }

    public String getReadingText() {
        float mm = getLengthMm();
        return String.format(Locale.US, "%.1f mm / %.2f in", mm, mm / 25.4f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (lineY < 0 || lineY > h) {
            lineY = h / 2f;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                lineY = Math.max(0, Math.min(event.getY(), getHeight()));
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        float density = getResources().getDisplayMetrics().density;
        float mm = pxPerMm();
        tickPaint.setStrokeWidth(Math.max(1, density));
        textPaint.setTextSize(14 * density);

        // centimetres and millimetres on the left edge
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i * mm <= h; i++) {
            float y = i * mm;
            float len = i % 10 == 0 ? 7 * mm : (i % 5 == 0 ? 5 * mm : 3 * mm);
            canvas.drawLine(0, y, len, y, tickPaint);
            if (i % 10 == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / 10), len + 2 * density, y + 5 * density, textPaint);
            }
        }
        textPaint.setTextSize(12 * density);
        canvas.drawText("cm", 2 * density, h - 4 * density, textPaint);

        // inches on the right edge, in eighths
        float eighth = ydpi / 8f;
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(14 * density);
        for (int i = 0; i * eighth <= h; i++) {
            float y = i * eighth;
            float len = i % 8 == 0 ? 7 * mm : (i % 4 == 0 ? 5 * mm : (i % 2 == 0 ? 4 * mm : 2.5f * mm));
            canvas.drawLine(w - len, y, w, y, tickPaint);
            if (i % 8 == 0 && i > 0) {
                canvas.drawText(String.valueOf(i / 8), w - len - 2 * density, y + 5 * density, textPaint);
            }
        }
        textPaint.setTextSize(12 * density);
        canvas.drawText("inch", w - 2 * density, h - 4 * density, textPaint);

        // reading line and its length
        linePaint.setStrokeWidth(2 * density);
        canvas.drawLine(0, lineY, w, lineY, linePaint);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(18 * density);
        float textY = lineY > 40 * density ? lineY - 10 * density : lineY + 26 * density;
        canvas.drawText(getReadingText(), w / 2f, textY, textPaint);
        textPaint.setTextSize(14 * density);
        canvas.drawText("拖动红线测量长度", w / 2f, h / 2f + (lineY < h / 2f ? 60 : -60) * density, textPaint);
    }
}
