// Stand-in for gms-dynamic's deferred lifecycle action (R8 u3.e_2): run once the delegate exists.
package u3;

public interface e_2 {
    void a();
}
