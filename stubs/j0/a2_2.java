// Stand-in for AndroidX WindowInsetsCompat (R8 j0.a2_2): e() the top system inset, a its implementation.
package j0;

public class a2_2 {
    public y1_2 a;
    public int top;

    /** getSystemWindowInsetTop */
    public int e() {
        return top;
    }
}
