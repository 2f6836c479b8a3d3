// Stand-in for the datatransport SchedulerConfig builder (R8-merged y_2): clock A and per-priority configs B.
package com.google.android.gms.internal.measurement;

public final class y_2 {
    public Object A;
    public Object B;

    public y_2(int kind, Object value) {
        this.B = new java.util.HashMap<>();
    }
}
