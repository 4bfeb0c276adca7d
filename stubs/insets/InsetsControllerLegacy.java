// Stand-in for androidx.core WindowInsetsControllerCompat's per-SDK implementations (Impl20, and
// as subclasses Impl26 / Impl30 / Impl35) as inlined into SubMenuActivity: the controller of one
// window and its decor view; setLightAppearance = setAppearanceLightStatusBars, done through the
// real WindowInsetsControllerCompat, which picks the implementation for the running SDK.
package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

import decor.DecorViewController;

public class InsetsControllerLegacy {
    public final Window window;
    public final DecorViewController controller;

    public InsetsControllerLegacy(Window window, DecorViewController controller) {
        this.window = window;
        this.controller = controller;
    }

    /** Dark status bar icons for a light bar (true), light icons otherwise. */
    public void setLightAppearance(boolean light) {
        new WindowInsetsControllerCompat(window, controller.view).setAppearanceLightStatusBars(light);
    }
}
