/*
 * Binds a transaction view model to two inputs: tujuanData is pushed into the tujuan edit text and
 * amountData into the amount field, each through its own LiveData slot. On a full invalidate each
 * input also gets a callback object. Bit 1 marks a tujuanData change, bit 2 an amountData change,
 * bit 4 a new view model and bit 8 a full invalidate. Masks 0xd and 0xe split the work so one
 * field can refresh without the other, and setProfile simply forwards to setViewModel.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import adapters.BindingAdapters;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;
import viewmodel.TransactionViewModel;

public final class TujuanInputBinding extends ProfileBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Created with this binding and attached to tujuanInput only when bit 8 is set.
     */
    public final ActionCallback tujuanCallback = new ActionCallback(15, this);
    /**
     * Attached to amountInput in the same bit-8 pass as the tujuan callback.
     */
    public final TaskDispatcher amountCallback = new TaskDispatcher(2, this);
    /**
     * Replaced by 8 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;
    public final TujuanTransaksiEditText tujuanInput;
    public final TextInputEditText amountInput;

    static {
        // Registers five view ids at slots 3 to 7; the constructor reads only slots 0 to 2.
        sViewsWithIds.put(2131362282, 3);
        sViewsWithIds.put(2131362281, 4);
        sViewsWithIds.put(2131362133, 5);
        sViewsWithIds.put(2131362132, 6);
        sViewsWithIds.put(2131362134, 7);
    }

    public TujuanInputBinding(View view) {
        this(view, ViewDataBinding.K(view, 8, null, sViewsWithIds));
    }

    private TujuanInputBinding(View view, Object[] bindings) {
        // Slot 0 becomes the base card and slots 1 and 2 the two inputs; each cast must match the
        // inflated view type.
        super(null, view, (MaterialCardView) bindings[0]);
        cardView.setTag(null);
        tujuanInput = (TujuanTransaksiEditText) bindings[1];
        tujuanInput.setTag(null);
        amountInput = (TextInputEditText) bindings[2];
        amountInput.setTag(null);
        setRootTag(view);
        // Runs after both inputs are assigned, so the first bind finds them set.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionViewModel viewModel = this.viewModel;
        String tujuan = null;
        String amount = null;
        // Each string stays null unless its mask is hit and its LiveData exists, so a null view
        // model writes null into both fields.
        if ((0xfL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                LiveData tujuanData;
                if (viewModel != null) {
                    tujuanData = viewModel.tujuanData;
                } else {
                    tujuanData = null;
                }
                // tujuanData takes slot 0, whose fieldId-0 changes onChangeViewModelName turns
                // into bit 1.
                updateLiveDataRegistration(0, tujuanData);
                if (tujuanData != null) {
                    tujuan = (String) tujuanData.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData amountData;
                if (viewModel != null) {
                    amountData = viewModel.amountData;
                } else {
                    amountData = null;
                }
                // amountData takes slot 1, whose fieldId-0 changes L turns into bit 2.
                updateLiveDataRegistration(1, amountData);
                if (amountData != null) {
                    amount = (String) amountData.getValue();
                }
            }
        }
        if ((0xdL & dirtyFlags) != 0L) {
            BindingAdapters.setText(tujuanInput, tujuan);
        }
        // Callbacks are attached only on a full invalidate, not on each text change or view-model
        // swap.
        if ((8L & dirtyFlags) != 0L) {
            BindingAdapters.setCallback(tujuanInput, tujuanCallback);
            BindingAdapters.setCallback(amountInput, amountCallback);
        }
        if ((dirtyFlags & 0xeL) != 0L) {
            BindingAdapters.setText(amountInput, amount);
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

    /**
     * 8 is in both field masks and is the only bit that attaches the callbacks.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    /**
     * Slot 0 goes to onChangeViewModelName, slot 1 with fieldId 0 sets bit 2, and anything else
     * returns false.
     */
    @Override
    public final boolean L(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            if (localFieldId == 1) {
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                        return true;
                    }
                }
            }
            return false;
        }
        return onChangeViewModelName(fieldId);
    }

    /**
     * Bit 4 lies in both 0xd and 0xe, so a new view model re-registers and re-reads both LiveData
     * fields; listeners are notified under property id 10.
     */
    @Override
    public final void setViewModel(TransactionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    /**
     * Only fieldId 0 counts: it sets bit 1 so that just the tujuan text refreshes; no rebind is
     * requested here.
     */
    public final boolean onChangeViewModelName(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Has the same effect as setViewModel.
     */
    @Override
    public final void setProfile(TransactionViewModel viewModel) {
        setViewModel(viewModel);
    }
}
