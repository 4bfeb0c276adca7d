// Stand-in for R8's renamed com.google.android.material.internal.NavigationMenuItemView ("d"): the
// row view of a navigation menu, getItemData() is the item it shows.
package z2;

import android.content.Context;
import android.widget.FrameLayout;

import l.n_2;

public class d extends FrameLayout {
    public n_2 itemData;

    public d(Context context) {
        super(context);
    }

    public n_2 getItemData() {
        return itemData;
    }
}
