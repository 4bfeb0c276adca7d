package app.binder;

import app.listener.AdapterCallback;
import callbacks.ResponseListener;
import com.android.volley.VolleyError;
import org.json.JSONObject;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import sections.ListItem;

/**
 * Callbacks that capture nothing, one object per use; kind tells the uses apart. As the row
 * callback of the inbox (5) and balance-mutation (6) lists it leaves taps without action. As the
 * tab strategy of the home banner dots (4) it gives the tabs no text: each tab is a dot. As the
 * listener of a delete (17) it ignores the reply.
 */
public final class SaldoItemBinder implements AdapterCallback, TabLayoutMediator.TabConfigurationStrategy, ResponseListener, app.ui.dialog.ActionCallback {
    /**
     * Only the creator tells the uses apart by this field. No method branches on it, so every kind
     * behaves the same.
     */
    public final int kind;

    public SaldoItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(ListItem item) {
    }

    /**
     * The tab is left untouched and the position is ignored, so each banner page gets one textless
     * dot.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
    }

    /** Kind 16: closing the price-save failure notice (PriceEditor) needs nothing more. */
    @Override
    public void onFinished() {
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
}
