/*
 * Keeps the included destination widget in step with the outer layout. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner each act on this binding and then make
 * the same call on the widget, so a caller only needs to drive the outer binding. onFieldChange
 * ORs in the flag value 1 for a widget change, while invalidateAll sets the value 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.m23.qitakomgrosir.R;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

/**
 * Binding of transaksi_fragment_nomor_pilih_operator: the destination widget over the operator list.
 */
public final class TransaksiFragmentNomorPilihOperatorBinding extends FragmentTujuanBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // 4 slots; the destination widget is included in slot 0 and bound at index 2.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"widget_nomor_transaksi"}, new int[]{2}, new int[]{2131558731});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 1);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    public TransaksiFragmentNomorPilihOperatorBinding(final DataBindingComponent bindingComponent, final View view, final PaymentViewModelBinding tujuanWidget) {
        super(bindingComponent, view, tujuanWidget);
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Local field 0 is the included widget; a change to it sets bit 1.
        if (localFieldId == 0) {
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
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // No variables of its own: the pass only flushes the include.
        executeBindingsOn(this.tujuanWidget);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Work still pending in the include counts as pending for the whole screen, even when this
        // binding's own flags are zero.
        return this.tujuanWidget.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true; 2 marks a full
            // invalidation, as opposed to the 1 that onFieldChange ORs in.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before requestRebind, so the coming pass, which ends in
        // executeBindingsOn, also finds fresh work in the widget.
        this.tujuanWidget.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on means any LiveData the widget binds is observed under the same
        // owner as the outer layout.
        this.tujuanWidget.setLifecycleOwner(lifecycleOwner);
    }
}
