package app.adapter;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textview.MaterialTextView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ResellerNomorTujuanModel;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;

import app.callback2.TransaksiClickListener;
import app.callbacks.ClickDispatcher;
import app.dispatch.TaskDispatcher;
import app.handler.OmniProdukCallback;
import app.listeners.DialogClickListener;
import app.ui.dialog.SearchState;
import app.ui.dialog.UiTaskRunnable;
import toast.ToastTask;

/**
 * Holder for a saved destination number shown as name and number on two lines. Under the field
 * (the adapter's extras a DestinationFieldHolder) a tap puts the number into the destination field
 * through ClickDispatcher's saved-number branch (code 29). In the saved-number sheet (UiTaskRunnable
 * 19, extras the sheet's OmniProdukCallback) a tap does the same and closes the sheet, and a long
 * press asks whether to delete the number (DialogClickListener, which sends
 * deleteResellerNomorTujuan).
 */
public final class ResellerContactHolder extends RecyclerView.ViewHolder {
    public final HomeSectionAdapter adapter;
    public final ShimmerFrameLayout shimmer;
    public final MaterialTextView nameText;
    public final MaterialTextView phoneText;

    public ResellerContactHolder(final HomeSectionAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        shimmer = itemView.findViewById(R.id.shimmer);
        nameText = itemView.findViewById(R.id.name_text);
        phoneText = itemView.findViewById(R.id.phone_text);
        // Only the saved-number sheet passes an OmniProdukCallback as extras. Any other extras go
        // through the shared dispatcher, and such rows get no long press.
        if (!(adapter.extras instanceof OmniProdukCallback)) {
            itemView.setOnClickListener(new ClickDispatcher(29, this));
            return;
        }
        itemView.setOnClickListener(view -> pick());
        itemView.setOnLongClickListener(view -> confirmDelete());
    }

    /**
     * Null while the row has no adapter position (-1) or the adapter is still loading, so a tap or
     * long press on such a row does nothing.
     */
    private ResellerNomorTujuanModel number() {
        int position = getBindingAdapterPosition();
        return position == -1 || (Boolean) adapter.loading ? null : (ResellerNomorTujuanModel) ((ArrayList) adapter.items).get(position);
    }

    /** The saved-number sheet this row is in. */
    private SearchState sheet() {
        return (SearchState) ((UiTaskRunnable) ((OmniProdukCallback) adapter.extras).task).payload;
    }

    private void pick() {
        ResellerNomorTujuanModel number = number();
        if (number == null) {
            return;
        }
        // The sheet's listener holds the button that opened it, and that button's task the field.
        TransaksiClickListener button = (TransaksiClickListener) ((TaskDispatcher) sheet().listener).target;
        // These casts depend on the sheet being opened from a destination button. A sheet opened
        // any other way fails here with a ClassCastException.
        TujuanTransaksiEditText field = (TujuanTransaksiEditText) ((ToastTask) ((UiTaskRunnable) button.target).payload).input;
        field.setText(number.getNomor());
        // Moves the cursor to the end of the inserted number, so typing carries on after it.
        field.setSelection(number.getNomor().length());
        ((Dialog) sheet().dialog).dismiss();
    }

    private boolean confirmDelete() {
        ResellerNomorTujuanModel number = number();
        if (number == null) {
            // False leaves the long press unconsumed when there is no number to delete.
            return false;
        }
        new MaterialAlertDialogBuilder(itemView.getContext())
                .setTitle("Hapus")
                .setMessage("Yakin Ingin Menghapus Nomor " + number.getNama() + " (" + number.getNomor() + ")")
                .setNegativeButton("Tidak", null)
                .setPositiveButton("Ya", new DialogClickListener(adapter.extras, number, 5))
                .show();
        // True consumes the long press, so no tap, and no pick, follows it.
        return true;
    }
}
