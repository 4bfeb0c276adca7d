/*
 * Runs on the background thread started by processPhoto. It decodes the picked Uri, shrinks the
 * image to fit 1920x1440 when it is larger, estimates its JPEG size and posts the result to the UI
 * thread. A decode that yields null posts ImageErrorTask with index 0, and a thrown exception
 * posts it with index 1. Success posts ImageDisplayTask, and the progress dialog travels along to
 * whichever task runs.
 */
package norbebex;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import app.ui.dialog.DialogHelper;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class ImageCompressTask implements Runnable {
    public final EdcStep4Fragment fragment;
    public final Uri uri;
    public final DialogHelper progressDialog;
    public final ImageView target;
    public final String photoKey;

    public ImageCompressTask(EdcStep4Fragment fragment, Uri uri, DialogHelper progressDialog,
                      ImageView target, String photoKey) {
        this.fragment = fragment;
        this.uri = uri;
        this.progressDialog = progressDialog;
        this.target = target;
        this.photoKey = photoKey;
    }

    @Override
    public final void run() {
        try {
            Bitmap originalBitmap = AppUtils.decodeScaledBitmap(fragment.context, uri);
            if (originalBitmap == null) {
                if (fragment.j() != null) {
                    fragment.j().runOnUiThread(new ImageErrorTask(fragment, progressDialog, 0));
                }
                return;
            }
            Bitmap compressedBitmap = originalBitmap;
            try {
                int width = originalBitmap.getWidth();
                int height = originalBitmap.getHeight();
                float aspectRatio = (float) width / (float) height;

                int targetWidth = 1920;
                int targetHeight = 1440;
                int newWidth, newHeight;

                // Fits the image inside the target box and keeps its ratio. For 3000x4000 the
                // ratio is 0.75, below 1920/1440 = 1.33, so the height becomes 1440 and the width
                // 1080. For 4000x2000 the ratio is 2.0, so the width becomes 1920 and the height
                // 960.
                if ((float) targetWidth / (float) targetHeight > aspectRatio) {
                    newHeight = targetHeight;
                    newWidth = (int) ((float) newHeight * aspectRatio);
                } else {
                    newWidth = targetWidth;
                    newHeight = (int) ((float) newWidth / aspectRatio);
                }

                // Images within both limits keep their size, so small photos are never enlarged.
                if (width > targetWidth || height > targetHeight) {
                    compressedBitmap = Bitmap.createScaledBitmap(originalBitmap, newWidth, newHeight, true);
                    // createScaledBitmap can return the same object, and recycling it then would
                    // leave nothing to display.
                    if (compressedBitmap != originalBitmap) {
                        originalBitmap.recycle();
                    }
                }
            } catch (Exception e) {
                Log.e("ImageCompressionUtil", "compressImage: Error compressing image", e);
                // A failed resize falls back to the decoded bitmap instead of abandoning the pick.
                compressedBitmap = originalBitmap;
            }
            
            long estimatedFileSizeBytes = AppUtils.estimateJpegSize(compressedBitmap);
            // 2 * 1024 * 1024 = 2,097,152 bytes. Above that, ImageDisplayTask shows the warning
            // dialog instead of the plain success one.
            boolean fileSizeWarning = estimatedFileSizeBytes > 2 * 1024 * 1024;
            String fileSizeStr = AppUtils.formatFileSize(estimatedFileSizeBytes);
            
            ImageDisplayTask displayTask = new ImageDisplayTask(fragment, target, compressedBitmap, photoKey, progressDialog, fileSizeWarning, fileSizeStr);
            // Nothing is posted when j() returns null, so neither the display nor the dialog
            // dismissal runs.
            if (fragment.j() != null) {
                fragment.j().runOnUiThread(displayTask);
            }
        } catch (Exception e) {
            Log.e("EdcStep4Fragment", "Error compressing image", e);
            if (fragment.j() != null) {
                fragment.j().runOnUiThread(new ImageErrorTask(fragment, progressDialog, 1));
            }
        }
    }
}
