/*
 * Registers three view ids at binding indexes 1 to 3 and has no variables, so its only binding
 * state is one dirty-flag word. invalidateAll sets it to 1 and asks for a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings sets it back to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;

/**
 * Binding of transaksi_fragment_nomor_voucher: the voucher category tabs and pager on a card. It
 * binds no variables, so a pass only clears the flags.
 */
public final class MenuCategoryBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds;
    public final MaterialCardView rootCard;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs, 1);
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    public MenuCategoryBinding(final DataBindingComponent bindingComponent, final View view, final MaterialCardView rootCard) {
        // The superclass is told there are zero observed local fields, so onFieldChange has
        // nothing to report and always returns false.
        super(bindingComponent, view, 0);
        this.rootCard = rootCard;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
}
