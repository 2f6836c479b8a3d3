// Stand-in for Leptonica's Pix: a picture, kept as ARGB pixels.
package com.googlecode.leptonica.android;

public final class Pix {
    public final int width;
    public final int height;
    public final int[] pixels;

    public Pix(int width, int height, int[] pixels) {
        this.width = width;
        this.height = height;
        this.pixels = pixels;
    }

    // The pixels are Java memory here: nothing native to free.
    public void recycle() {
    }
}
