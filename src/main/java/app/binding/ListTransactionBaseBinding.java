/*
 * Holds the transaction view model slot and the included widget binding, which is exposed under
 * two field names; the super call fixes one observable field, which the subclass's L handles.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodel.TransactionViewModel;

public abstract class ListTransactionBaseBinding extends ViewDataBinding {
    public TransactionViewModel viewModel;
    public final ProfileBinding nominalBinding;
    // The include under the name the mapper uses.
    public final ProfileBinding tujuanWidget;

    public ListTransactionBaseBinding(final DataBindingComponent bindingComponent, final View view, final ProfileBinding nominalBinding) {
        super(bindingComponent, view, 1);
        this.nominalBinding = nominalBinding;
        this.tujuanWidget = nominalBinding;
    }
}
