// Stand-in for Leptonica's ReadFile: a bitmap's pixels as a Pix.
package com.googlecode.leptonica.android;

import android.graphics.Bitmap;

public final class ReadFile {
    private ReadFile() {
    }

    public static Pix readBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new Pix(width, height, pixels);
    }
}
