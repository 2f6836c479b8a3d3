// Stand-in for CoordinatorLayout.LayoutParams (R8 w.e_2): a is the child's behavior.
package w;

import android.view.ViewGroup;

public class e_2 extends ViewGroup.MarginLayoutParams {
    public Object a;

    public e_2(int width, int height) {
        super(width, height);
    }
}
