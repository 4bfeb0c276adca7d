// Stand-in for the state of com.google.android.material.tabs.TabLayoutMediator, whose attach and
// detach are spelled out in app.otp.MainHomeFragment.setupTabLayout: the tab strip and pager it
// links, its two listeners, the pager's adapter and whether it is attached.
package app.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.list.ItemAdapter;

public final class TabMediator {
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final TabLayoutMediator.TabConfigurationStrategy strategy;
    public TabSelectedListener tabListener;
    public PageChangeCallback pageCallback;
    public ItemAdapter adapter;
    public boolean attached;

    public TabMediator(TabLayout tabLayout, ViewPager2 viewPager, TabLayoutMediator.TabConfigurationStrategy strategy) {
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.strategy = strategy;
    }
}
