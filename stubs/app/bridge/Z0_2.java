// Stand-in for R8's renamed Toolbar.ExpandedActionViewMenuPresenter ("Z0_2"): j is the item whose
// action view is expanded. of(toolbar) gives the toolbar's presenter while an action view is
// expanded (null otherwise), as the collapse button (app.callback2.TransaksiClickListener 23) reads it.
package app.bridge;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import l.n_2;

public class Z0_2 {
    public n_2 j;

    public static Z0_2 of(final Toolbar toolbar) {
        if (!toolbar.hasExpandedActionView()) {
            return null;
        }
        Z0_2 presenter = new Z0_2();
        MenuItem expanded = null;
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            if (item.isActionViewExpanded()) {
                expanded = item;
            }
        }
        presenter.j = expanded != null ? new n_2(expanded) : null;
        return presenter;
    }
}
