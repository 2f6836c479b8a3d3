// Stand-in for AppCompat's PopupMenu (R8 e6.b_2) as its menu callback sees it: e is the item-click listener.
package e6;

public class b_2 {
    public Object e;
}
