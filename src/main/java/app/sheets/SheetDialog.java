package app.sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's bottom sheet dialog; the themed form uses the app's sheet style (transparent sheet,
 * the layout draws its own card).
 */
public class SheetDialog extends BottomSheetDialog {

    public SheetDialog(Context context) {
        super(context);
    }

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
