// Stand-in for AndroidX WindowInsetsCompat.Impl (R8 j0.y1_2): m() tells whether the insets are consumed.
package j0;

public class y1_2 {
    public boolean consumed;

    /** isConsumed */
    public boolean m() {
        return consumed;
    }
}
