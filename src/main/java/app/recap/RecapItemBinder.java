package app.recap;

import app.listener.AdapterCallback;
import callbacks.ResponseListener;
import com.android.volley.VolleyError;
import org.json.JSONObject;

import sections.ListItem;

/**
 * Callbacks that capture nothing, one object per use; kind tells the uses apart. As the row
 * callback of the recap list (6) it leaves taps without action; as the listener of a delete (17)
 * it ignores the reply.
 */
public final class RecapItemBinder implements AdapterCallback, ResponseListener {
    public final int kind;

    /**
     * One instance per use. None of the methods below branches on kind.
     */
    public RecapItemBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onItemClick(ListItem item) {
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
        // FALSE for every error, so a failed delete is never handled here and the removed row is
        // not put back.
        return Boolean.FALSE;
    }
}
