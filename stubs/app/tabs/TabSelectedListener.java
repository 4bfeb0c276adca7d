// Stand-in for TabLayoutMediator.ViewPagerOnTabSelectedListener (package-private in material):
// a chosen tab turns the pager to its page, smoothly when kind is 1.
package app.tabs;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final ViewPager2 viewPager;

    public TabSelectedListener(int kind, ViewPager2 viewPager) {
        this.kind = kind;
        this.viewPager = viewPager;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition(), kind == 1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
