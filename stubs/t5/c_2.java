// Stand-in for firebase-common Component (R8 t5.c_2): f is its factory.
package t5;

public final class c_2 {
    public f_2 f;
}
