package util;

import java.util.Comparator;

/** The app's comparators merged into one class, switched on kind. */
public final class NumberComparator implements Comparator {
    public final int kind;
    public final Object owner;

    public NumberComparator(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        switch (kind) {
            case 3:
                // Random ticket numbers, smallest first.
                return Integer.compare((Integer) o1, (Integer) o2);
            default:
                return 0;
        }
    }
}
