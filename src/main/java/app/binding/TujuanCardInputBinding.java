/*
 * Binds an ActionCallback to the tujuan edit text held by the card base. The edit text's text is
 * set to null whenever bit 1, 2 or 4 is dirty, and the callback is attached only on bit 4. L marks
 * bit 1 for slot 0 changes, and invalidateAll sets bit 4.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import adapters.BindingAdapters;
import app.callbacks.ActionCallback;

public final class TujuanCardInputBinding extends TujuanCardBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public ActionCallback callback;
    /**
     * Starts at 0, so nothing is pending until invalidateAll or L sets a bit.
     */
    public long dirtyFlags;

    static {
        sViewsWithIds.put(2131362282, 2);
        sViewsWithIds.put(2131362132, 3);
        sViewsWithIds.put(2131362134, 4);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        long textDirty = 7L & dirtyFlags;
        if (textDirty != 0L) {
            // On each such pass slot 0 is registered with null, and the text is then set to null.
            updateLiveDataRegistration(0, null);
        }
        if (textDirty != 0L) {
            BindingAdapters.setText(tujuanInput, null);
        }
        // The callback field is read only on bit 4, so assigning callback alone changes nothing
        // until invalidateAll runs.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setCallback(tujuanInput, callback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean L(int localFieldId, int fieldId, Object object) {
        if (localFieldId == 0) {
            if (fieldId == 0) {
                synchronized (this) {
                    dirtyFlags |= 1L;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike the other bindings here, this constructor neither clears tags nor calls
     * invalidateAll, so no bind is requested at creation.
     */
    public TujuanCardInputBinding(DataBindingComponent component, View view, MaterialCardView card,
            TujuanTransaksiEditText tujuanInput) {
        super(component, view, card, tujuanInput);
    }
}
