package sorting;

import app.lottery.NumberStat;

import java.util.Comparator;

/** Comparators merged into one class, switched on kind. */
public final class IndexedComparator implements Comparator<Object> {
    public final int kind;

    public IndexedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Any kind other than 5 treats every pair as equal, so a stable sort keeps the input
        // order. Kind 5 casts both elements to NumberStat.
        switch (kind) {
            case 5:
                // bộ số xuất hiện nhiều lần hơn lên trước
                return Integer.compare(((NumberStat) second).count, ((NumberStat) first).count);
            default:
                return 0;
        }
    }
}
