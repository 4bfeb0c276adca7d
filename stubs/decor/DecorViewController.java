// Stand-in for androidx.core's SoftwareKeyboardControllerCompat as inlined into SubMenuActivity:
// the decor view that the window insets controllers act on.
package decor;

import android.view.View;

public class DecorViewController {
    public final View view;

    public DecorViewController(View view) {
        this.view = view;
    }
}
