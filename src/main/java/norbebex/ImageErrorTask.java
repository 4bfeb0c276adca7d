/*
 * Reports a failed pick on the UI thread by dismissing the progress dialog and showing an error
 * alert. ImageCompressTask posts index 0 when decoding returned null, which uses the Gagal memuat
 * gambar text. Any other index, posted when an exception was thrown, uses the Gagal memproses
 * gambar text.
 */
package norbebex;

import app.ui.dialog.DialogHelper;
import app.alert.AlertDialogHelper;

public final class ImageErrorTask implements Runnable {
    public final int index;
    public final EdcStep4Fragment fragment;
    public final DialogHelper progressDialog;

    public ImageErrorTask(EdcStep4Fragment edcStep4Fragment, DialogHelper dialog, int i) {
        this.index = i;
        this.fragment = edcStep4Fragment;
        this.progressDialog = dialog;
    }

    @Override
    public final void run() {
        // Any non-zero index takes this branch, not only 1.
        if (this.index != 0) {
            EdcStep4Fragment edcStep4Fragment = this.fragment;
            this.progressDialog.dismissDialog();
            new AlertDialogHelper(edcStep4Fragment.context, 2131230849, "Kesalahan", "Gagal memproses gambar");
            return;
        }
        EdcStep4Fragment edcStep4Fragment2 = this.fragment;
        this.progressDialog.dismissDialog();
        new AlertDialogHelper(edcStep4Fragment2.context, 2131230849, "Kesalahan", "Gagal memuat gambar");
    }
}
