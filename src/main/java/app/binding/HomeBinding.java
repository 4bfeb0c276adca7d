/*
 * Binds the home layout to a user view model, showing the included user card only while the view
 * model's user LiveData holds a value. It has one observed field, local field 0, for that
 * LiveData: executeBindings passes it to Q with index 0, and L sets bit 1 when it reports a
 * change. Bits in mDirtyFlags are 1 for the user data, 2 for setViewModel and 4 for invalidateAll;
 * executeBindings snapshots and clears them under the lock, then updates the card's visibility and
 * the include.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.ViewDataBinding.IncludedLayouts;
import viewmodel.UserViewModel;

public final class HomeBinding extends AbstractUserBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    public final UserInfoBinding mboundView0;

    static {
        includes = new IncludedLayouts(11);
        includes.setIncludes(2, new String[]{"widget_home_user_card"}, new int[]{4}, new int[]{2131558725});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131362398, 3);
        viewsWithIds.put(2131362704, 5);
        viewsWithIds.put(2131362022, 6);
        viewsWithIds.put(2131362815, 7);
        viewsWithIds.put(2131362939, 8);
        viewsWithIds.put(2131362711, 9);
        viewsWithIds.put(2131362313, 10);
    }

    public HomeBinding(final View view) {
        this(view, ViewDataBinding.K(view, 11, HomeBinding.includes, HomeBinding.viewsWithIds));
    }

    // The views are mapped once and the root container is handed to the base class.
    private HomeBinding(final View view, final Object[] bindings) {
        super(null, view, 1, (LinearLayout)bindings[2]);
        // All bits start set until the constructor's closing invalidateAll replaces them with 4.
        this.mDirtyFlags = -1L;
        // Type-check the remaining bound views.
        final MaterialCardView nominalBinding = (MaterialCardView)bindings[6];
        final RecyclerView cardTransactionBinding = (RecyclerView)bindings[10];
        final View innerView = (View)bindings[3];
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)bindings[5];
        final TabLayout tabLayout = (TabLayout)bindings[9];
        final TextView textView = (TextView)bindings[7];
        final ViewPager2 viewPager = (ViewPager2)bindings[8];
        this.mContainer.setTag((Object)null);
        ((LinearLayout)bindings[0]).setTag((Object)null);
        ((ConstraintLayout)bindings[1]).setTag((Object)null);
        this.mboundView0 = (UserInfoBinding)bindings[4];
        if (this.mboundView0 != null) {
            this.mboundView0.l = this;
        }
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
        // Only a change on local field 0 with field id 0 counts; it sets bit 1 so the next
        // executeBindings recomputes visibility.
        if (localFieldId == 0) {
            final androidx.lifecycle.LiveData userData = (androidx.lifecycle.LiveData)o;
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
        final UserViewModel mViewModel = this.mViewModel;
        // Mask 0x7 covers all three bits, so a user change, a new view model or a full
        // invalidation each recompute the visibility.
        long dirtyUser = mDirtyFlags & 0x7L;
        int visibility = 0;
        if (dirtyUser != 0L) {
            androidx.lifecycle.LiveData user;
            // A missing view model is treated like a missing user, which hides the card.
            if (mViewModel != null) {
                user = mViewModel.user;
            } else {
                user = null;
            }
            // Q is called on each recompute with index 0 and the current user, null included.
            this.Q(0, user);
            boolean hasUser = false;
            // hasUser needs both a non-null LiveData and a non-null current value.
            if (user != null) {
                if (user.getValue() != null) {
                    hasUser = true;
                }
            }
            if (dirtyUser != 0L) {
                long flag;
                if (hasUser) {
                    flag = 16L;
                }
                else {
                    flag = 8L;
                }
                mDirtyFlags |= flag;
            }
            // The user card is only shown while a user is present.
            if (hasUser) {
                // 0 is View.VISIBLE and 8 is View.GONE; for example, a user LiveData holding null
                // gives hasUser false and visibility 8, so the card takes no space.
                visibility = 0;
            }
            else {
                visibility = 8;
            }
        }
        // Same mask as the computation above, so the card's visibility is written exactly when it
        // was just recomputed.
        if ((mDirtyFlags & 0x7L) != 0x0L) {
            this.mboundView0.cardView.setVisibility(visibility);
        }
        // Only bits 2 and 4 forward the view model; a user-data change alone (flags 1, so 1 & 6 =
        // 0) updates visibility but leaves the include's view model as it was.
        if ((mDirtyFlags & 0x6L) != 0x0L) {
            this.mboundView0.setViewModel(mViewModel);
        }
        this.mboundView0.F();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 sets only the invalidation bit; masks 0x7 and 0x6 both include it, so the next
            // pass recomputes visibility and forwards the view model.
            this.mDirtyFlags = 4L;
        }
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView0.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void setViewModel(final UserViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 2 makes the next pass both re-read the user data and push the view model to the
            // include.
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
}
