// Stand-in for AppCompat's PopupMenu.OnMenuItemClickListener (R8 u2_2).
package androidx.appcompat.widget;

import android.view.MenuItem;

public interface u2_2 {
    boolean onMenuItemClick(MenuItem item);
}
