package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import viewmodel.TransactionViewModel;

/**
 * Base for a card binding driven by a TransactionViewModel; the 1 reserves one LiveData observer
 * slot for it.
 */
public abstract class PaymentViewModelBinding extends ViewDataBinding {

    public TransactionViewModel viewModel;
    // The view model as the concrete binding reads it.
    public TransactionViewModel mViewModel;
    public final MaterialCardView card;
    public final TujuanTransaksiEditText tujuanInput;
    // The root card and the edit text under the names the mapper clears their tags by.
    public final MaterialCardView rootCard;
    public final TujuanTransaksiEditText tujuanEditText;

    public PaymentViewModelBinding(DataBindingComponent component, View view, MaterialCardView card,
            TujuanTransaksiEditText tujuanInput) {
        super(component, view, 1);
        this.card = card;
        this.tujuanInput = tujuanInput;
        this.rootCard = card;
        this.tujuanEditText = tujuanInput;
    }

    /**
     * Implementations must store the view model and schedule a rebind.
     */
    public abstract void setViewModel(TransactionViewModel viewModel);
}
