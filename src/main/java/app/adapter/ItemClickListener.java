/*
 * Handles a click on a row of a nested list: it reads the holder's adapter position and picks that
 * entry from the parent model held as category. Kind 0 takes a RitaProdukModel from a
 * RitaProdukKategoriModel and starts a PurchaseTask on the TransaksiRitaActivity reached through
 * the listener. Every other kind takes a sub KategoriMenuModel and opens it through MenuNavigator
 * from a SubMenuActivity. The kind given to the constructor fixes the casts applied to the holder,
 * the target and the category, so a mismatch throws ClassCastException at click time.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.os.Parcelable;
import android.view.View;

import com.m23.qitakomgrosir.activity.SubMenuActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukModel;

import app.callback2.RitaFilterDismissListener;
import app.callbacks.PurchaseCallback;
import app.listeners.MultiCallbackHandler;
import app.navigation.MenuNavigator;
import purchase.PurchaseTask;

public final class ItemClickListener implements View.OnClickListener {
    public final Parcelable category;
    public final RecyclerView.ViewHolder data;
    public final int kind;
    public final Object target;

    public ItemClickListener(RecyclerView.ViewHolder holder, Object target, Parcelable category, int kind) {
        this.kind = kind;
        this.data = holder;
        this.target = target;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TransaksiRitaActivity activity;

                RitaFilterDismissListener listener = (RitaFilterDismissListener) this.target;
                if (listener != null) {
                    // -1 is RecyclerView.NO_POSITION, returned while the holder is not bound, and
                    // the click is then dropped; otherwise position 2 picks the third product, so
                    // the product list has to be in the adapter's row order.
                    int position = ((ShimmerViewHolder) this.data).getAdapterPosition();
                    if (position != -1) {
                        RitaProdukModel produk = ((RitaProdukKategoriModel) this.category).getProducts().get(position);
                        activity = (TransaksiRitaActivity) listener.fragment.context;
                        // getClass() on a null context throws NullPointerException here, before
                        // any task is started.
                        activity.getClass();
                        // The purchase uses a Digipos operator built from the activity, and a
                        // PurchaseCallback of kind 7 that also receives the chosen product.
                        new PurchaseTask(produk, OperatorModel.newDigiposOperator(activity), activity, new PurchaseCallback(activity, 7, produk)).start();
                    }
                }
                return;
            default:
                MultiCallbackHandler callbackHandler = (MultiCallbackHandler) this.target;
                if (callbackHandler != null) {
                    int position = ((MenuItemHolder) this.data).getAdapterPosition();
                    if (position != -1) {
                        KategoriMenuModel kategori = ((KategoriMenuModel) this.category).getSubs().get(position);
                        SubMenuActivity menuActivity = (SubMenuActivity) callbackHandler.target;
                        int menuType = menuActivity.menuType;
                        // menuType 0 opens the sub category as a menu and 1 opens it as a sub
                        // menu; any other value ignores the click.
                        if (menuType == 0) {
                            MenuNavigator.openMenu(menuActivity, kategori);
                        } else if (menuType == 1) {
                            MenuNavigator.openSubMenu(menuActivity, kategori);
                        }
                    }
                }
                return;
        }
    }
}
