/*
 * Draws three layered sine waves across the view, with their amplitude set by the last setVolume
 * value. While not paused, each draw moves the phase forward and schedules the next draw 50 ms
 * later, so the wave keeps moving. After setPause the next draw ends the loop and the last frame
 * stays on screen.
 */
package com.obsanix.phone.tools.luying.luvoice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Sound-wave line of the recorder screen (act_luyin, id voicLine): a moving wave whose height
 * follows the last volume (0–100); setPause freezes it.
 */
public class VoiceLineView extends View {
    private static final int LINES = 3;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private int volume;
    private float phase;
    private boolean paused = true;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(0xFF2196F3);
    }

    public void setVolume(int volume) {
        // Clamped to 0–100, and each call also restarts the animation loop.
        this.volume = Math.max(0, Math.min(100, volume));
        paused = false;
        invalidate();
    }

    public void setPause() {
        paused = true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth();
        float middle = getHeight() / 2f;
        // Half the view height times 0.9 times volume/100, with 0.05 as a floor so silence still
        // shows a small wave; for example, 200 px high at volume 50 gives 45 px.
        float height = Math.max(0.05f, volume / 100f) * middle * 0.9f;
        for (int line = 0; line < LINES; line++) {
            path.reset();
            // The lines get scale 1, 0.7 and 0.4, and alpha 255, 185 and 115.
            float scale = 1f - line * 0.3f;
            paint.setAlpha(255 - line * 70);
            for (int x = 0; x <= width; x += 4) {
                // the wave fades out towards both ends
                float envelope = (float) Math.sin(Math.PI * x / width);
                // x/width·4π spans two full periods, and adding the line index to the phase
                // offsets the three waves from each other.
                float y = middle + (float) Math.sin(x / width * 4 * Math.PI + phase + line) * height * scale * envelope;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (!paused) {
            phase += 0.3f;
            postInvalidateDelayed(50);
        }
    }
}
