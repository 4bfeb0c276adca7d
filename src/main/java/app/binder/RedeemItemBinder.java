package app.binder;

import app.listener.AdapterCallback;
import callbacks.ResponseListener;
import com.android.volley.VolleyError;
import org.json.JSONObject;

import sections.ListItem;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

/**
 * Callbacks that capture nothing, one object per use; kind tells the uses apart. As the row
 * callback of the redeem list (5) it leaves taps without action; as the listener of a delete (16)
 * it ignores the reply; as the category listener of the cashier product list (1) it ignores a
 * tapped category (only the product manager opens one).
 */
public final class RedeemItemBinder implements AdapterCallback, FactoryPools.Resetter<List<Throwable>>, ResponseListener, app.adapter.PaymentMethodHost {
    /**
     * Only the creator tells the uses apart by this field. No method branches on it, so every kind
     * behaves the same.
     */
    public final int kind;

    public RedeemItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(ListItem item) {
    }

    /** Kind 27: empties a list given back to the throwable-list pool of ModelRegistry. */
    @Override
    public void reset(List<Throwable> list) {
        // Clearing the list before it is reused keeps throwables from one load out of the next.
        list.clear();
    }

    /**
     * Kinds 16 and 17: the reply of a delete (deleteKolektifList, deleteKolektifListNomor,
     * deleteResellerNomorTujuan) whose row the sheet has already taken out; nothing is left to do.
     */
    @Override
    public void onResponse(JSONObject response) {
    }

    /** A failed delete is left to the request's own error dialog. */
    @Override
    public Boolean onError(VolleyError error) {
        // The result must not be null. FALSE leaves the error to be handled elsewhere.
        return Boolean.FALSE;
    }

    /** Kind 1: the cashier screen does not open a tapped category. */
    @Override
    public void onKategoriSelected(com.m23.qitakomgrosir.models.objects.PosKategoriModel kategori) {
    }
}
