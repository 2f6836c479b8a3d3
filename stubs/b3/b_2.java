// Stand-in for datatransport's SchedulerConfig (R8 b3.b_2): a clock and a config per priority.
package b3;

import java.util.Map;

import e3.a_2;

public final class b_2 {
    public final a_2 clock;
    public final Map values;

    public b_2(a_2 clock, Map values) {
        this.clock = clock;
        this.values = values;
    }
}
