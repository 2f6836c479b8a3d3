// Stand-in for android-ocr's auto-focus manager: the stand-in camera device is always in focus,
// so this only keeps whether it was stopped.
package camera;

import android.hardware.Camera;

public final class CameraPreview {
    public final Camera camera;
    public boolean stopped;

    public CameraPreview(Camera camera) {
        this.camera = camera;
    }

    public synchronized void stop() {
        stopped = true;
    }
}
