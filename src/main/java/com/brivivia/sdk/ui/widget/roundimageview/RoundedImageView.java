/*
 * Clips an ImageView's drawing to an oval or a rounded rectangle inside its padding. The shape
 * comes from styled attributes in the constructor and can be changed later by setters that request
 * a redraw. onDraw rebuilds one reused path on each draw and clips only when oval is set or the
 * radius is positive; otherwise it draws like a plain ImageView. When both are set, oval wins over
 * the corner radius.
 */
package com.brivivia.sdk.ui.widget.roundimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.brivivia.android.R;

/**
 * ImageView whose picture is clipped to rounded corners, or to an oval. Read from the layout:
 * riv_corner_radius (dimension) and riv_oval (boolean).
 */
public class RoundedImageView extends ImageView {

    public float cornerRadius;
    public boolean oval;
    /**
     * Reused across draws so onDraw does not allocate a path each frame; it is reset before each
     * rebuild.
     */
    public final Path clipPath = new Path();
    public final RectF clipRect = new RectF();

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0);
        oval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    public void setOval(boolean oval) {
        this.oval = oval;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (oval || cornerRadius > 0) {
            // The clip area leaves out padding, so a 100x100 view with 10 px padding on each side
            // clips to the square from (10,10) to (90,90).
            clipRect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            clipPath.reset();
            if (oval) {
                clipPath.addOval(clipRect, Path.Direction.CW);
            } else {
                clipPath.addRoundRect(clipRect, cornerRadius, cornerRadius, Path.Direction.CW);
            }
            // Saving and restoring the canvas confines the clip to the image; without it the clip
            // would stay on the canvas for whatever is drawn after this view.
            int save = canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restoreToCount(save);
        } else {
            super.onDraw(canvas);
        }
    }
}
