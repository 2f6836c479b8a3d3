// Stand-in for android-ocr's camera manager together with the camera device. The device is not
// real: each preview frame (NV21, the preview size the app's configuration chose) is made from a
// picture file, set in picture or by -Dcamera.picture=<file>, seen as a back camera turned
// 90 degrees sees an upright scene. The framing rectangle is in screen pixels.
package camera;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import app.lottery.CroppedGrayImage;
import app.lottery.ThemedAttributes;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public final class CameraManager {
    public static String picture = System.getProperty("camera.picture");

    public final Context context;
    public final ThemedAttributes configManager;
    public final CameraConfig config;
    public Camera camera;
    public CameraPreview preview;
    public boolean previewing;
    public Rect framingRect;

    public CameraManager(Context context) {
        this.context = context;
        configManager = new ThemedAttributes(context, 1);
        config = new CameraConfig(configManager);
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        if (camera != null) return;
        camera = Camera.open();
        if (camera == null) throw new IOException("no back camera");
        camera.setPreviewDisplay(holder);
        configManager.chooseOptimalPreviewSize(camera);
        configManager.configureCamera(camera);
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            framingRect = null;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
            preview = new CameraPreview(camera);
        }
    }

    /** One frame for handler: the device delivers it on the main thread, as message what. */
    public synchronized void requestOcrDecode(int what, Handler handler) {
        if (camera == null || !previewing) return;
        config.previewHandler = handler;
        config.previewMessage = what;
        Point size = (Point) configManager.cachedValue;
        byte[] frame = frame(size.x, size.y);
        Camera device = camera;
        new Handler(Looper.getMainLooper()).post(() -> config.onPreviewFrame(frame, device));
    }

    public synchronized Rect getFramingRect() {
        if (framingRect == null) {
            if (camera == null) return null;
            Point screen = (Point) configManager.attributes;
            int width = screen.x * 9 / 10;
            int height = screen.y / 2;
            int left = (screen.x - width) / 2;
            int top = (screen.y - height) / 2;
            framingRect = new Rect(left, top, left + width, top + height);
        }
        return framingRect;
    }

    /** The framing rectangle in the upright (portrait) preview frame. */
    public synchronized Rect getFramingRectInPreview() {
        Rect rect = getFramingRect();
        if (rect == null) return null;
        Point screen = (Point) configManager.attributes;
        Point size = (Point) configManager.cachedValue;
        int width = Math.min(size.x, size.y);
        int height = Math.max(size.x, size.y);
        return new Rect(rect.left * width / screen.x, rect.top * height / screen.y,
                rect.right * width / screen.x, rect.bottom * height / screen.y);
    }

    /** Grows (or shrinks) the centred framing rectangle, kept within the screen. */
    public synchronized void adjustFramingRect(int deltaWidth, int deltaHeight) {
        Rect rect = getFramingRect();
        if (rect == null) return;
        Point screen = (Point) configManager.attributes;
        int width = Math.max(50, Math.min(screen.x, rect.width() + deltaWidth));
        int height = Math.max(20, Math.min(screen.y, rect.height() + deltaHeight));
        int left = (screen.x - width) / 2;
        int top = (screen.y - height) / 2;
        framingRect = new Rect(left, top, left + width, top + height);
    }

    /** The framing rectangle's part of an upright frame, or null without a camera. */
    public CroppedGrayImage buildCroppedImage(byte[] data, int width, int height) {
        Rect rect = getFramingRectInPreview();
        if (rect == null) return null;
        return new CroppedGrayImage(data, width, height, rect.left, rect.top, rect.width(), rect.height());
    }

    public CroppedGrayImage buildImageSource(byte[] data, int width, int height) {
        return buildCroppedImage(data, width, height);
    }

    // A landscape NV21 frame of the picture scaled to the upright preview (height x width): frame
    // pixel (x, y) is upright pixel (height - 1 - y, x). Without a picture the frame is grey.
    private static byte[] frame(int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        java.util.Arrays.fill(frame, (byte) 128);
        if (picture == null) return frame;
        BufferedImage image;
        try {
            image = ImageIO.read(new File(picture));
        } catch (IOException e) {
            return frame;
        }
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = image.getRGB((height - 1 - y) * image.getWidth() / height, x * image.getHeight() / width);
                frame[y * width + x] = (byte) ((((rgb >> 16) & 0xff) * 299 + ((rgb >> 8) & 0xff) * 587 + (rgb & 0xff) * 114) / 1000);
            }
        }
        return frame;
    }
}
