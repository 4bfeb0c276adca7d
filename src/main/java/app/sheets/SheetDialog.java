package app.sheets;

import android.content.Context;

import app.ui.AppDialog;

/**
 * The app's bottom sheet dialog; the themed form uses the app's sheet style (transparent sheet,
 * the layout draws its own card).
 */
public class SheetDialog extends AppDialog {

    public SheetDialog(Context context) {
        // Default style, as tasks 19 and 20 use it. The other sheets pass a theme.
        super(context);
    }

    public SheetDialog(Context context, int theme) {
        // theme is a style resource passed unchanged to the dialog.
        super(context, theme);
    }
}
