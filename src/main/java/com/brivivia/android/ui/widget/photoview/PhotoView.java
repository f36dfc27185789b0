/*
 * Shows a drawable through drawMatrix, the product of baseMatrix, which fits the picture centred
 * into the view, and zoomMatrix, which holds pinch, double-tap and pan changes in view coordinates
 * and is applied after the fit. Every change goes through applyMatrix, which corrects the combined
 * position so no gap opens beside an edge the picture overhangs, and writes that correction back
 * into zoomMatrix. Touch events feed a ScaleGestureDetector and, when no pinch is under way, a
 * GestureDetector for scrolls and taps. Zoom limits use the scale of zoomMatrix alone, so 1 means
 * fitted.
 */
package com.brivivia.android.ui.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView for looking at a picture: it starts fitted to the view, zooms with two fingers (up to
 * 4 times) or a double tap, pans while zoomed, and reports single taps on the picture.
 */
public class PhotoView extends ImageView {
    public static final float MAX_SCALE = 4f;
    public static final float DOUBLE_TAP_SCALE = 2f;

    public final Matrix baseMatrix = new Matrix();
    public final Matrix zoomMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    /**
     * Scratch rectangle reused by getDisplayRect, so a rectangle it returned is overwritten by the
     * next call.
     */
    public final RectF rect = new RectF();
    public OnPhotoTapListener onPhotoTapListener;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float scale = getScale();
                // Clamps the pinch so the zoom stays between 1 and MAX_SCALE: at scale 3.5 a
                // factor of 1.5 would give 5.25, so the factor becomes 4 / 3.5, about 1.14.
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < 1f) {
                    factor = 1f / scale;
                }
                zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Scroll distances are previous minus current position, so negating them moves the
                // picture with the finger; at scale 1 applyMatrix centres it again, so panning
                // only shows while zoomed.
                zoomMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScale() > 1f) {
                    zoomMatrix.reset();
                } else {
                    zoomMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF bounds = getDisplayRect();
                if (onPhotoTapListener != null && bounds != null && bounds.contains(e.getX(), e.getY())) {
                    // Reports the tap as a fraction of the shown picture: with bounds left 100 and
                    // width 800, a tap at x 500 gives 0.5.
                    onPhotoTapListener.onPhotoTap(PhotoView.this, (e.getX() - bounds.left) / bounds.width(),
                            (e.getY() - bounds.top) / bounds.height());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.onPhotoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable from XML before this class's field
        // initialisers have run, so zoomMatrix can still be null here.
        if (zoomMatrix == null) {
            return;
        }
        zoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Fits the picture into the view, centred, keeping its proportions.
     */
    public final void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        // Before layout or without a drawable there is nothing to fit; onSizeChanged calls this
        // again once the view has a size.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        baseMatrix.setRectToRect(new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        applyMatrix();
    }

    public final float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        // Reads only the x scale; every postScale here uses the same factor for x and y, so one
        // value describes the zoom.
        return values[Matrix.MSCALE_X];
    }

    public final RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        rect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the zoomed picture covering the view where it is larger than the view, and centred
     * where it is smaller, then shows it.
     */
    public final void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(zoomMatrix);
        RectF bounds = getDisplayRect();
        if (bounds != null) {
            float dx = 0;
            float dy = 0;
            // A picture no wider than the view is centred, e.g. view 1000 and bounds 600 wide at
            // left 100 gives dx 100; a wider one is moved only where an edge has pulled away and
            // left a gap.
            if (bounds.width() <= getWidth()) {
                dx = (getWidth() - bounds.width()) / 2 - bounds.left;
            } else if (bounds.left > 0) {
                dx = -bounds.left;
            } else if (bounds.right < getWidth()) {
                dx = getWidth() - bounds.right;
            }
            if (bounds.height() <= getHeight()) {
                dy = (getHeight() - bounds.height()) / 2 - bounds.top;
            } else if (bounds.top > 0) {
                dy = -bounds.top;
            } else if (bounds.bottom < getHeight()) {
                dy = getHeight() - bounds.bottom;
            }
            // The correction goes into zoomMatrix too, so the next gesture starts from where the
            // picture is actually shown.
            zoomMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event; the gesture detector is skipped during a pinch so
        // the fingers do not also pan.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // While zoomed, the pager around the picture must not take the swipe.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f);
        return true;
    }
}
