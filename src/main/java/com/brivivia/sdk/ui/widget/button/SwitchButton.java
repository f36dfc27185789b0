/*
 * Draws its own state instead of using drawables: toggleOn picks the track colour and knob side in
 * onDraw, and setToggle is the single path that changes it, redrawing and then telling the
 * listener. Clicks reach it through toggle, and setToggle called from code notifies the listener
 * as well, even when the value stays the same.
 */
package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * On/off switch: a rounded track in the theme colour when on, grey when off, with a white knob
 * at the matching end. A click flips it; every change reaches the listener.
 */
public class SwitchButton extends View {
    public static final int COLOR_OFF = 0xFFDDDDDD;
    public static final int COLOR_KNOB = 0xFFFFFFFF;

    public boolean toggleOn;
    public OnToggleChanged onToggleChanged;
    /**
     * Shared by track and knob and reused on every draw, so onDraw allocates nothing.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF track = new RectF();
    public int onColor;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        onColor = ContextCompat.getColor(context, R.color.ppx_theme);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnToggleChanged(OnToggleChanged onToggleChanged) {
        this.onToggleChanged = onToggleChanged;
    }

    public void toggle() {
        setToggle(!toggleOn);
    }

    public void setToggle(boolean on) {
        toggleOn = on;
        invalidate();
        if (onToggleChanged != null) {
            onToggleChanged.onToggle(this, on);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // 44 by 24 dp unless the parent imposes a size; at density 2 that asks for 88 by 48 px.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Half the height makes both track ends full semicircles.
        float radius = height / 2;
        track.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + width, getPaddingTop() + height);
        paint.setColor(toggleOn ? onColor : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        // A height of 48 px gives radius 24 and knob radius 20, leaving a 4 px rim of track around
        // the knob.
        float knobRadius = radius - height / 12;
        // One radius in from the end puts the knob on the same centre as that rounded end.
        float cx = toggleOn ? track.right - radius : track.left + radius;
        paint.setColor(COLOR_KNOB);
        canvas.drawCircle(cx, track.centerY(), knobRadius, paint);
    }

    public interface OnToggleChanged {
        void onToggle(View view, boolean on);
    }
}
