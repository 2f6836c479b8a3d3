// Stand-in for AppCompat's MenuBuilder.Callback (R8 j.m_2): an item chosen (p), the menu mode changed (n).
package j;

import android.view.MenuItem;

public interface m_2 {
    boolean p(o_2 menu, MenuItem item);

    void n(o_2 menu);
}
