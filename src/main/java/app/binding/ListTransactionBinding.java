/*
 * Binds a list transaction row to a transaction view model through its one included widget
 * binding. mDirtyFlags, guarded by the object's lock, carries bit 1 for an include change reported
 * to L and bit 4 for a full invalidation; executeBindings snapshots and clears it, then forwards
 * the view model when bit 2 or 4 is set. The lifecycle owner, pending checks and invalidation are
 * passed on to the include as well.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import viewmodel.TransactionViewModel;

public final class ListTransactionBinding extends ListTransactionBaseBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;

    static {
        // Seven slots: the include lives in the view at slot 1 with its binding at slot 3, and the
        // ids fill slots 2 and 4 to 6.
        includes = new IncludedLayouts(7);
        final String[] array = new String[1];
        array[0] = "widget_nomor_nominal_transaksi";
        includes.setIncludes(1, array, new int[]{3}, new int[]{2131558729});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362248, 2);
        viewsWithIds.put(2131362411, 4);
        viewsWithIds.put(2131362231, 5);
        viewsWithIds.put(2131362499, 6);
    }

    // The include and id tables under the names the mapper reads them by.
    public static final IncludedLayouts sIncludes = includes;
    public static final SparseIntArray sViewsWithIds = viewsWithIds;

    public ListTransactionBinding(final DataBindingComponent bindingComponent, final View view, final ProfileBinding profileBinding) {
        super(bindingComponent, view, profileBinding);
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
        // Only local field 0 with field id 0 counts; anything else returns false and leaves the
        // flags unchanged.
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
        // With flags 4 from invalidateAll, 4 & 6 = 4 and the view model is forwarded; with flags 1
        // from L alone, 1 & 6 = 0 and it is not.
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
