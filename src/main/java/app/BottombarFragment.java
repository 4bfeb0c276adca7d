package app;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener for the edge-to-edge screens (SDK 36 and newer); kind picks the view it
 * serves. Kind 2 is the home app bar: it is padded down by the status bar so the toolbar stays
 * below it. Other kinds pass the insets on untouched.
 */
public final class BottombarFragment implements OnApplyWindowInsetsListener {
    public final int kind;

    public BottombarFragment(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 2: {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the top padding is replaced. The other padding stays as laid out, and a
                // repeated dispatch sets the inset again instead of adding to it.
                view.setPadding(view.getPaddingLeft(), bars.top, view.getPaddingRight(), view.getPaddingBottom());
                // The insets are returned unconsumed, so child views still receive them.
                return insets;
            }
            default:
                return insets;
        }
    }
}
