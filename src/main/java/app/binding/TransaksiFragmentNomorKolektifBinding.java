/*
 * Extends AbstractBinding rather than ViewDataBinding directly and passes its component on as a
 * plain Object. Its only state is mDirtyFlags: invalidateAll sets it to 1, hasPendingBindings
 * reads it, and the next executeBindings zeroes it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.m23.qitakomgrosir.R;

/**
 * Binding of transaksi_fragment_nomor_kolektif: six id'd views and no variables, so binding only
 * clears the flags.
 */
public final class TransaksiFragmentNomorKolektifBinding extends AbstractBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.textTitle, 2);
        sViewsWithIds.put(R.id.spinner, 3);
        sViewsWithIds.put(R.id.btnAdd, 4);
        sViewsWithIds.put(R.id.inputLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
    }

    /**
     * n is the count of observed local fields and goes to the superclass unchanged. onFieldChange
     * returns false for every field, so a change in any observed field never marks this binding
     * dirty.
     */
    public TransaksiFragmentNomorKolektifBinding(final Object bindingComponent, final View view, final int n) {
        super(bindingComponent, view, n);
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
