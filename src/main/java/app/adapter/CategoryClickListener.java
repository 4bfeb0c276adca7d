/*
 * Turns a tap on a menu row into a call on KategoriSelectListener. It reads the holder's current
 * adapter position and checks it against the category's menu count and max_menu. Depending on that
 * check, it hands on either the whole category or the single menu at that position.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;

public final class CategoryClickListener implements View.OnClickListener {
    public final MenuItemHolder2 owner;
    public final boolean multiSelect;
    public final KategoriModel kategori;
    public final KategoriSelectListener listener;

    public CategoryClickListener(final MenuItemHolder2 owner, final KategoriSelectListener listener, final KategoriModel kategoriModel, boolean multiSelect) {
        this.owner = owner;
        this.listener = listener;
        kategori = kategoriModel;
        this.multiSelect = multiSelect;
    }

    @Override
    public final void onClick(View view) {
        if (listener == null) {
            return;
        }

        int position = owner.getAdapterPosition();
        // -1 is the position RecyclerView reports for a holder no longer bound to a row, for
        // example while it is being removed.
        if (position == -1) {
            return;
        }

        // The slot right after the visible menus opens the whole category
        if ((kategori.getMenus().size() > kategori.getMax_menu() & position == kategori.getMax_menu()) & multiSelect) {
            // Example: with max_menu 4, six menus and multiSelect on, a tap at position 4 opens
            // the category; & does not short-circuit, so every operand is evaluated.
            listener.onKategoriSelected(kategori);
        } else {
            // Any other tap indexes the menu list directly, e.g. position 2 gives menu 2,
            // including position max_menu when multiSelect is off.
            listener.onMenuSelected(kategori.getMenus().get(position));
        }
    }
}
