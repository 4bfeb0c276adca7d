// Stand-in for androidx.core ListViewAutoScrollHelper / AutoScrollHelper internals (private fields of
// the scroll animation runnable, UiActionTask 12): the target view, its list, the ramp and the flags.
package app.scroll;

import android.view.View;
import android.widget.ListView;

public final class ListAutoScroller {
    public final View targetView;
    public final ListView listView;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public ListAutoScroller(ListView listView) {
        this.targetView = listView;
        this.listView = listView;
    }

    /** The list can still scroll in the ramp's direction. */
    public boolean shouldAnimate() {
        int direction = (int) Math.signum(ramp.velocity);
        return direction != 0 && listView.canScrollList(direction);
    }
}
