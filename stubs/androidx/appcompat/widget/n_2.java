// Stand-in for AppCompat's ActionMenuPresenter (R8 n_2, internal): D its callback, B its menu, X the open sub-menu id.
package androidx.appcompat.widget;

import j.b0_2;
import j.o_2;

public class n_2 {
    public b0_2 D;
    public o_2 B;
    public int X;
}
