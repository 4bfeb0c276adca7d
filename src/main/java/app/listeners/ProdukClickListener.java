/*
 * Handles three buttons of the cashier product list by kind. Kind 0 closes the screen, and kind 1
 * opens the product editor through addProductLauncher. Any other kind opens a PendingDialogTask
 * with flag true and no model, which reports back through MultiCallbackHandler kind 5.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.activity.KasirManageProdukActivity;

import app.ui.dialog.PendingDialogTask;

public final class ProdukClickListener implements View.OnClickListener {
    public final KasirManageProdukActivity activity;
    public final int kind;

    public ProdukClickListener(KasirManageProdukActivity kasirManageProdukActivity, int kind) {
        this.kind = kind;
        this.activity = kasirManageProdukActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        KasirManageProdukActivity kasirManageProdukActivity = this.activity;
        switch (kind) {
            case 0:
                kasirManageProdukActivity.finish();
                return;
            case 1:
                KasirManageProdukActivity kasirManageProdukActivity2 = this.activity;
                // Launching through the registered launcher instead of startActivity delivers the
                // editor's result code back to the list screen.
                kasirManageProdukActivity2.addProductLauncher.launch(new Intent(kasirManageProdukActivity2, KasirEditProdukActivity.class));
                return;
            default:
                KasirManageProdukActivity kasirManageProdukActivity3 = this.activity;
                new PendingDialogTask(true, kasirManageProdukActivity3, null, new MultiCallbackHandler(5, this)).runOnUiThread();
                return;
        }
    }
}
