// Stand-in for android-ocr's preview callback: hands one preview frame to previewHandler as
// message previewMessage (arg1, arg2 = frame width and height), then forgets the handler.
package camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

import app.lottery.ThemedAttributes;

public final class CameraConfig implements Camera.PreviewCallback {
    public final ThemedAttributes configManager;
    public Handler previewHandler;
    public int previewMessage;

    public CameraConfig(ThemedAttributes configManager) {
        this.configManager = configManager;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Point size = (Point) configManager.cachedValue;
        Handler handler = previewHandler;
        if (handler != null) {
            handler.obtainMessage(previewMessage, size.x, size.y, data).sendToTarget();
            previewHandler = null;
        }
    }
}
