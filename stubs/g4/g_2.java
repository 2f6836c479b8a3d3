// Stand-in for the Play services Task implementation: b = its listeners, c() = setResult,
// s() = tell the listeners once it is complete.
package g4;

public final class g_2 {
    public final ListenerQueue b = new ListenerQueue();
    public boolean complete;
    public Object result;

    /**
     * A second call replaces the result and tells the listeners again here; a Play services Task
     * throws when it is already complete.
     */
    public final synchronized void c(Object value) {
        result = value;
        complete = true;
        b.b(this);
    }

    public final synchronized void s() {
        if (complete) b.b(this);
    }
}
