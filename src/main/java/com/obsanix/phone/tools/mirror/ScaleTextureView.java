/*
 * Zooms by scaling the view itself with setScaleX and setScaleY, driven by a ScaleGestureDetector
 * that is given every touch. Each pinch step multiplies the stored factor, so the zoom builds up
 * over the gesture.
 */
package com.obsanix.phone.tools.mirror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.TextureView;

/**
 * Camera preview of the mirror (act_mirror, id texture_canv3_center): a pinch zooms it between
 * 1x and 3x about its centre.
 */
public class ScaleTextureView extends TextureView {
    static final float MAX_SCALE = 3f;
    private ScaleGestureDetector detector;
    /**
     * The current factor, 1 at start and kept within 1 to MAX_SCALE by setZoom.
     */
    private float scale = 1f;

    public ScaleTextureView(Context context) {
        this(context, null);
    }

    public ScaleTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                setZoom(scale * d.getScaleFactor());
                return true;
            }
        });
    }

    private void setZoom(float zoom) {
        // Clamps the product; for example, 2.5 times a step of 1.5 is 3.75, which becomes 3, and
        // 0.8 becomes 1.
        scale = Math.max(1f, Math.min(MAX_SCALE, zoom));
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true claims the touch stream, so the detector keeps getting the later move
        // events of the pinch.
        return true;
    }
}
