/*
 * Orders NumberHits entries by the field sortKey picks: 1 compares number through its compareTo, 2
 * compares hit counts, and any other value compares lastDrawTime. descending swaps the operands,
 * so hits 3 and 7 give a negative result ascending and a positive one descending.
 */
package app.lottery;

import java.util.Comparator;

// Class to implement sorting
public final class ResultComparator implements Comparator {
    public final int sortKey;

    public final boolean descending;

    public ResultComparator(int sortKey, boolean descending) {
        this.descending = descending;
        this.sortKey = sortKey;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // A raw Comparator: elements that are not NumberHits throw ClassCastException here.
        NumberHits first = (NumberHits) o1;
        NumberHits second = (NumberHits) o2;

        if (this.descending) {
            if (this.sortKey == 1) {
                return second.number.compareTo(first.number);
            }
            if (this.sortKey == 2) {
                return Integer.compare(second.hits, first.hits);
            }
            return Long.compare(second.lastDrawTime, first.lastDrawTime);
        }
        if (this.sortKey == 1) {
            return first.number.compareTo(second.number);
        }
        if (this.sortKey == 2) {
            return Integer.compare(first.hits, second.hits);
        }
        return Long.compare(first.lastDrawTime, second.lastDrawTime);
    }
}
