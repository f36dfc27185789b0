/*
 * Draws a rounded rectangle filled with a left-to-right, four-stop linear gradient whose colors
 * and corner radius come from XML attributes. onSizeChanged rebuilds the bounds and the gradient
 * for the new size, and onDraw paints them. Nothing is drawn before the first size change, because
 * rect is still null.
 */
package com.brivivia.sdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import app.sdk.utils.DisplayUtils;
import app.sdk.utils.ResIds;

public class GradualColor extends View {

	public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public Paint strokePaint = new Paint();

	public int colorStart;
	public int colorEnd;
	public int colorMid1;
	public int colorMid2;
	/**
	 * Defaults to 4dp only when attributes are supplied. Without them it stays 0, so the corners
	 * are square, and every color stays 0, which is fully transparent.
	 */
	public float cornerRadius; //圆角

	public LinearGradient gradient;
	public RectF rect;

	public GradualColor(Context context, AttributeSet attrs) {
		super(context, attrs);

		if (attrs != null) {
			TypedArray array = context.obtainStyledAttributes(attrs, ResIds.styleable.GradualColor);
			colorStart = array.getColor(ResIds.styleable.GradualColor_colorStart, colorStart);
			colorEnd = array.getColor(ResIds.styleable.GradualColor_colorEnd, colorEnd);
			colorMid1 = array.getColor(ResIds.styleable.GradualColor_colorMid1, colorMid1);
			colorMid2 = array.getColor(ResIds.styleable.GradualColor_colorMid2, colorMid2);
			//默认圆角半径4dp
			cornerRadius = array.getDimension(ResIds.styleable.GradualColor_cornerRadius, DisplayUtils.dipToPx(4.0F));
			array.recycle();
		}

		fillPaint.setAntiAlias(true);
		fillPaint.setDither(true);
		fillPaint.setStyle(Paint.Style.FILL);

		strokePaint.setAntiAlias(true);
		strokePaint.setDither(true);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		fillPaint.setShader(gradient);
		if (rect != null) {
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
		}
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		rect = new RectF(0f, 0f, w, h);
		// Null positions spread the four colors evenly at fractions 0, 1/3, 2/3 and 1 of the
		// width. For w = 300 the stops fall at x = 0, 100, 200 and 300.
		gradient = new LinearGradient(0, 0, w, 0, new int[]{colorStart, colorMid1,
				colorMid2, colorEnd}, null, Shader.TileMode.CLAMP);
	}
}
