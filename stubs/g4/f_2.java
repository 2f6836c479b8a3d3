// Stand-in for Play services TaskOnStopCallback: cancels its task listeners when the activity stops.
package g4;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.util.ArrayList;
import java.util.List;

public final class f_2 extends LifecycleCallback {
    /**
     * Holds listeners strongly, unlike Play services, which keeps weak references.
     */
    private final List<d_2> listeners = new ArrayList<>();

    public f_2(LifecycleFragment fragment) {
        super(fragment);
        fragment.a("TaskOnStopCallback", this);
    }

    public final synchronized void k(d_2 listener) {
        listeners.add(listener);
    }

    @Override
    public final synchronized void onStop() {
        for (d_2 listener : listeners) listener.b();
        listeners.clear();
    }
}
