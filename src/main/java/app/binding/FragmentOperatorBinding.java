package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the transaksi_fragment_nomor binding: holds the included destination widget.
 */
public abstract class FragmentOperatorBinding extends ViewDataBinding {
    /**
     * Subclasses flush and invalidate this included binding, and hand it the lifecycle owner,
     * together with their own.
     */
    public final PaymentViewModelBinding tujuanWidget;

    public FragmentOperatorBinding(final DataBindingComponent bindingComponent, final View view, final PaymentViewModelBinding tujuanWidget) {
        // One observed local field, the included destination widget at id 0.
        super(bindingComponent, view, 1);
        this.tujuanWidget = tujuanWidget;
    }
}
