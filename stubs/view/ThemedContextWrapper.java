// Stand-in for the themed context material's MaterialThemeOverlay.wrap creates (an appcompat
// ContextThemeWrapper), under the name app.theme.ThemeOverlays uses: themeResource is the overlay
// style it was made with.
package view;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public final class ThemedContextWrapper extends ContextThemeWrapper {
    public final int themeResource;

    public ThemedContextWrapper(Context base, int themeResource) {
        super(base, themeResource);
        this.themeResource = themeResource;
    }
}
