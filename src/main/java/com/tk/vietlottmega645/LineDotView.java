/*
 * Text view that draws a horizontal line through its vertical centre and, for each value in
 * dotPositions, a radius-6 dot crossed by a short vertical tick on that line. A single
 * fill-and-stroke paint coloured from AppUtils.ballColors[4] draws everything; with dotPositions
 * null only the line appears.
 */
package com.tk.vietlottmega645;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import lottery.AppUtils;

public class LineDotView extends AppCompatTextView{
    public final Paint paint = new Paint();
    public float[] dotPositions;
    public LineDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(AppUtils.ballColors[4]);
    }
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawLine(0, getHeight()/2f, getWidth(), getHeight()/2f, paint);
        if(dotPositions!=null) {
            float x;
            // Width is split into 16 slots and each dot is shifted left by a sixth of a slot:
            // width 480 gives space 30 and halfSpace 5, so position 3 lands at x=85.
            float space = getWidth() / 16f;
            float halfSpace = space / 6f;
            for (float dotPosition : dotPositions) {
                x = dotPosition * space - halfSpace;
                canvas.drawCircle(x, getHeight() / 2f, 6, paint);
                canvas.drawLine(x, getHeight() / 2f + 15, x, getHeight() / 2f - 15, paint);
            }
        }
    }
}
