package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import adapters.BindingAdapters;
import viewmodel.UserViewModel;

public final class UserSaldoBinding extends AbstractSaldoBinding {

    /**
     * Keys map to slots 8 to 27; slots 0 to 7 are cast directly in the constructor, which makes up
     * the 28 slots requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;
    // 0x1: live data changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131362005, 8);
        sViewsWithIds.put(2131362352, 9);
        sViewsWithIds.put(2131362348, 10);
        sViewsWithIds.put(2131362318, 11);
        sViewsWithIds.put(2131362330, 12);
        sViewsWithIds.put(2131362607, 13);
        sViewsWithIds.put(2131362337, 14);
        sViewsWithIds.put(2131361998, 15);
        sViewsWithIds.put(2131362323, 16);
        sViewsWithIds.put(2131362009, 17);
        sViewsWithIds.put(2131362335, 18);
        sViewsWithIds.put(2131362023, 19);
        sViewsWithIds.put(2131362355, 20);
        sViewsWithIds.put(2131362013, 21);
        sViewsWithIds.put(2131362339, 22);
        sViewsWithIds.put(2131362027, 23);
        sViewsWithIds.put(2131362367, 24);
        sViewsWithIds.put(2131362012, 25);
        sViewsWithIds.put(2131362338, 26);
        sViewsWithIds.put(2131362597, 27);
    }

    public UserSaldoBinding(View _root) {
        this(_root, androidx.databinding.ViewDataBinding.K(_root, 28, null, sViewsWithIds));
    }

    private UserSaldoBinding(View _root, Object[] fields) {
        // Slot positions decide the fields: slot 6 is mContainer, slot 1 mHutangText, slot 7
        // mSaldoText and slot 2 mKomisiText, while slots 3 to 5 become mboundView2 to mboundView4.
        super(null, _root, (LinearLayout) fields[6], (TextView) fields[1], (TextView) fields[7], (TextView) fields[2]);
        this.mContainer.setTag(null);
        ((NestedScrollView) fields[0]).setTag(null);
        this.mboundView2 = (TextView) fields[3];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) fields[4];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) fields[5];
        this.mboundView4.setTag(null);
        this.mHutangText.setTag(null);
        this.mSaldoText.setTag(null);
        this.mKomisiText.setTag(null);
        P(_root);
        I();
    }

    @Override
    public final void E() {
        // Dirty bits are copied and cleared under the lock, so a change arriving during the pass
        // is kept for the next one.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UserViewModel viewModel = mViewModel;
        long liveDataDirty = dirtyFlags & 7L;
        int containerVisibility = 0;
        String saldoFormatted = null;
        String userId;
        String userNama;
        String komisiFormatted;
        String pointFormatted;
        String hutangFormatted;

        if (liveDataDirty != 0L) {
            androidx.lifecycle.LiveData mViewModelLiveData = null;
            if (viewModel != null) {
                // read viewModel.liveData
                mViewModelLiveData = viewModel.liveData;
            }
            // Q is called for slot 0 with the current liveData, even when it is null; slot 0 is
            // the id that L routes to onChangeViewModelLiveData.
            Q(0, mViewModelLiveData);

            UserModel userModel = null;
            // liveData must hold a UserModel or null, since the value is cast to UserModel.
            if (mViewModelLiveData != null) {
                // read viewModel.liveData.d()
                userModel = (UserModel) mViewModelLiveData.getValue();
            }

            int userHutang;
            String userSaldo;
            String userKomisi;
            String userPoint;
            if (userModel != null) {
                userHutang = userModel.getHutang();
                userSaldo = userModel.getSaldo();
                userId = userModel.getId();
                userKomisi = userModel.getKomisi();
                userPoint = userModel.getPoint();
                userNama = userModel.getNama();
            } else {
                userNama = null;
                userSaldo = null;
                userId = null;
                userKomisi = null;
                userPoint = null;
                userHutang = 0;
            }

            // read (viewModel.liveData.d().hutang) == (0)
            boolean noHutang = userHutang == 0;
            // read String.valueOf(viewModel.liveData.d().hutang)
            String stringValueOfHutang = String.valueOf(userHutang);
            // read String.valueOf(viewModel.liveData.d().saldo)
            String stringValueOfSaldo = String.valueOf(userSaldo);
            // read String.valueOf(viewModel.liveData.d().komisi)
            String stringValueOfKomisi = String.valueOf(userKomisi);
            // read String.valueOf(viewModel.liveData.d().point)
            String stringValueOfPoint = String.valueOf(userPoint);
            // Bits 0x10 and 0x8 record the no-debt decision in the local flags; the visibility
            // itself is chosen just below.
            if (liveDataDirty != 0L) {
                if (noHutang) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // the debt row is hidden when there is no debt
            if (noHutang) {
                // Example: hutang 0 sets GONE; hutang 15000 leaves the initial 0, which equals
                // View.VISIBLE.
                containerVisibility = View.GONE;
            }
            // String.valueOf turns a null saldo, komisi or point into the text "null" before
            // formatting, while a hutang of 0 becomes "0".
            hutangFormatted = AppUtils.formatPriceString(g.getContext(), stringValueOfHutang);
            saldoFormatted = AppUtils.formatPriceString(g.getContext(), stringValueOfSaldo);
            komisiFormatted = AppUtils.formatPriceString(g.getContext(), stringValueOfKomisi);
            pointFormatted = AppUtils.formatNumberString(stringValueOfPoint);
        } else {
            userNama = null;
            hutangFormatted = null;
            komisiFormatted = null;
            userId = null;
            pointFormatted = null;
        }
        // mContainer's visibility and all six texts are rewritten together on every dirty pass, so
        // a later non-zero hutang shows the container again.
        if ((dirtyFlags & 7L) != 0L) {
            this.mContainer.setVisibility(containerVisibility);
            BindingAdapters.setTextValue(mboundView2, saldoFormatted);
            BindingAdapters.setTextValue(mboundView3, pointFormatted);
            BindingAdapters.setTextValue(mboundView4, komisiFormatted);
            BindingAdapters.setTextValue(mHutangText, userNama);
            BindingAdapters.setTextValue(mSaldoText, hutangFormatted);
            BindingAdapters.setTextValue(mKomisiText, userId);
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
        // fieldId 0 sets bit 1 so the next pass reads the UserModel again; any other fieldId
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setUserViewModel(UserViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 2 means view model changed; it lies inside mask 7, so the live data is re-read.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
