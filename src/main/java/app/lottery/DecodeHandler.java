/*
 * Drives the camera OCR loop: it starts the preview and a LooperThread, requests frames for the
 * decode thread's handler, and reacts to success and failure replies. The static state field gates
 * the loop. State 3 keeps continuous scanning going, 5 follows a single decode success, 1 follows
 * a failure or restart, and 6 is set on shutdown.
 */
package app.lottery;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import camera.CameraConfig;
import camera.CameraManager;
import camera.CameraPreview;

import com.tk.vietlottmega645.CaptureActivity;
import com.tk.vietlottmega645.R;

public final class DecodeHandler extends Handler {

	public final CaptureActivity activity;
	public final LooperThread decodeThread;
	public final CameraManager cameraManager;

	/**
	 * Static, so it is shared by all instances; continuous replies trigger another decode only
	 * while it equals 3.
	 */
	public static int state;	// Internal decode state
	
	public DecodeHandler(CaptureActivity activity, CameraManager cameraManager,
			boolean continuousScan) {
		this.activity = activity;
		this.cameraManager = cameraManager;

		// Start ourselves capturing previews and decoding.
		cameraManager.startPreview();
		decodeThread = new LooperThread(activity);
		decodeThread.start();
		if (continuousScan) {
			state = 3;
			activity.viewfinderView.scanResult = null;
			requestNextDecode();
		} else {
			state = 5;
			// Single-scan mode ends in state 1 and only redraws the viewfinder; no frame is
			// requested here.
			state = 1;
			activity.viewfinderView.invalidate();
		}
	}

	@Override
	public final void handleMessage(Message message) {
		int messageID = message.what;
		CaptureActivity activity = this.activity;
		switch (messageID) {
		case R.id.ocr_continuous_decode_succeeded:
			// Clearing the static flag lets CaptureHandler accept the next frame.
			CaptureHandler.decoding = false;
			try {
				activity.showOcrResult((OcrResult) message.obj);
			} catch (NullPointerException e) {}
			if (state == 3) {
				requestNextDecode();
			}
			break;
		case R.id.ocr_decode_succeeded:
			state = 5;
			activity.ocrResult = (OcrResult) message.obj;
			String text = activity.ocrResult.text;
			if (text!= null && !text.equals("")) {
				activity.viewfinderView.setVisibility(View.GONE);
			}
			break;
		case R.id.ocr_continuous_decode_failed:
			CaptureHandler.decoding = false;
			try {
				TimedMessage timedMessage = (TimedMessage) message.obj;
				activity.ocrResult = null;
				activity.viewfinderView.scanResult = null;
			} catch (NullPointerException e) {}
			if (state == 3) {
				requestNextDecode();
			}
			break;
		case R.id.restart_preview:
			if (state == 5) {
				state = 1;
				activity.viewfinderView.invalidate();
			}
			break;
		case R.id.ocr_decode_failed:
			state = 1;
			break;
		default:
			break;
		}
	}

	public final void quitSynchronously() {
		// Set first, so a reply arriving during shutdown no longer requests a new frame.
		state = 6;

		// Stop the Camera preview and release the internal Camera object.
		CameraManager cM = cameraManager;
		if (cM != null) {
			synchronized (cM) {
				CameraPreview cPreview = cM.preview;
				if (cPreview != null) {
					cPreview.stop();
					cM.preview = null;
				}
				Camera camera = cM.camera;
				if (camera != null && cM.previewing) {
					camera.stopPreview();
					CameraConfig cConfig = cM.config;
					cConfig.previewHandler = null;
					cConfig.previewMessage = 0;
					cM.previewing = false;
				}
			}
		}
		Message.obtain(decodeThread.handler, R.id.quit).sendToTarget();
		try {
			// Waits at most 500 ms for the decode thread to end; a timeout or an interruption is
			// ignored.
			decodeThread.join(500L);
		} catch (Exception e) { }

		// Be absolutely sure we don't send any queued up messages.
		this.removeMessages(R.id.ocr_continuous_decode);
		this.removeMessages(R.id.ocr_decode);
	}

	public final void requestNextDecode() {
		CameraManager cM = cameraManager;
		cM.startPreview();
		
		LooperThread dThread = decodeThread;
		try {
			// Blocks until the decode thread signals ready, before its handler is given to the
			// camera manager; an interruption just ends the wait.
			dThread.ready.await();
		} catch (InterruptedException ie) { }
		cM.requestOcrDecode(R.id.ocr_continuous_decode, dThread.handler);
		activity.viewfinderView.invalidate();
    }

}
