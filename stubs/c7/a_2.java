// Stand-in for javax Provider (R8 c7.a_2).
package c7;

public interface a_2 {
    Object get();
}
