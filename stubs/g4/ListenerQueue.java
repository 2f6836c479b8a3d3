// Stand-in for the Play services Task listener queue: a() adds a listener, b() tells and drops
// all waiting listeners.
package g4;

import java.util.ArrayList;
import java.util.List;

public final class ListenerQueue {
    private final List<d_2> listeners = new ArrayList<>();

    public final synchronized void a(d_2 listener) {
        listeners.add(listener);
    }

    public final synchronized void b(g_2 task) {
        for (d_2 listener : listeners) listener.a(task);
        listeners.clear();
    }
}
