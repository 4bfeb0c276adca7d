/*
 * Binds the card-transaction layout: it watches its one included widget binding, forwards the
 * transaction view model to it and passes rebinds, pending checks and the lifecycle owner on to
 * it. mDirtyFlags is a bit set shared by L, executeBindings, hasPendingBindings and invalidateAll,
 * set and cleared under the object's lock; bit 1 marks an include change and bit 4 a full
 * invalidation. The static tables tell the mapper which include and which ids sit at which slots
 * of the bound-view array.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import viewmodel.TransactionViewModel;

public final class CardTransactionBinding extends CardTransactionBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        // Six slots: the include whose binding lands in slot 3 sits inside the view at slot 1, and
        // the id table fills slots 2, 4 and 5.
        includes = new IncludedLayouts(6);
        final String[] array = new String[1];
        array[0] = "widget_nomor_nominal_transaksi";
        includes.setIncludes(1, array, new int[]{3}, new int[]{2131558729});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362248, 2);
        viewsWithIds.put(2131362029, 4);
        viewsWithIds.put(2131362575, 5);
    }

    // The include and id tables under the names the mapper reads them by.
    public static final IncludedLayouts sIncludes = includes;
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public CardTransactionBinding(final DataBindingComponent bindingComponent, final View view, final ProfileBinding profileBinding, final MaterialCardView materialCardView) {
        super(bindingComponent, view, profileBinding, materialCardView);
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
        // Only local field 0 with field id 0 sets bit 1 and reports true; any other pair is
        // ignored and returns false.
        if (localFieldId == 0) {
            final ProfileBinding profileBinding = (ProfileBinding)o;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0L;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TransactionViewModel viewModel = this.viewModel;
        // Only bits 2 or 4 (mask 0x6) push the view model into the include: flags 4 after
        // invalidateAll give 4 & 6 = 4, so it is pushed, while flags 1 from L alone give 1 & 6 = 0
        // and skip it.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.nominalBinding.setViewModel(viewModel);
        }
        this.nominalBinding.F();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, even when this binding's own
        // flags are clear.
        if (this.nominalBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.nominalBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.nominalBinding.setLifecycleOwner(lifecycleOwner);
    }
}
