// Stand-in for androidx.core WindowInsetsControllerCompat.Impl30 as inlined into SubMenuActivity
// (see InsetsControllerLegacy).
package insets;

import android.view.Window;

import decor.DecorViewController;

public class InsetsControllerApi30 extends InsetsControllerLegacy {
    public InsetsControllerApi30(Window window, DecorViewController controller) {
        super(window, controller);
    }
}
