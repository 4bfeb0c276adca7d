// Stand-in for androidx.core WindowInsetsControllerCompat.Impl35 as inlined into SubMenuActivity
// (see InsetsControllerLegacy).
package insets;

import android.view.Window;

import decor.DecorViewController;

public class InsetsControllerApi35 extends InsetsControllerLegacy {
    public InsetsControllerApi35(Window window, DecorViewController controller) {
        super(window, controller);
    }
}
