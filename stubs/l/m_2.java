// Stand-in for R8's renamed androidx.appcompat.view.menu.MenuBuilder ("m_2") as the navigation item
// click handler (app.callback2.TransaksiClickListener default) uses it: q(item, presenter, flags) is
// performItemAction, true when the menu handled the item itself.
package l;

import android.view.Menu;

public class m_2 {
    public final Menu menu;

    public m_2(Menu menu) {
        this.menu = menu;
    }

    public boolean q(n_2 item, Object presenter, int flags) {
        return menu.performIdentifierAction(item.item.getItemId(), flags);
    }
}
