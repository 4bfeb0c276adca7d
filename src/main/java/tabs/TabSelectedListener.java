package tabs;

import com.google.android.material.tabs.TabLayout;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;

import app.callback2.MenuCategoryFragment;

/**
 * Tab listener picked by kind; target is the screen owning the tabs. Kind 2 is the voucher
 * number-entry tabs of MenuCategoryFragment: the selected tab is the entry mode of the voucher
 * screen (0 = numbers one by one, 1 = a start-to-end range), read when the order is built.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object target;

    public TabSelectedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Every kind is handled as kind 2. target must be a MenuCategoryFragment whose host is a
        // TransaksiVoucherActivity, and the tab position is stored unchanged as flag.
        MenuCategoryFragment fragment = (MenuCategoryFragment) this.target;
        ((TransaksiVoucherActivity) fragment.host).flag = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Reselecting the current tab leaves flag as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
