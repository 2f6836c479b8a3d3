/*
 * Draws the scanning overlay on top of a camera preview. The mask colour covers everything outside
 * the framing rectangle from the CameraManager, the words of the latest OcrResult are redrawn in
 * red where they were found, and a thin frame and corner marks are drawn last. setCameraManager
 * must be called before the first draw, since onDraw reads the framing rectangle from it. Word
 * boxes are in preview coordinates and are scaled to the on-screen rectangle, but only when the
 * OCR bitmap has exactly the preview rectangle's size.
 */
package com.tk.vietlottmega645;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import camera.CameraManager;

import androidx.core.content.ContextCompat;

import app.lottery.OcrResult;

import java.util.List;

public final class ViewfinderView extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public CameraManager cameraManager;
    public final int maskColor;
    public final int frameColor;
    public final int cornerColor;
    public Rect framingRect;
    public Rect textRect;
    public OcrResult scanResult;

    /**
     * A raw list; each entry is cast to Rect and paired by index with words.
     */
    public List boxes;
    public String[] words;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskColor = ContextCompat.getColor(context, R.color.viewfinder_mask);
        frameColor = ContextCompat.getColor(context, R.color.viewfinder_frame);
        cornerColor = ContextCompat.getColor(context, R.color.viewfinder_corners);
        framingRect = new Rect();
        textRect = new Rect();
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Rect rect = this.cameraManager.getFramingRect();
        if (rect != null) {
            int left = rect.left;
            int top = rect.top;
            int right = rect.right;
            int bottom = rect.bottom;
            int width = canvas.getWidth();
            int height = canvas.getHeight();

            float canvasWidth = width;
            this.paint.setColor(this.maskColor);
            float maskTop = top;
            // Four bands cover the areas above, left of, right of and below the frame; the +1
            // leaves the frame's last row and column unmasked.
            canvas.drawRect(0.0f, 0.0f, canvasWidth, maskTop, this.paint);
            float sideTop = maskTop;
            canvas.drawRect(0.0f, sideTop, left, bottom + 1, this.paint);
            float rightEdge = (float) (right + 1);
            canvas.drawRect(rightEdge, sideTop, canvasWidth, (float) (bottom + 1), this.paint);
            float bottomEdge = (float) (bottom + 1);
            canvas.drawRect(0.0f, bottomEdge, canvasWidth, (float) height, this.paint);

            if (this.scanResult != null) {
                Point point = this.scanResult.getBitmapDimensions();
                Rect previewRect = this.cameraManager.getFramingRectInPreview();
                this.framingRect = previewRect;
                // Boxes are drawn only when the bitmap matches the preview frame size, so the
                // scale factors below map box coordinates correctly.
                if (point.x == previewRect.width() && point.y == this.framingRect.height()) {

                    // Ratio of screen frame to preview frame: a 900-pixel-wide frame over a
                    // 300-pixel preview rectangle gives scaleX 3, so a box at left 10 is drawn 30
                    // pixels in.
                    float scaleX = ((float) rect.width()) / ((float) this.framingRect.width());
                    float scaleY = ((float) rect.height()) / ((float) this.framingRect.height());

                    boxes = this.scanResult.wordBoxes;
                    // Newlines become spaces so the words line up by index with the boxes; double
                    // spaces leave empty entries, which are skipped.
                    words = this.scanResult.text.replace("\n", " ").split(" ");

                    for (int index = 0; index < boxes.size(); index++) {


                        boolean isEmpty = true;
                        // With more boxes than words the index runs past the array; the caught
                        // exception leaves isEmpty true, so that box is skipped.
                        try {
                            isEmpty = words[index].equals("");
                        } catch (ArrayIndexOutOfBoundsException unused) {
                        }

                        if (!isEmpty) {

                            textRect = (Rect) boxes.get(index);

                            paint.setColor(Color.RED);
                            paint.setAlpha(255);
                            paint.setAntiAlias(true);
                            paint.setTextAlign(Paint.Align.LEFT);
                            float fontSize = 100.0f;
                            paint.setTextSize(fontSize);
                            paint.setTextScaleX(1.0f);

                            Rect bounds = new Rect();
                            String measuredWord = words[index];
                            paint.getTextBounds(measuredWord, 0, measuredWord.length(), bounds);

                            // Measuring at 100 pixels and scaling makes the glyph height match the
                            // box: a 30-pixel box with 60-pixel bounds gives a 50-pixel font.
                            fontSize = ((float) textRect.height()) / ((float) (bounds.bottom - bounds.top)) * fontSize;
                            paint.setTextSize(fontSize);
                            paint.setTextScaleX(1.0f);
                            String scaledWord = words[index];
                            paint.getTextBounds(scaledWord, 0, scaledWord.length(), bounds);


                            int textWidth = bounds.right - bounds.left;
                            int boundsBottom = bounds.bottom;
                            int boundsTop = bounds.top;
                            // Offset from the box bottom to the baseline, centring the glyph
                            // bounds within the box height.
                            int baselineOffset = boundsBottom + ((textRect.height() - (boundsBottom - boundsTop)) / 2);

                            // Stretches the word horizontally so it is as wide as its box.
                            paint.setTextScaleX(((float) textRect.width()) / ((float) textWidth));

                            canvas.drawText(words[index], rect.left + textRect.left * scaleX, rect.top + textRect.bottom * scaleY - ((float) baselineOffset), paint);
                        }
                    }
                }
            }
            this.paint.setAlpha(0);
            this.paint.setStyle(Paint.Style.FILL);
            this.paint.setColor(this.frameColor);
            // The frame edges are two pixels thick along each side of the rectangle.
            canvas.drawRect((float) left, (float) top, (float) (right + 1), (float) (top + 2), this.paint);
            canvas.drawRect((float) left, (float) (top + 2), (float) (left + 2), (float) (bottom - 1), this.paint);
            canvas.drawRect((float) (right - 1), (float) top, (float) (right + 1), (float) (bottom - 1), this.paint);
            canvas.drawRect((float) left, (float) (bottom - 1), (float) (right + 1), (float) (bottom + 1), this.paint);
            // Each corner gets an L of two 15-pixel-thick bars reaching outside the frame, in raw
            // pixels that are not scaled for screen density.
            this.paint.setColor(this.cornerColor);
            canvas.drawRect((float) (left - 15), (float) (top - 15), (float) (left + 15), (float) top, this.paint);
            canvas.drawRect((float) (left - 15), (float) top, (float) left, (float) (top + 15), this.paint);
            canvas.drawRect((float) (right - 15), (float) (top - 15), (float) (right + 15), (float) top, this.paint);
            canvas.drawRect((float) right, (float) (top - 15), (float) (right + 15), (float) (top + 15), this.paint);
            canvas.drawRect((float) (left - 15), (float) bottom, (float) (left + 15), (float) (bottom + 15), this.paint);
            canvas.drawRect((float) (left - 15), (float) (bottom - 15), (float) left, (float) bottom, this.paint);
            canvas.drawRect((float) (right - 15), (float) bottom, (float) (right + 15), (float) (bottom + 15), this.paint);
            canvas.drawRect((float) right, (float) (bottom - 15), (float) (right + 15), (float) (bottom + 15), this.paint);
        }
    }
}
