package com.obsanix.phone.tools.compass;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Compass dial. The dial turns by -direction so that 北 on the dial points to the north, the red
 * mark at the top stays fixed and shows the heading, which is also written above the dial, e.g.
 * "东北 45°". With a message set (no magnetometer) the message is shown instead of the heading.
 */
public class CompassView extends View {
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private static final String[] CARDINALS = {"北", "东", "南", "西"};

    private float direction = 0;
    private String message;

    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path markPath = new Path();

    public CompassView(Context context) {
        this(context, null);
    }

    public CompassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setColor(Color.parseColor("#33373D"));
        tickPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setColor(Color.parseColor("#E53935"));
        markPaint.setStyle(Paint.Style.FILL);
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#1E2024"));
        }
    }

    /** Heading in degrees clockwise from north; any value is brought into [0, 360). */
    public void setDirection(float degrees) {
        float d = degrees % 360;
        if (d < 0) {
            d += 360;
        }
        direction = d;
        invalidate();
    }

    public float getDirection() {
        return direction;
    }

    /** The dial turns the other way round than the phone. */
    public float getDialRotation() {
        return -direction;
    }

    public void setMessage(String message) {
        this.message = message;
        invalidate();
    }

    /** What the view writes above the dial: the message if set, else e.g. "东北 45°". */
    public String getHeadingText() {
        if (message != null) {
            return message;
        }
        int deg = Math.round(direction) % 360;
        return directionName(deg) + " " + deg + "°";
    }

    /** 北 for 337.5°..22.5°, 东北 around 45° and so on in steps of 45°. */
    public static String directionName(float degrees) {
        float d = degrees % 360;
        if (d < 0) {
            d += 360;
        }
        return DIRECTIONS[(int) ((d + 22.5f) / 45f) % 8];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float cx = w / 2f;
        float headingSize = 28 * density;
        float top = headingSize * 2.2f;
        float radius = Math.min(w / 2f, (h - top) / 2f) - 16 * density;
        float cy = top + (h - top) / 2f;
        if (radius <= 0) {
            radius = Math.min(w, h) / 3f;
            cy = h / 2f;
        }

        String heading = getHeadingText();
        textPaint.setTextSize(headingSize);
        float textWidth = textPaint.measureText(heading);
        if (textWidth > w - 16 * density) {
            // a long message is made smaller to fit the width
            textPaint.setTextSize(headingSize * (w - 16 * density) / textWidth);
        }
        canvas.drawText(heading, cx, headingSize * 1.4f, textPaint);

        // fixed mark at the top of the dial
        markPath.reset();
        markPath.moveTo(cx, cy - radius - 2 * density);
        markPath.lineTo(cx - 10 * density, cy - radius - 16 * density);
        markPath.lineTo(cx + 10 * density, cy - radius - 16 * density);
        markPath.close();
        canvas.drawPath(markPath, markPaint);

        canvas.save();
        canvas.rotate(getDialRotation(), cx, cy);
        canvas.drawCircle(cx, cy, radius, dialPaint);
        for (int i = 0; i < 360; i += 5) {
            boolean big = i % 30 == 0;
            tickPaint.setStrokeWidth((big ? 3 : 1) * density);
            float len = (big ? 16 : 8) * density;
            canvas.save();
            canvas.rotate(i, cx, cy);
            canvas.drawLine(cx, cy - radius, cx, cy - radius + len, tickPaint);
            if (big && i % 90 != 0) {
                textPaint.setTextSize(12 * density);
                canvas.drawText(String.valueOf(i), cx, cy - radius + len + 14 * density, textPaint);
            }
            canvas.restore();
        }
        textPaint.setTextSize(24 * density);
        for (int i = 0; i < 4; i++) {
            canvas.save();
            canvas.rotate(i * 90, cx, cy);
            textPaint.setColor(i == 0 ? markPaint.getColor() : Color.WHITE);
            canvas.drawText(CARDINALS[i], cx, cy - radius + 44 * density, textPaint);
            canvas.restore();
        }
        textPaint.setColor(Color.WHITE);
        // needle: red half to the north of the dial, white half to the south
        markPath.reset();
        markPath.moveTo(cx, cy - radius * 0.5f);
        markPath.lineTo(cx - 8 * density, cy);
        markPath.lineTo(cx + 8 * density, cy);
        markPath.close();
        canvas.drawPath(markPath, markPaint);
        markPath.reset();
        markPath.moveTo(cx, cy + radius * 0.5f);
        markPath.lineTo(cx - 8 * density, cy);
        markPath.lineTo(cx + 8 * density, cy);
        markPath.close();
        canvas.drawPath(markPath, tickPaint);
        canvas.restore();
    }
}
