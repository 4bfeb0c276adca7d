package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.m23.qitakomgrosir.R;

import androidx.databinding.ViewDataBinding.IncludedLayouts;

/**
 * Binding of transaksi_fragment_nomor_ppob: the PPOB destination widget, the bill card and the pay button.
 */
public final class TransaksiFragmentNomorPpobBinding extends androidx.databinding.ViewDataBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Value 1 marks a change inside the include and value 2 a full invalidation. Zero means
     * nothing is pending.
     */
    public long mDirtyFlags;

    public final TujuanCardBinding tujuanWidget;

    static {
        // 7 slots; the destination widget is included in slot 1 and bound at index 3.
        sIncludes = new IncludedLayouts(7);
        // The raw number is the layout resource id of widget_nomor_ppob_transaksi and must stay in
        // step with that layout.
        sIncludes.setIncludes(1, new String[]{"widget_nomor_ppob_transaksi"}, new int[]{3}, new int[]{2131558730});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the mapped view array. Indexes 2, 4, 5 and 6 sit beside the
        // include at 3, and this class keeps no field for them.
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.card, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.submitButton, 6);
    }

    public TransaksiFragmentNomorPpobBinding(final DataBindingComponent bindingComponent, final View view, final TujuanCardBinding tujuanWidget) {
        // One observed local field, the included destination widget at id 0.
        super(bindingComponent, view, 1);
        this.tujuanWidget = tujuanWidget;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Local field 0 is the included widget; a change to it sets bit 1.
        if (localFieldId == 0) {
            // Field id 0 is the data binding catch-all, so any change of the include counts. Other
            // ids return false and leave the flags alone.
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
            // The flags are cleared before the include runs, so a change that arrives during the
            // pass stays marked for the next one.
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
        // Pending work in the include alone is enough to report pending.
        return this.tujuanWidget.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR'ed: the full invalidation replaces a pending bit 1.
            this.mDirtyFlags = 2L;
        }
        // The include is invalidated before the rebind request, so the coming pass flushes it too.
        this.tujuanWidget.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so its LiveData follows the same lifecycle.
        this.tujuanWidget.setLifecycleOwner(lifecycleOwner);
    }
}
