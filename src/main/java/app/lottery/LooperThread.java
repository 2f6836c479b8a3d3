/*
 * Runs a message loop on its own thread and creates a CaptureHandler, bound to that loop, for the
 * given activity.
 */
package app.lottery;

import android.os.Looper;

import com.tk.vietlottmega645.CaptureActivity;

import java.util.concurrent.CountDownLatch;

public final class LooperThread extends Thread {
    public final CountDownLatch ready;
    public final CaptureActivity activity;
    public CaptureHandler handler;

    public LooperThread(CaptureActivity captureActivity) {
        super();
        activity = captureActivity;
        ready = new CountDownLatch(1);
    }

    @Override
    public final void run() {
        Looper.prepare();
        handler = new CaptureHandler(activity);
        // Counts down only after handler is assigned, so a thread awaiting ready can then read
        // handler; Looper.loop blocks until the looper quits.
        ready.countDown();
        Looper.loop();
    }
}
