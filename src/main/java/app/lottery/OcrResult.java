package app.lottery;

import android.graphics.Bitmap;
import android.graphics.Paint;

import java.util.List;

/**
 * Result of one OCR pass. CaptureHandler fills the public fields after construction; only
 * createdAt is fixed when the object is created.
 */
public final class OcrResult {

	public Bitmap bitmap;
	public String text;
	public int[] wordConfidences;
	public int meanConfidence;
	public List blockBoxes;
	public List paragraphBoxes;
	public List textBlocks;
	public List lineBoxes;
	public List wordBoxes;
	public long elapsedMillis;
	public final long createdAt = System.currentTimeMillis();
	public OcrResult() {
		new Paint();
	}
	@Override
	public final String toString() {
		return text + " " + meanConfidence + " " + elapsedMillis + " " + createdAt;
	}
}
