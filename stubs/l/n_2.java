// Stand-in for R8's renamed androidx.appcompat.view.menu.MenuItemImpl ("n_2") as the navigation and
// toolbar click handlers spelled out in app.callback2.TransaksiClickListener (23, default) use it:
// a menu item they check or collapse.
package l;

import android.view.MenuItem;

public class n_2 {
    public final MenuItem item;

    public n_2(MenuItem item) {
        this.item = item;
    }

    public MenuItem setChecked(boolean checked) {
        return item.setChecked(checked);
    }

    public boolean collapseActionView() {
        return item.collapseActionView();
    }
}
