// Stand-in for androidx.core WindowInsetsControllerCompat.Impl26 as inlined into SubMenuActivity
// (see InsetsControllerLegacy).
package insets;

import android.view.Window;

import decor.DecorViewController;

public class InsetsControllerApi26 extends InsetsControllerLegacy {
    public InsetsControllerApi26(Window window, DecorViewController controller) {
        super(window, controller);
    }
}
