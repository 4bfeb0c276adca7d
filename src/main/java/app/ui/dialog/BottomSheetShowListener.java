/*
 * Makes a payment calculator's bottom sheet open at full height as soon as its dialog is shown,
 * reaching that dialog through the task's target.
 */
package app.ui.dialog;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.tasks.UiActionTask;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    public final UiActionTask host;

    public BottomSheetShowListener(UiActionTask host) {
        this.host = host;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // host.target must be a PaymentCalculator whose dialog is already set; the frame is found
        // by material's standard bottom sheet container id.
        FrameLayout bottomSheet = ((PaymentCalculator) host.target).dialog
                .findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}
