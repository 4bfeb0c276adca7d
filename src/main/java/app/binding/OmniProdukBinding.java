package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Base of the Omni product binding (transaksi_fragment_pilih_omni_produk): the destination number
 * shown as the title, and the product categories that fill the pager.
 */
public abstract class OmniProdukBinding extends ViewDataBinding {
    public final ViewPager viewPager;

    public String amount;

    public ArrayList items;

    public OmniProdukBinding(DataBindingComponent bindingComponent, View paramView, ViewPager paramViewPager) {
        // No observed local fields, so every rebind comes from setItems or setNomor.
        super(bindingComponent, paramView, 0);
        this.viewPager = paramViewPager;
    }

    /**
     * Implementations must store the pages and schedule a rebind, because setProduks only forwards
     * to this method.
     */
    public abstract void setItems(ArrayList paramArrayList);

    /** The product pages under the name the Omni product screen sets them by. */
    public void setProduks(ArrayList produks) {
        setItems(produks);
    }

    public abstract void setNomor(String paramString);
}
