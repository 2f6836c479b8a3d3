/*
 * Performs text recognition on camera frames with the activity's Tesseract instance, on whichever
 * thread owns this handler's looper. A continuous-decode frame is rotated, cropped by the camera
 * manager, turned into a bitmap and recognized. An OcrResult or a TimedMessage then goes to the
 * activity's DecodeHandler, which clears the static decoding flag and may request the next frame.
 * A single-decode message hands the frame to OcrTask behind a progress dialog, and quit stops the
 * handler and its looper.
 */
package app.lottery;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.googlecode.leptonica.android.Pixa;
import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.tk.vietlottmega645.CaptureActivity;
import com.tk.vietlottmega645.R;

public final class CaptureHandler extends Handler {

	/**
	 * Static, so one busy flag spans every instance; only DecodeHandler clears it, when it
	 * receives a success or failure reply.
	 */
	public static boolean decoding;
	public final CaptureActivity activity;
	public final TessBaseAPI tesseract;
	public Bitmap bitmap;
	public boolean running = true;
	/**
	 * Kept between frames, so a failure reply sent after an exception carries the previous frame's
	 * time.
	 */
	public long elapsedMillis;
	
	public CaptureHandler(CaptureActivity activity) {
		this.activity = activity;
		this.tesseract = activity.baseApi;
	}

	@Override
	public final void handleMessage(Message message) {
		if (!running) {
			return;
		}
		int messageID = message.what;
		CaptureActivity activity = this.activity;
		if (messageID == R.id.ocr_continuous_decode) {
			// A frame that arrives while another is still being recognized is dropped, and no
			// reply is sent for it.
			if (!decoding) {
				decoding = true;
				byte[] data = (byte[]) message.obj;
				int width = message.arg1;
				int height = message.arg2;
				TessBaseAPI tesseract = this.tesseract;
					
					// Rotate the frame by 90 degrees clockwise.
					byte[] rotatedData = new byte[data.length];
					// Pixel (x, y) moves to row x, column height-1-y of the rotated image. With
					// width 4 and height 2, pixel (0,0) lands at index 1, the end of the new first
					// row of width 2. Only the first width*height bytes are read, and the rest of
					// the copy stays zero.
					for (int y = 0; y < height; y++) {
						for (int x = 0; x < width; x++)
							rotatedData[x * height + height - y - 1] = data[x + y * width];
					}
					
					int tmp = width;
					width = height;
					height = tmp;

					CroppedGrayImage image = activity.cameraManager.buildCroppedImage(rotatedData, width, height);
					// A failure reply is still sent, so DecodeHandler clears the flag and, in
					// continuous mode, asks for another frame.
					if (image == null) {
						DecodeHandler dHandler = activity.decodeHandler;
						if (dHandler != null) {
							Message getMessage = Message.obtain(dHandler, R.id.ocr_continuous_decode_failed, new TimedMessage(elapsedMillis));
							getMessage.sendToTarget();
						}
						return;
					}
					bitmap = image.toBitmap();
					OcrResult result = null;
					String content = null;
					long start = System.currentTimeMillis();

					try {
						com.googlecode.leptonica.android.Pix pix = ReadFile.readBitmap(bitmap);
						tesseract.setImage(pix);
						pix.recycle();
						content = tesseract.getUTF8Text();
						elapsedMillis = System.currentTimeMillis() - start;
						if (content != null && ! content.equals("")) {
							result = new OcrResult();
							result.wordConfidences = tesseract.wordConfidences();
							result.meanConfidence = tesseract.meanConfidence();
							Pixa pixa = tesseract.getWords();
							result.wordBoxes = pixa.getBoxRects();
							pixa.recycle();
							// Measured again so the reported time also covers reading the
							// confidences and word boxes.
							elapsedMillis = System.currentTimeMillis() - start;
							result.bitmap = bitmap;
							result.text = content;
							result.elapsedMillis = elapsedMillis;
						}
					} catch (RuntimeException e) {
						try {
							tesseract.clear();
							activity.handleOcrFailure();
						} catch (NullPointerException npe) {}
					}

					DecodeHandler decodeHandler = activity.decodeHandler;
					if (decodeHandler != null) {
						// On failure the bitmap is recycled here; on success it travels inside the
						// result and is left alive.
						if (result == null) {
							try {
								DecodeHandler failedHandler = activity.decodeHandler;
								if (failedHandler != null) {
									Message getMessage = Message.obtain(failedHandler, R.id.ocr_continuous_decode_failed,
																		new TimedMessage(elapsedMillis));
									getMessage.sendToTarget();
								}
							} catch (NullPointerException e) {
								activity.handleOcrFailure();
							} finally {
								bitmap.recycle();
								tesseract.clear();
							}
						} else {
							try {
								Message getMessage = Message.obtain(decodeHandler, R.id.ocr_continuous_decode_succeeded, result);
								getMessage.sendToTarget();
							} catch (NullPointerException e) {
								activity.handleOcrFailure();
							} finally {
								tesseract.clear();
							}
						}
					}
				}
				return;
			}
			
			if (messageID == R.id.ocr_decode) {
				byte[] data = (byte[]) message.obj;
				int width = message.arg1;
				int height = message.arg2;

				// The single-shot path passes the raw, unrotated frame to OcrTask.
				activity.progressDialog = new ProgressDialog(activity);
				activity.progressDialog.setTitle("Please wait");
				activity.progressDialog.setMessage("Performing OCR using Tesseract ...");
				activity.progressDialog.setCancelable(false);
				activity.progressDialog.show();
				new OcrTask(this.activity, tesseract, data, width, height).execute();
			} else if (messageID == R.id.quit) {
					running = false;
					Looper.myLooper().quit();
			}
	}
}
