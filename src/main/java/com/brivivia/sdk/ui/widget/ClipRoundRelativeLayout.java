/*
 * Clips its children to a rounded rectangle the size of the whole view, by setting an outline
 * provider just before each child draw pass once a positive radius is set.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

public class ClipRoundRelativeLayout extends RelativeLayout {

	public int radius;

	public ClipRoundRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ClipRoundRelativeLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void dispatchDraw(Canvas canvas) {
		applyClipOutline();
		super.dispatchDraw(canvas);
	}

	/**
	 * Runs on every dispatchDraw, so each pass installs a new provider that reads the current
	 * radius. A radius of zero or less changes nothing and leaves any outline set earlier in
	 * place.
	 */
	public final void applyClipOutline() {
		if (radius > 0) {
			setOutlineProvider(new ViewOutlineProvider() {
				@Override
				public void getOutline(View view, Outline outline) {
					outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
				}
			});
			setClipToOutline(true);
		}
	}

	/**
	 * 设置圆角半径
	 */
	public void setRadius(int radius) {
		this.radius = radius;
		requestLayout();
	}
}
