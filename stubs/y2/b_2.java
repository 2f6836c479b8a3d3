// Stand-in for a dagger-style Factory (R8 y2.b_2): get() builds the value.
package y2;

public interface b_2 {
    Object get();
}
