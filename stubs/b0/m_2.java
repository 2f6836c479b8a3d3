// Stand-in for AndroidX's font style reader (R8 b0.m_2): weight (k) and italic (l) of an entry.
package b0;

public interface m_2 {
    int k(Object entry);

    boolean l(Object entry);
}
