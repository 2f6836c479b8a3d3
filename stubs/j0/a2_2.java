// Stand-in for AndroidX WindowInsetsCompat (R8 j0.a2_2): e() the top system inset, a its implementation.
package j0;

public class a2_2 {
    public final y1_2 a;
    public final int top;

    public a2_2(y1_2 a, int top) {
        this.a = a;
        this.top = top;
    }

    /** getSystemWindowInsetTop */
    public int e() {
        return top;
    }
}
