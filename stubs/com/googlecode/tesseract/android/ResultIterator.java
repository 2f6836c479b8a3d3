// Stand-in for tess-two's ResultIterator over symbols: a() = begin, b() = getBoundingBox
// (left, top, right, bottom), c() = next, d() = delete.
package com.googlecode.tesseract.android;

import java.util.List;

public final class ResultIterator {
    private final List<int[]> boxes;
    private int index;

    ResultIterator(List<int[]> boxes) {
        this.boxes = boxes;
    }

    public void a() {
        index = 0;
    }

    public int[] b() {
        return index < boxes.size() ? boxes.get(index) : new int[4];
    }

    public boolean c() {
        index++;
        return index < boxes.size();
    }

    public void d() {
    }
}
