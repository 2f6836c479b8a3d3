// Stand-in for Material's NavigationMenuAdapter (internal): the drawer's item list and its checked item.
package navigation;

import androidx.appcompat.view.menu.MenuItemImpl;

public class NavigationAdapter {
    public boolean updateSuspended;
    public MenuItemImpl checkedItem;

    /**
     * The item checked before stays checked here; Material's adapter unchecks it first.
     */
    public void setCheckedItem(MenuItemImpl item) {
        if (item != null) {
            item.setChecked(true);
        }
        this.checkedItem = item;
    }
}
