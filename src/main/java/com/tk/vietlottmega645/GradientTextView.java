/*
 * Draws a round badge: a circle filled with a vertical gradient, a solid ring just inside its edge
 * and the text centred on it, all with one shared Paint. The radius and the gradient are computed
 * on the first draw from the view's height. Nothing is drawn until the public text field is set.
 */
package com.tk.vietlottmega645;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class GradientTextView extends View {
	public final Paint paint;
	public final float textHeight;
	public final int strokeWidth;
	public final boolean drawBackground;
	public String text;
	public int circleRadius = 0;
	public final int[] gradientColors = { 0xffA66821, 0xFFFFFFFF, 0xffA66821 };
	public final float[] gradientPositions = { 0, 0.5f, 1 };
	public LinearGradient gradient;

	public GradientTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		drawBackground = true;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,  getResources().getDisplayMetrics()));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// Full glyph height, made up of the ascent turned positive plus the descent; onDraw adds a
		// third of it to place the baseline near the vertical centre.
		textHeight = -paint.ascent() + paint.descent();
		strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,  getResources().getDisplayMetrics());
		paint.setDither(true);
		paint.setColor(gradientColors[0]);
	}

	@Override
	public final void onDraw(Canvas canvas) {
		if (text == null) return;
		// A radius of 0 means not yet measured. Once set to half the height, it is kept even if
		// the view is later resized.
		if (circleRadius == 0) {
			circleRadius = getHeight() / 2;
			// The gradient runs top to bottom over the diameter, going from the edge colour to the
			// middle stop and back.
			gradient = new LinearGradient(0, 0, 0, circleRadius * 2, gradientColors, gradientPositions, Shader.TileMode.MIRROR);
		}
		Paint mPaint = paint;
		if (drawBackground) {
			mPaint.setShader(gradient);
			canvas.drawCircle(circleRadius, circleRadius, circleRadius, mPaint);
		}
		// The shader is cleared so the ring and the text use the plain first gradient colour set
		// in the constructor.
		mPaint.setShader(null);
		// Horizontal centring uses the width of the first two characters only.
		float textWidth = mPaint.measureText(text, 0, 2);
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setStrokeWidth(strokeWidth);
		canvas.drawCircle(circleRadius, circleRadius, circleRadius - strokeWidth / 2, paint);
		mPaint.setStyle(Paint.Style.FILL);
		canvas.drawText(text, circleRadius - (textWidth / 2),  circleRadius + (textHeight / 3), paint);
	}
}
