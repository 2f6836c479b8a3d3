// Stand-in for Leptonica's Pixa: a set of boxes.
package com.googlecode.leptonica.android;

import android.graphics.Rect;

import java.util.ArrayList;

public final class Pixa {
    public final ArrayList<Rect> boxes;

    public Pixa(ArrayList<Rect> boxes) {
        this.boxes = boxes;
    }

    public ArrayList<Rect> getBoxRects() {
        return boxes;
    }

    /**
     * Frees nothing here; Leptonica's Pixa frees its native memory.
     */
    public void recycle() {
    }
}
