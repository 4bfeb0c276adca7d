// Stand-in for androidx.core ViewCompat.setOnApplyWindowInsetsListener as inlined into
// SubMenuActivity.
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

public final class ViewInsets {
    private ViewInsets() {
    }

    /** Hands the view's window insets to the listener (ViewCompat.setOnApplyWindowInsetsListener). */
    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
