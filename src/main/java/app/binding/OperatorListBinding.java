package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the product list binding of transaksi_fragment_pilih_hvc_produk: shows the destination
 * number over the operator's products.
 */
public abstract class OperatorListBinding extends ViewDataBinding {
    public String nomor;

    public OperatorListBinding(DataBindingComponent bindingComponent, View paramView) {
        // No observed fields, so the number reaches the view only through setNomor.
        super(bindingComponent, paramView, 0);
    }

    public abstract void setNomor(String paramString);
}
