package app.listeners;

import P.t0_2;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.m23.qitakomgrosir.activity.SubMenuActivity;

/**
 * The same handler serves a side-sheet action through c and an insets listener through l; the type
 * of target must match the path used.
 */
public final class WindowInsetsHandler implements P.o_2, Q.u_2 {
    public final int mode;
    public final Object target;
    public final int color;

    public WindowInsetsHandler(int i, int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
        this.color = i;
    }

    @Override
    public boolean c(View view) {
        ((SideSheetBehavior) target).w(color);
        return true;
    }

    @Override
    public t0_2 l(View view, t0_2 window) {
        int mode = this.mode;
        int color = this.color;
        Object target = this.target;
        switch (mode) {
            case 0:
                SubMenuActivity subMenuActivity = (SubMenuActivity) target;
                int menuType = SubMenuActivity.DEFAULT_MENU_TYPE;
                // 519: system bar insets
                G.c_2 bars = window.a.f(519);
                view.setPadding(bars.a, 0, bars.c, bars.d);
                View parent = (View) subMenuActivity.toolbar.getParent();
                parent.setPadding(subMenuActivity.toolbar.getPaddingLeft(), bars.b, subMenuActivity.toolbar.getPaddingRight(), subMenuActivity.toolbar.getPaddingBottom());
                parent.setBackgroundColor(color);
                // Returning the consumed insets stops child views from padding for the same bars
                // again.
                return t0_2.b;
            default:
                View toolbar = (MaterialToolbar) target;
                G.c_2 bars2 = window.a.f(519);
                view.setPadding(bars2.a, 0, bars2.c, bars2.d);
                View parent2 = (View) toolbar.getParent();
                parent2.setPadding(toolbar.getPaddingLeft(), bars2.b, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                parent2.setBackgroundColor(color);
                return t0_2.b;
        }
    }
}
