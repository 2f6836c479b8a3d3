// Stand-in for AppCompat's MenuPresenter.Callback (R8 j.b0_2): told when a menu closes (f) or a sub-menu opens (m).
package j;

public interface b0_2 {
    void f(o_2 menu, boolean allMenusAreClosing);

    boolean m(o_2 menu);
}
