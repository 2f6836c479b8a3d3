// Stand-in for Material's NavigationMenuPresenter (internal): the drawer menu, its adapter and its refresh.
package navigation;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationPresenter {
    /** The drawer menu (MenuBuilder): runs an item's action. */
    public static class NavigationMenu {
        public boolean performItemAction(MenuItem item, NavigationPresenter presenter, int flags) {
            return item != null && ((MenuItemImpl) item).invoke();
        }
    }

    public NavigationAdapter adapter;
    public NavigationMenu menu;

    /**
     * Does nothing here; Material's presenter rebuilds its adapter's items.
     */
    public void updateMenuView() {
    }
}
