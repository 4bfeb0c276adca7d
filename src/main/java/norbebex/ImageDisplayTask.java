/*
 * Finishes a pick on the UI thread. It shows the compressed bitmap, stores it in the fragment's
 * photoData under its key, and copies photoData into the activity's form data while the listener
 * is still set. It then dismisses the progress dialog from processPhoto and reports the estimated
 * size, as a warning when ImageCompressTask flagged it as over 2 MiB.
 */
package norbebex;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.alert.AlertDialogHelper;
import app.ui.dialog.DialogHelper;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.models.objects.EdcPhotoData;

public final class ImageDisplayTask implements Runnable {
    public final EdcStep4Fragment fragment;
    public final ImageView imageView;
    public final Bitmap bitmap;
    public final String photoKey;
    public final DialogHelper progressDialog;
    public final boolean showSizeWarning;
    public final String sizeText;

    public ImageDisplayTask(EdcStep4Fragment fragment, ImageView imageView, Bitmap bitmap, String photoKey, 
                     DialogHelper progressDialog, boolean showSizeWarning, String sizeText) {
        this.fragment = fragment;
        this.imageView = imageView;
        this.bitmap = bitmap;
        this.photoKey = photoKey;
        this.progressDialog = progressDialog;
        this.showSizeWarning = showSizeWarning;
        this.sizeText = sizeText;
    }

    @Override
    public final void run() {
        try {
            imageView.setImageBitmap(bitmap);
            imageView.setVisibility(View.VISIBLE);
            // Replaces any earlier entry for this key, including a URL-backed one from restore.
            fragment.photoData.put(photoKey, new EdcPhotoData(bitmap));
            // Null after H. In that case only the fragment's own map is updated.
            if (fragment.listener != null) {
                NorbeBexActivity activity = (NorbeBexActivity) fragment.listener;
                activity.formData.setStep4PhotoData(fragment.photoData);
            }
            progressDialog.dismissDialog();

            if (showSizeWarning) {
                new AlertDialogHelper(fragment.context, 2131230849, "Peringatan",
                        "Foto berhasil dipilih (" + sizeText + "). Ukuran foto cukup besar, " +
                                "pastikan koneksi internet stabil saat mengirim.");
            } else {
                new AlertDialogHelper(fragment.context, 2131230937, "Berhasil",
                        "Foto berhasil dipilih (" + sizeText + ")");
            }
            Log.d("EdcStep4Fragment", "Image compressed and stored: " + photoKey + " - " + sizeText);
        } catch (Exception e) {
            // The dialog is dismissed here too, so a failure partway through still removes it.
            progressDialog.dismissDialog();
            Log.e("EdcStep4Fragment", "Error displaying compressed image", e);
            new AlertDialogHelper(fragment.context, 2131230849, "Kesalahan", "Gagal memproses gambar");
        }
    }
}
