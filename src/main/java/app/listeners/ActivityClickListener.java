/*
 * Serves two buttons on the payment-method screen. Kind 0 closes the screen, and any other kind
 * opens a system chooser for picking an image.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final KasirManageMethodActivity activity;
    public final int kind;

    public ActivityClickListener(KasirManageMethodActivity kasirManageMethodActivity, int kind) {
        this.kind = kind;
        this.activity = kasirManageMethodActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KasirManageMethodActivity kasirManageMethodActivity = this.activity;
        switch (kind) {
            case 0:
                kasirManageMethodActivity.finish();
                return;
            default:
                int flag = KasirManageMethodActivity.DEFAULT_FLAG;
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                kasirManageMethodActivity.imagePickerLauncher.launch(Intent.createChooser(intent, "Pilih Gambar"));
                return;
        }
    }
}
