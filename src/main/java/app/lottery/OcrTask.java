/*
 * Runs Tesseract OCR on one camera frame off the UI thread and reports the outcome to the capture
 * activity's handler. doInBackground turns the raw frame into a bitmap and recognises its text.
 * When some text is found, it fills an OcrResult with confidences and box rectangles.
 * onPostExecute then posts a success or failure message carrying that result and dismisses the
 * progress dialog. The TessBaseAPI instance comes from the caller and is cleared after each run,
 * so no image stays loaded in it.
 */
package app.lottery;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Message;

import com.googlecode.leptonica.android.ReadFile;
import com.googlecode.tesseract.android.ResultIterator;
import com.googlecode.tesseract.android.TessBaseAPI;
import com.tk.vietlottmega645.CaptureActivity;
import com.tk.vietlottmega645.R;

import java.util.ArrayList;
import java.util.List;

public final class OcrTask extends AsyncTask {
    public final CaptureActivity activity;
    public final int height;
    public final byte[] imageData;
    /**
     * Stays null when no text is recognised or recognition throws; onPostExecute sends it in the
     * message either way.
     */
    public OcrResult result;
    public final TessBaseAPI tessApi;
    public final int width;


    public OcrTask(CaptureActivity captureActivity, TessBaseAPI tessBaseAPI, byte[] imageData, int width, int height) {
        this.activity = captureActivity;
        this.tessApi = tessBaseAPI;
        this.imageData = imageData;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object doInBackground(Object[] voids) {
        // The frame bytes are converted through the activity's camera manager using the stored
        // width and height, which must describe that frame.
        Bitmap bitmap = this.activity.cameraManager.buildImageSource(this.imageData, this.width, this.height).toBitmap();

        try {
            tessApi.setImage(ReadFile.readBitmap(bitmap));
            String text = tessApi.getUTF8Text();
            // Empty recognition counts as failure: FALSE is returned and result is left null.
            if (text == null || text.equals("")) {
                return Boolean.FALSE;
            }

            result = new OcrResult();
            result.meanConfidence = tessApi.meanConfidence();
            result.wordConfidences = tessApi.wordConfidences();
            result.regionBoxes = tessApi.getRegions().getBoxRects();
            result.textlineBoxes = tessApi.getTextlines().getBoxRects();
            result.stripBoxes = tessApi.getStrips().getBoxRects();
            result.wordBoxes = tessApi.getWords().getBoxRects();

            ResultIterator iterator = tessApi.getResultIterator();
            List rects = new ArrayList();
            // begin() positions the iterator on the first symbol, so the do-while records that
            // symbol before next() advances to the following one.
            iterator.begin();
            do {
                int[] bbox = iterator.getBoundingBox(TessBaseAPI.PageIteratorLevel.RIL_SYMBOL);
                // The four bounding-box values go to Rect's left, top, right and bottom, giving
                // one Rect per recognised character.
                rects.add(new Rect(bbox[0], bbox[1], bbox[2], bbox[3]));
            } while (iterator.next(TessBaseAPI.PageIteratorLevel.RIL_SYMBOL));
            // Releases the native iterator once all symbol boxes are copied.
            iterator.delete();

            result.bitmap = bitmap;
            result.text = text;
            result.characterBoxes = rects;
            return Boolean.TRUE;
        } catch (RuntimeException exception) {
            // On a recognition error the API is cleared and the activity is told of the failure
            // before FALSE is returned.
            try {
                tessApi.clear();
                activity.handleOcrFailure();
            } catch (NullPointerException e) {
            }
            return Boolean.FALSE;
        }
    }

    @Override
    public final void onPostExecute(Object value) {
        Boolean bool = (Boolean) value;
        super.onPostExecute(bool);

        // Runs on the UI thread; without a decode handler, no message is sent and the progress
        // dialog is left open.
        DecodeHandler handler = activity.decodeHandler;
        if (handler != null) {
            if (bool.booleanValue()) {
                Message.obtain(handler, R.id.ocr_decode_succeeded, result).sendToTarget();
            } else {
                Message.obtain(handler, R.id.ocr_decode_failed, result).sendToTarget();
            }
            activity.progressDialog.dismiss();
        }

        // This clear runs on every outcome, whether or not a handler was present.
        if (tessApi != null) {
            tessApi.clear();
        }
    }
}
