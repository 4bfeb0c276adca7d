// Stand-in for ViewPager2's private PageAwareAccessibilityProvider as the accessibility page
// command merged into app.callback.ActionDispatcher.advancePage reads it: the pager it serves.
package app.ui;

import androidx.viewpager2.widget.ViewPager2;

public final class ParentAdapter {
    public final ViewPager2 pager;

    public ParentAdapter(ViewPager2 pager) {
        this.pager = pager;
    }
}
