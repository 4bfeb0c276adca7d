/*
 * Holds what the card-transaction binding needs: a view model slot, the included widget binding
 * and the card view, with the include and card each exposed under a second field name as well. The
 * super call fixes the observable-field count at one, which the subclass's L handles as local
 * field 0.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import viewmodel.TransactionViewModel;

public abstract class CardTransactionBaseBinding extends ViewDataBinding {
    public TransactionViewModel viewModel;
    public final ProfileBinding nominalBinding;
    public final MaterialCardView cardView;
    // The include and the card under the names the mapper uses.
    public final ProfileBinding tujuanWidget;
    public final MaterialCardView card;

    public CardTransactionBaseBinding(final DataBindingComponent bindingComponent, final View view, final ProfileBinding nominalBinding, final MaterialCardView cardView) {
        super(bindingComponent, view, 1);
        this.nominalBinding = nominalBinding;
        this.cardView = cardView;
        this.tujuanWidget = nominalBinding;
        this.card = cardView;
    }
}
