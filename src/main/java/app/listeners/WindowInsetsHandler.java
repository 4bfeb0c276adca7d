/*
 * Applies system bar insets so content avoids the bars, while a toolbar's parent takes the top
 * inset and a background color. Separately, it serves as an accessibility command that moves a
 * bottom sheet to a stored state. The type of the target object and the meaning of the stored int
 * depend on which role an instance is used for.
 */
package app.listeners;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.m23.qitakomgrosir.activity.SubMenuActivity;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener, AccessibilityViewCommand {
    public final int mode;
    public final Object target;
    /**
     * Used as a background color in onApplyWindowInsets, and as the bottom sheet state passed to
     * setState in perform.
     */
    public final int color;

    /**
     * The int value comes first, then mode, then target.
     */
    public WindowInsetsHandler(int i, int mode, Object obj) {
        this.mode = mode;
        this.target = obj;
        this.color = i;
    }

    /**
     * Requires target to be a BottomSheetBehavior; returning true reports the command as
     * performed.
     */
    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((BottomSheetBehavior) target).setState(color);
        return true;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat window) {
        int mode = this.mode;
        int color = this.color;
        Object target = this.target;
        // Mode 0 reads the toolbar from a SubMenuActivity target; any other mode uses a
        // MaterialToolbar target directly. Both branches then apply the same padding.
        switch (mode) {
            case 0:
                SubMenuActivity subMenuActivity = (SubMenuActivity) target;
                int menuType = SubMenuActivity.DEFAULT_MENU_TYPE;
                // 519: system bar insets
                Insets bars = window.getInsets(519);
                // The view gets the left, right and bottom insets but no top padding, because the
                // top inset goes to the toolbar's parent instead.
                view.setPadding(bars.left, 0, bars.right, bars.bottom);
                View parent = (View) subMenuActivity.toolbar.getParent();
                // The parent keeps the toolbar's own left, right and bottom padding and takes the
                // bar height as its top padding; for example, a top inset of 24 px becomes 24 px
                // of top padding. The color then fills that area.
                parent.setPadding(subMenuActivity.toolbar.getPaddingLeft(), bars.top, subMenuActivity.toolbar.getPaddingRight(), subMenuActivity.toolbar.getPaddingBottom());
                parent.setBackgroundColor(color);
                // Returning CONSUMED stops these insets from being dispatched further to the
                // view's children.
                return WindowInsetsCompat.CONSUMED;
            default:
                View toolbar = (MaterialToolbar) target;
                Insets bars2 = window.getInsets(519);
                view.setPadding(bars2.left, 0, bars2.right, bars2.bottom);
                View parent2 = (View) toolbar.getParent();
                parent2.setPadding(toolbar.getPaddingLeft(), bars2.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                parent2.setBackgroundColor(color);
                return WindowInsetsCompat.CONSUMED;
        }
    }
}
