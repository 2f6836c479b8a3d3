/*
 * Holds one recognition result, as filled in by CaptureHandler: the cropped bitmap, its text, its
 * word confidences and word boxes, the time recognition took, and when the object was created.
 */
package app.lottery;

import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;

import java.util.List;

public final class OcrResult {

	public Bitmap bitmap;
	public String text;
	public int[] wordConfidences;
	public int meanConfidence;
	public List regionBoxes;
	public List stripBoxes;
	public List characterBoxes;
	public List textlineBoxes;
	public List wordBoxes;
	public long elapsedMillis;
	public final long createdAt = System.currentTimeMillis();
	public OcrResult() {
		new Paint();
	}
	// the width and height of the picture read
	public final Point getBitmapDimensions() {
		return new Point(bitmap.getWidth(), bitmap.getHeight());
	}
	@Override
	public final String toString() {
		return text + " " + meanConfidence + " " + elapsedMillis + " " + createdAt;
	}
}
