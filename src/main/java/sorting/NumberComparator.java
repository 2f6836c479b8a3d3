package sorting;

import android.hardware.Camera;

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
            case 4:
                // Camera preview sizes, most pixels first.
                return Integer.compare(((Camera.Size) o2).width * ((Camera.Size) o2).height, ((Camera.Size) o1).width * ((Camera.Size) o1).height);
            default:
                return 0;
        }
    }
}
