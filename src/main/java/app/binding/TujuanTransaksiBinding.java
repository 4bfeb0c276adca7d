/*
 * Binds the tujuanInput edit text to the String held in a TransactionViewModel's liveData: under
 * mask 7, E reads the value and writes it, and it passes mCallback to setTextListener only when
 * bit 4 is set. setViewModel stores the model in both mViewModel and the inherited viewModel field
 * and marks bit 2. A live-data notification for local field 0 marks bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import adapters.BindingAdapters;
import app.dispatch.TaskDispatcher;
import viewmodel.TransactionViewModel;

public final class TujuanTransaksiBinding extends PaymentViewModelBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public TaskDispatcher mCallback;
    // 0x1: live data changed, 0x2: view model set, 0x4: full rebind
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131362282, 2);
        sViewsWithIds.put(2131362132, 3);
        sViewsWithIds.put(2131362134, 4);
    }

    public TujuanTransaksiBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, MaterialCardView tujuan, TujuanTransaksiEditText tujuanInput) {
        super(_bindingComponent, _root, tujuan, tujuanInput);
    }

    @Override
    public final void E() {
        // Dirty bits are copied and cleared under the lock, so updates that land during the pass
        // are kept for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        TransactionViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelLiveData = null;
        String viewModelLiveDataD = null;

        if ((dirtyFlags & 7L) != 0L) {
            if (viewModel != null) {
                // read viewModel.liveData
                viewModelLiveData = viewModel.liveData;
            }
            // Q is called for slot 0 with the current liveData, even when it is null; slot 0 is
            // the id that L routes to onChangeViewModelLiveData.
            Q(0, viewModelLiveData);

            // liveData must hold a String or null, since the value is cast to String.
            if (viewModelLiveData != null) {
                // read viewModel.liveData.d()
                viewModelLiveDataD = (String) viewModelLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            BindingAdapters.setTextValue(
                    this.tujuanInput, viewModelLiveDataD);
        }
        // Bit 4 is set only by I, so setViewModel alone rewrites the text but does not pass
        // mCallback to setTextListener.
        if ((dirtyFlags & 4L) != 0L) {
            BindingAdapters.setTextListener(this.tujuanInput, mCallback);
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
        // fieldId 0 sets bit 1, which lies inside mask 7, so the next pass reads the value again;
        // any other fieldId returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(TransactionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        v(10);
        N();
    }
}
