/*
 * Binds a home screen layout to a user view model by way of an included user-card binding. The
 * public constructor passes the root, the slot count eleven and the static tables to K and hands
 * the resulting array to the private one, which casts the slots, clears tags, links the include
 * and invalidates. The view model reaches the include only in executeBindings, gated by
 * mDirtyFlags: setViewModel sets bit 1, invalidateAll sets bit 2, and both fall under mask 0x3. L
 * handles no fields, so change notices never mark anything.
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

public final class HomeAltBinding extends AbstractUserBinding {
    public static final IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public long mDirtyFlags;
    public final UserInfoBinding mboundView0;

    static {
        // The include whose binding goes to slot 4 sits in the view at slot 2; the ids fill slots
        // 3 and 5 to 10, leaving 0 and 1, which the private constructor casts and clears tags on.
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

    public HomeAltBinding(final View view) {
        this(view, ViewDataBinding.K(view, 11, HomeAltBinding.includes, HomeAltBinding.viewsWithIds));
    }

    // The views are mapped once and the root container is handed to the base class.
    private HomeAltBinding(final View view, final Object[] bindings) {
        super(null, view, 0, (LinearLayout)bindings[2]);
        // All bits start set, so hasPendingBindings is true until the first pass; the
        // invalidateAll at the end of the constructor then overwrites them with 2.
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
        // Tagging the root and invalidating come last, after every field is assigned, because
        // invalidateAll calls into mboundView0.
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public final boolean L(final int localFieldId, final int fieldId, final Object o) {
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
        // Either bit under 0x3 pushes the view model: after setViewModel the flags are 1, after
        // invalidateAll 2, and 1 | 2 = 3 if both happened before the pass.
        if ((mDirtyFlags & 0x3L) != 0x0L) {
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
        // Pending work in the include keeps this binding pending too.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        // The view model is stored first, then the bit is set under the lock, then
        // notifyPropertyChanged(10) informs observers and requestRebind schedules the pass that
        // reads it.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }
}
