package app.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * The app's dialog type as forms and sheets hold it; it is a bottom sheet (app.sheets.SheetDialog
 * is the one the sheets create); through l2.e_2 it keeps the cancel flags the outside-touch handler reads.
 */
public class AppDialog extends l2.e_2 {

    public AppDialog(Context context) {
        super(context);
    }

    public AppDialog(Context context, int theme) {
        // theme is a style resource passed unchanged to the parent.
        super(context, theme);
    }
}
