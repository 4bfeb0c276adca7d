package app.popup;

import android.app.Activity;
import android.content.Context;

import app.callbacks.PriceChangeCallback;
import app.ui.dialog.UiTaskRunnable;
import image.ImageDialogHolder;

/**
 * The app's popups, built by UiTaskRunnable: the image popup of task 13 (imageUrl, loaded into
 * okButtonOrImage, with an OK actionButton) and the confirm sheet of task 23 (OK in
 * okButtonOrImage, cancel in actionButton), whose choice goes to callback.
 */
public final class PopupDialog extends ImageDialogHolder {

    /**
     * Image popup: it is built and shown at once on the activity's UI thread, unless the activity
     * is gone.
     */
    public PopupDialog(Context context, String imageUrl) {
        this.context = context;
        this.imageUrl = imageUrl;
        // With a null context the fields are set, but no popup is built or shown.
        if (context != null) {
            // The context must be an Activity here, or the cast throws.
            Activity activity = (Activity) context;
            if (!activity.isDestroyed()) {
                // runOnUiThread runs task 13 at once when already on the UI thread, and posts it
                // otherwise.
                activity.runOnUiThread(new UiTaskRunnable(13, this));
            }
        }
    }

    /**
     * Confirm sheet: the caller posts UiTaskRunnable 23 with it; OK calls onConfirm, cancel
     * onCancel.
     */
    public PopupDialog(Context context, PriceChangeCallback callback) {
        // Nothing is shown here. The popup appears only when task 23 runs with it.
        this.context = context;
        this.callback = callback;
    }

    /** Confirm sheet of any dialog callback (the home screen's update popups). */
    public PopupDialog(Context context, app.ui.dialog.DialogCallback callback) {
        this.context = context;
        this.callback = callback;
    }
}
