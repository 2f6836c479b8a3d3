// Stand-in for AppCompat's MenuBuilder (R8 j.o_2, internal): k() is the root menu, c(b) closes it.
package j;

public class o_2 {
    /** getRootMenu */
    public o_2 k() {
        // This gives the same menu even for a sub-menu (i0_2 does not override it), unlike
        // AppCompat, where a SubMenuBuilder gives its parent's root menu.
        return this;
    }

    /** close(allMenusAreClosing) */
    public void c(boolean allMenusAreClosing) {
    }
}
