// Stand-in for R8's renamed com.google.android.material.bottomsheet.BottomSheetDialog ("e_2"), whose
// outside-touch handler (cancel only when cancelable and the theme's windowCloseOnTouchOutside
// allows it) is spelled out in app.callback2.TransaksiClickListener 21: r = cancelable,
// s = canceledOnTouchOutside, t = whether s was read or set.
package l2;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class e_2 extends BottomSheetDialog {
    public boolean r = true;
    public boolean s = true;
    public boolean t;

    public e_2(Context context) {
        super(context);
    }

    public e_2(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
        r = cancelable;
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        if (cancel && !r) {
            r = true;
        }
        s = cancel;
        t = true;
    }
}
