/*
 * Binds one text input to the String held in a TujuanViewModel's liveData: E reads the current
 * value and writes it into the edit text, and attaches mCallback1 only on a full rebind. A change
 * notification for local field 0 sets bit 1, so the next pass of E reads liveData again. Bits 1, 2
 * and 4 form mask 7, and any of them rewrites the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import adapters.BindingAdapters;
import app.dispatch.TaskDispatcher;
import viewmodel.TujuanViewModel;

public final class TujuanFormBinding extends AbstractTujuanBinding {

    /**
     * Keys map to slots 2 to 10; slots 0 and 1 are cast directly in the constructor, which makes
     * up the 11 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextInputEditText mboundView1;
    /**
     * Built with id 1 and this binding; it is attached to mboundView1 only when bit 4 is dirty.
     */
    public final TaskDispatcher mCallback1 = new TaskDispatcher(1, this);
    // 0x1: live data changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362828, 2);
        sViewsWithIds.put(2131362802, 3);
        sViewsWithIds.put(2131362272, 4);
        sViewsWithIds.put(2131362277, 5);
        sViewsWithIds.put(2131362011, 6);
        sViewsWithIds.put(2131362776, 7);
        sViewsWithIds.put(2131362273, 8);
        sViewsWithIds.put(2131362095, 9);
        sViewsWithIds.put(2131362098, 10);
    }

    public TujuanFormBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.K(_root, 11, null, sViewsWithIds));
    }

    private TujuanFormBinding(View _root, Object[] fields) {
        super(null, _root, 1);
        ((LinearLayout) fields[0]).setTag(null);
        this.mboundView1 = (TextInputEditText) fields[1];
        this.mboundView1.setTag(null);
        P(_root);
        I();
    }

    @Override
    public final void E() {
        // Copies and clears the dirty bits under the lock; a change arriving during the pass sets
        // fresh bits for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TujuanViewModel viewModel = mViewModel;
        String viewModelLiveDataD = null;
        androidx.lifecycle.LiveData viewModelLiveData = null;

        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                // read viewModel.liveData
                viewModelLiveData = viewModel.liveData;
            }
            // Q is called with slot 0 even when liveData is null; slot 0 is the id that L routes
            // to onChangeViewModelLiveData.
            Q(0, viewModelLiveData);

            // The value is cast to String, so liveData must hold a String or null; any other type
            // throws ClassCastException here.
            if (viewModelLiveData != null) {
                // read viewModel.liveData.d()
                viewModelLiveDataD = (String) viewModelLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            BindingAdapters.setTextValue(this.mboundView1, viewModelLiveDataD);
        }
        // The listener is attached only on the full-rebind bit, so a value change rewrites the
        // text without attaching it again.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setTextListener(this.mboundView1, mCallback1);
        }
    }

    @Override
    public final boolean H() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void I() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        N();
    }

    @Override
    public final boolean L(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelLiveData((androidx.lifecycle.LiveData) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelLiveData(androidx.lifecycle.LiveData ViewModelLiveData, int fieldId) {
        // Only fieldId 0 sets bit 1 and returns true; any other property id reported for the live
        // data is declined.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
}
