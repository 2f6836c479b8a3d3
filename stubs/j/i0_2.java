// Stand-in for AppCompat's SubMenuBuilder (R8 j.i0_2, internal): A is the item that opened it, A.a its id.
package j;

public class i0_2 extends o_2 {
    /** The item holding the sub-menu. */
    public static class Item {
        public int a;
    }

    public Item A;
}
