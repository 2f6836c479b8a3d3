package sorting;

import android.hardware.Camera;

import app.lottery.DrawRecord;
import app.lottery.KenoListAdapter;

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
            case 2: {
                // Keno day view: column 1 by number, 2 by draw count, 3 by the last draw time;
                // a number not drawn that day counts as 0.
                KenoListAdapter adapter = (KenoListAdapter) owner;
                DrawRecord first = (DrawRecord) o1;
                DrawRecord second = (DrawRecord) o2;
                int result;
                // Column 2 compares draw counts and column 3 compares last draw times. Any other
                // column value, 1 included, compares the labels as text.
                if (adapter.sortColumn == 2) {
                    result = Integer.compare(drawCount(first), drawCount(second));
                } else if (adapter.sortColumn == 3) {
                    result = Long.compare(lastDraw(first), lastDraw(second));
                } else {
                    result = first.label.compareTo(second.label);
                }
                // The descending flag flips the result of whichever column was chosen, so ties
                // stay ties.
                return adapter.descending ? -result : result;
            }
            case 3:
                // Random ticket numbers, smallest first.
                return Integer.compare((Integer) o1, (Integer) o2);
            case 4:
                // Camera preview sizes, most pixels first.
                return Integer.compare(((Camera.Size) o2).width * ((Camera.Size) o2).height, ((Camera.Size) o1).width * ((Camera.Size) o1).height);
            default:
                return 0;
        }
    }

    private static int drawCount(DrawRecord record) {
        // A null timestamps array counts as no draws, so it is never indexed.
        return record.timestamps == null ? 0 : record.timestamps.length;
    }

    private static long lastDraw(DrawRecord record) {
        // The last array element is taken as the latest draw. A number with no draws gets 0, which
        // sorts it before any real time when ascending.
        return drawCount(record) == 0 ? 0 : record.timestamps[record.timestamps.length - 1];
    }
}
