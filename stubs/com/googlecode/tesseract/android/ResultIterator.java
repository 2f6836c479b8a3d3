// Stand-in for tess-two's ResultIterator over symbols (level RIL_SYMBOL): the bounding box is
// left, top, right, bottom.
package com.googlecode.tesseract.android;

import java.util.List;

public final class ResultIterator {
    private final List<int[]> boxes;
    private int index;

    ResultIterator(List<int[]> boxes) {
        this.boxes = boxes;
    }

    public void begin() {
        index = 0;
    }

    public int[] getBoundingBox(int level) {
        return index < boxes.size() ? boxes.get(index) : new int[4];
    }

    public boolean next(int level) {
        index++;
        return index < boxes.size();
    }

    /**
     * Frees nothing here; tess-two's delete frees the native iterator.
     */
    public void delete() {
    }
}
