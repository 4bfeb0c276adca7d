package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;

/**
 * Base of the transaction detail binding (activity_transaksi_detail): the rows shown only for a
 * finished transaction, the texts of the entry, and the model they come from.
 */
public abstract class HistoryBaseBinding extends ViewDataBinding {
    /**
     * Set it through setModel, which schedules the rebind. Writing the field directly shows
     * nothing new until some later pass.
     */
    public HistoryTransaksiModel mModel;

    public final MaterialButton priceLayout;
    public final MaterialCardView jualLayout;
    public final View senderLayout;
    public final TextView snLayout;
    public final MaterialCardView tujuanLayout;
    public final TextView senderText;
    public final TextView hargaText;
    public final TextView hargaTextAlt;
    public final TextView persenText;
    public final TextView namaProdukText;
    public final TextView saldoAkhirText;
    public final TextView saldoAwalText;
    public final TextView snText;
    public final TextView hargaTextMain;
    public final TextView hargaJualText;
    public final TextView hargaLabel;
    public final TextView tujuanText;
    public final TextView tanggalText;

    public HistoryBaseBinding(DataBindingComponent component, View view, MaterialButton priceLayout,
            MaterialCardView jualLayout, View senderLayout, TextView snLayout, MaterialCardView tujuanLayout,
            TextView senderText, TextView hargaText, TextView hargaTextAlt, TextView persenText,
            TextView namaProdukText, TextView saldoAkhirText, TextView saldoAwalText, TextView snText,
            TextView hargaTextMain, TextView hargaJualText, TextView hargaLabel, TextView tujuanText,
            TextView tanggalText) {
        // No LiveData is observed; the model is set through setModel.
        super(component, view, 0);
        this.priceLayout = priceLayout;
        this.jualLayout = jualLayout;
        this.senderLayout = senderLayout;
        this.snLayout = snLayout;
        this.tujuanLayout = tujuanLayout;
        this.senderText = senderText;
        this.hargaText = hargaText;
        this.hargaTextAlt = hargaTextAlt;
        this.persenText = persenText;
        this.namaProdukText = namaProdukText;
        this.saldoAkhirText = saldoAkhirText;
        this.saldoAwalText = saldoAwalText;
        this.snText = snText;
        this.hargaTextMain = hargaTextMain;
        this.hargaJualText = hargaJualText;
        this.hargaLabel = hargaLabel;
        this.tujuanText = tujuanText;
        this.tanggalText = tanggalText;
    }

    /**
     * Implementations must store the model and schedule a rebind.
     */
    public abstract void setModel(HistoryTransaksiModel model);

    /** setModel under the name the detail reply uses (listeners.ActionDispatcher). */
    public void bind(HistoryTransaksiModel model) {
        setModel(model);
    }

    /**
     * The detail screens rebind after a new transaction was set: the header and item fields are
     * marked for rebinding and the summary is drawn at once.
     */
    public void bindHeader() {
        // Marks every field dirty and requests a rebind. The rebind runs on a later frame, not
        // during this call.
        invalidateAll();
    }

    public void bindItems() {
        // Only schedules a pass for flags that are already set. It adds no dirty flags of its own.
        requestRebind();
    }

    public void bindSummary() {
        // Runs the pending pass immediately. Called after bindHeader, it draws the new transaction
        // now rather than on a later frame.
        executePendingBindings();
    }

    /** The transaction shown (setModel), under the name TransaksiDetailActivity calls. */
    public void setTransaksi(HistoryTransaksiModel model) {
        setModel(model);
    }
}
