package com.tk.vietlottmega645;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.lottery.CaptureHandler;
import app.lottery.CropTouchListener;
import app.lottery.DecodeHandler;
import app.lottery.FinishActivityListener;
import app.lottery.OcrResult;

import camera.CameraManager;

import com.googlecode.tesseract.android.TessBaseAPI;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lottery.AppUtils;

/**
 * The ticket scan screen: the camera preview with a framing rectangle read continuously by OCR.
 * The first ticket lines read go into the ticket dialog's scan mode and the screen closes.
 */
public class CaptureActivity extends AppCompatActivity {
    // a ticket line: label A-F, a colon, 5 to 18 two-digit numbers, maybe "TC" (quick pick)
    public static final Pattern TICKET_LINE = Pattern.compile("([A-F])\\s*:\\s*((?:\\d{2}\\s+){4,17}\\d{2})(\\s+TC)?");

    public CameraManager cameraManager;
    public TessBaseAPI baseApi;
    public ViewfinderView viewfinderView;
    public SurfaceView surfaceView;
    public DecodeHandler decodeHandler;
    public ProgressDialog progressDialog;
    public OcrResult ocrResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        surfaceView = findViewById(R.id.preview_view);
        viewfinderView = findViewById(R.id.viewfinder_view);
        cameraManager = new CameraManager(this);
        viewfinderView.setCameraManager(cameraManager);
        viewfinderView.setOnTouchListener(new CropTouchListener(this));
        baseApi = new TessBaseAPI();
        // Tesseract loads the "eng" language data from the app's files folder; the path ends in a
        // separator.
        baseApi.init(getFilesDir() + "/", "eng");
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            cameraManager.openDriver(surfaceView.getHolder());
        } catch (IOException | RuntimeException e) {
            showError("Không mở được camera.");
            return;
        }
        // a new decode thread has no frame in hand
        CaptureHandler.decoding = false;
        decodeHandler = new DecodeHandler(this, cameraManager, true);
    }

    @Override
    public void onPause() {
        // The handler is null when opening the camera failed. The decode thread is stopped before
        // the camera closes so it no longer uses the camera.
        if (decodeHandler != null) {
            decodeHandler.quitSynchronously();
        }
        cameraManager.closeDriver();
        super.onPause();
    }

    /** A continuous result: its words are drawn over the preview; ticket lines end the scan. */
    public void showOcrResult(OcrResult result) {
        viewfinderView.scanResult = result;
        viewfinderView.invalidate();
        StringBuilder lines = new StringBuilder();
        for (String line : result.text.split("\n")) {
            Matcher matcher = TICKET_LINE.matcher(line.trim());
            if (matcher.matches()) {
                if (lines.length() > 0) lines.append('\n');
                // Runs of spaces in the numbers collapse to one and the space after the colon is
                // dropped. For example "B : 01  12 23 34 40 45 TC" becomes "B:01 12 23 34 40 45
                // TC".
                lines.append(matcher.group(1)).append(':').append(matcher.group(2).replaceAll("\\s+", " "));
                if (matcher.group(3) != null) lines.append(" TC");
            }
        }
        // Frames with no ticket line keep the scan running; the first frame with any ticket line
        // ends it.
        if (lines.length() > 0) {
            AppUtils.ticketDialog.showScanResult(lines.toString());
            finish();
        }
    }

    /** OCR failed (called from the decode thread): say so; closing the message closes the screen. */
    public void handleOcrFailure() {
        runOnUiThread(() -> showError("Không nhận dạng được vé."));
    }

    public void showError(String message) {
        // Both OK and cancelling the dialog finish the activity.
        FinishActivityListener finish = new FinishActivityListener(this);
        new AlertDialog.Builder(this).setTitle("Lỗi").setMessage(message)
                .setOnCancelListener(finish).setPositiveButton("OK", finish).show();
    }
}
