package app.ui.dialog;

import app.adapter.MultiViewAdapter;
import app.callback2.LoginRedirect;
import app.callback2.OperatorHostFragment;
import app.handler.OmniProdukCallback;
import app.callback2.TransaksiClickListener;

import com.m23.qitakomgrosir.models.responses.ListDataResponse;

import java.util.ArrayList;

/**
 * Shows on the UI thread a list that a reply listener of the sheets (ImageViewHolder) received:
 * 2 the kolektif lists or a list's numbers after one was saved (in the sheet of the listener), 3
 * the numbers of a kolektif list (getKolektifListNomor, a ListDataResponse), 4 the operators of
 * the operator picker (a ListDataResponse).
 */
public final class UiUpdateTask implements Runnable {
    public final ImageViewHolder source;
    public final int kind;
    public final Object payload;

    public UiUpdateTask(ImageViewHolder source, int kind, Object payload) {
        this.source = source;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Kinds other than 2 and 3 fall to the default, which needs source.target to be an
        // OperatorPickerDialog.
        switch (kind) {
            case 2:
                show((ArrayList) payload);
                return;
            case 3:
                // The payload must be a non-null ListDataResponse here; a null items list is
                // handled in show.
                show(((ListDataResponse) payload).items);
                return;
            default:
                OperatorPickerDialog picker = (OperatorPickerDialog) source.target;
                picker.adapter.setItems(((ListDataResponse) payload).items);
                picker.adapter.notifyDataSetChanged();
        }
    }

    /** Fills the sheet (UiTaskRunnable 7 or 11) the listener belongs to. */
    private void show(ArrayList items) {
        Object owner = source.target;
        if (owner instanceof TransaksiClickListener) {
            owner = ((TransaksiClickListener) owner).target;
        } else if (owner instanceof OmniProdukCallback) {
            owner = ((OmniProdukCallback) owner).second;
        }
        // After unwrapping, the owner must be a UiTaskRunnable holding a ListHolder, or this cast
        // fails.
        ListHolder sheet = (ListHolder) ((UiTaskRunnable) owner).payload;
        sheet.items = items;
        MultiViewAdapter adapter = (MultiViewAdapter) sheet.adapter;
        // The sheet keeps a null list as given, but the adapter always gets a list, empty for
        // null.
        adapter.setItems(items == null ? new ArrayList() : items);
        adapter.notifyDataSetChanged();
        if (sheet.host instanceof LoginRedirect) {
            // The lists sheet: the kolektif screen's list picker shows them too.
            OperatorHostFragment host = (OperatorHostFragment) ((LoginRedirect) sheet.host).link.fragment;
            // The host gets the same list instance as the sheet, then is refreshed at once on this
            // thread.
            host.kolektifList = items;
            new app.history.UiUpdateTask(host, 8, items).run();
        }
    }
}
