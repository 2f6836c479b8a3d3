package com.tk.vietlottmega645;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app from MainActivity with the stand-in servers and saves
 * a picture of the screen. Not a *Test, so `mvn test` runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreenshot {

    @Test
    public void saveStartScreen() throws Exception {
        StubServers.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Gives the header picture download a few seconds to arrive.
        Drawable header = activity.headerImage.getDrawable();
        // At most 60 rounds, about 3 s of real time and 6 s of looper time; it ends as soon as the
        // drawable changes, and a picture that never comes still leaves a screen to save.
        for (int i = 0; i < 60 && activity.headerImage.getDrawable() == header; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // One more second for what the new picture set off to settle before drawing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        View decor = activity.getWindow().getDecorView();
        // At xhdpi the 360 x 640 dp screen is 720 x 1280 px.
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured and laid out by hand at the screen's size, so the drawing fills the bitmap
        // exactly.
        decor.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Relative to the working directory; mkdirs makes the target folder if it is missing.
        File file = new File("target/screen.png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless; the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen picture: " + file);
    }
}
