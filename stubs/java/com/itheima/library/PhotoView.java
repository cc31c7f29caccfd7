/*
 * Zooms the picture by pinch only, between 1x and 4x, by switching the view to a MATRIX scale type
 * on the first touch; releasing at 1x restores the earlier scale type. Unlike the library's
 * PhotoView, a zoomed picture cannot be dragged around.
 */
package com.itheima.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Stand-in for the itheima PhotoView (com.itheima.library): an ImageView that, once enable() is
 * called, zooms its picture with a pinch (1x to 4x around the fingers); disable() turns zoom off
 * and resets the picture.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private final ScaleGestureDetector detector;
    private final Matrix matrix = new Matrix();
    private boolean enabled;
    private float scale = 1f;
    private ScaleType baseScaleType = ScaleType.FIT_CENTER;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float next = Math.max(1f, Math.min(MAX_SCALE, scale * d.getScaleFactor()));
                float factor = next / scale;
                scale = next;
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    /** Turns pinch zoom on. */
    public void enable() {
        enabled = true;
    }

    /** Turns pinch zoom off and shows the picture unscaled. */
    public void disable() {
        enabled = false;
        reset();
    }

    public boolean isZoomEnabled() {
        return enabled;
    }

    public float getScale() {
        return scale;
    }

    private void reset() {
        scale = 1f;
        matrix.reset();
        if (getScaleType() == ScaleType.MATRIX) setScaleType(baseScaleType);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (matrix != null) reset();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        if (getScaleType() != ScaleType.MATRIX) {
            baseScaleType = getScaleType();
            matrix.set(fitMatrix());
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        detector.onTouchEvent(event);
        if (!detector.isInProgress() && event.getActionMasked() == MotionEvent.ACTION_UP && scale <= 1f) {
            reset();
        }
        return true;
    }

    /** The matrix that shows the drawable centred inside the view, as FIT_CENTER does. */
    private Matrix fitMatrix() {
        Matrix m = new Matrix();
        Drawable d = getDrawable();
        int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (dw > 0 && dh > 0 && vw > 0 && vh > 0) {
            float s = Math.min(vw / (float) dw, vh / (float) dh);
            m.postScale(s, s);
            m.postTranslate((vw - dw * s) / 2f, (vh - dh * s) / 2f);
        }
        return m;
    }
}
