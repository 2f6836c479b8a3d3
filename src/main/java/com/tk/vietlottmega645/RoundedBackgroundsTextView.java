/*
 * Draws a string as a row of circles, each holding one group of charsPerGroup characters. A circle
 * is filled with circleColors or, when none are set, outlined with strokeColor. The radius is
 * unknown until the first draw, which sets it to half the view height and requests a new layout so
 * onMeasure can report the exact row size. setText recounts the groups and requests a layout only
 * when the count changes after the radius is known.
 */
package com.tk.vietlottmega645;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class RoundedBackgroundsTextView extends View {
    public final int spacing = 3;
    public int strokeColor = Color.rgb(166, 104, 33);
    public int[] circleColors;
    public int strokeWidth = 2;
    public int textColor = Color.WHITE;
    public final float textHeight;
    public final Paint paint;
    public String text;
    public int charsPerGroup = 3;
    public int groupCount = 0;
    public int radius = 0;

    public RoundedBackgroundsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Full line height, used in onDraw to place the text baseline.
        textHeight = paint.descent() - paint.ascent();
        // Converts 2dp to pixels, replacing the field's initial value.
        strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
    }

    public final int setText(String text) {
        this.text = text;
        // Integer division drops leftover characters: seven characters in groups of three give two
        // circles, and the seventh character is never drawn.
        if(groupCount != (text.length()/charsPerGroup)) {
            groupCount = this.text.length() / charsPerGroup;
            if (radius > 0) requestLayout();
        }
        return groupCount;
    }

    @Override
    public final void onDraw(Canvas canvas) {

        //first draw
        if(radius==0) {
            // The circle diameter equals the view height; the new layout lets onMeasure switch to
            // the exact size.
            radius = getHeight()/2;
            requestLayout();
        }

        //x index for groups
        int x = 0;
        //draw each group on a circle
        for(int i=0; i<groupCount; i++) {
            String substring = text.substring(i*charsPerGroup, (i+1)*charsPerGroup);
            float textWidth = paint.measureText(substring, 0, charsPerGroup); //calculate to position

            if(circleColors!= null) {
                //if colours are set - fill each group with corresponding colour
                if(circleColors.length>1){
                    paint.setColor(circleColors[i]);
                }
                else {
                    paint.setColor(circleColors[0]);
                }
                canvas.drawCircle(x+radius, radius, radius, paint);
            }
            else {
                //if no colours are set - draw each group with stroke
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                // Shrinking the radius by half the stroke keeps the outline inside the circle's
                // bounds; the style is then reset so the text is filled.
                canvas.drawCircle(x + radius, radius, radius - (strokeWidth / 2), paint);
                paint.setStyle(Paint.Style.FILL);
            }

            //draw text
            paint.setColor(textColor);
            // Centres the text horizontally on the circle; adding a third of the line height to
            // the centre roughly centres it vertically.
            canvas.drawText(substring, x + radius - textWidth / 2, radius + (textHeight / 3), paint);

            //increase x index
            x+=radius*2+spacing;
        }

    }

    @Override
    public final void onMeasure (int widthMeasureSpec, int heightMeasureSpec) {
        if(radius > 0) {
            //if radius known, set exact dimensions
            setMeasuredDimension(groupCount * (2 * radius) + (groupCount - 1) * spacing, 2 * radius);
        } else {
            //else - use measure spec
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
