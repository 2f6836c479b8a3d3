package app.lottery;

import java.util.Comparator;

/**
 * Mode 0 orders by draw time, newest first. Any other mode orders by the length of numbers[1].
 */
public final class TicketComparator implements Comparator {
    public final int mode;

    public TicketComparator(int id) {
        mode = id;
    }

    public final int compareEntries(CompareEntry left, CompareEntry right) {
        switch (mode) {
            case 0:
                // Newest draw first
                long val1 = left.drawTime;
                long val2 = right.drawTime;
                return Long.compare(val2, val1);

            default:
                try {
                    int len1 = left.numbers[1].length();
                    int len2 = right.numbers[1].length();

                    // More matches first; on equal matches, a draw without the special number
                    // matched comes first, and equal entries give 0. Any exception, such as a
                    // null or short numbers array, gives 0.
                    if (len1 > len2)
                        return -1;
                    else if (len1 == len2)
                        return Integer.compare(left.numbers[2].length(), right.numbers[2].length());
                    else
                        return 1;
                } catch (Exception e) {
                    return 0;
                }
        }
    }

    @Override
    public final int compare(Object first, Object second) {
        return compareEntries((CompareEntry) first, (CompareEntry) second);
    }
}
