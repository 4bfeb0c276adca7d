package app.alert;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import app.tasks.UiActionTask;
import app.ui.dialog.ActionCallback;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogConfirmListener;
import app.ui.dialog.DialogResultCallback;
import app.ui.dialog.UiTaskRunnable;

/**
 * The app's alert dialog. Each constructor fills the holder and posts the matching builder to the
 * UI thread, so it may be called from a network callback:
 * <ul>
 * <li>icon, title, message [, ActionCallback]: one-button notice (UiTaskRunnable 21), shown only
 * while no other notice is open; the button runs {@code onFinished()};</li>
 * <li>icon, title, message, DialogResultCallback: two-button choice (UiTaskRunnable 22);</li>
 * <li>Drawable icon, title, message, DialogCallback: confirm/cancel (UiActionTask 19).</li>
 * </ul>
 * The no-argument form leaves the fields to the caller, who posts the builder itself (the receipt
 * total/discount dialog: arg1 title, arg2 message, appContainer its handler, UiActionTask 21). The
 * confirm builder reads its icon, title and message as arg1, arg2, arg3; the notice's button runs
 * confirmListener. The view fields are filled by the builders.
 */
public final class AlertDialogHelper {
    public Object context;
    public Object dialog;
    public Object icon;
    public Object title;
    public Object message;
    public Object callback;
    public Object confirmListener;
    public Object appContainer;
    public Object arg1;
    public Object arg2;
    public Object arg3;

    public Object activityOrImage;
    public Object imageOrMessage;
    public Object titleOrConfirm;
    public Object messageOrTitle;
    public Object actionButton;
    public Object inputField;
    public Object tabLayout;
    public Object view1;
    public Object view2;
    public Object view3;
    public Object view4;
    public Object view5;
    public Object view6;

    /**
     * Leaves every field null and posts nothing. The caller fills arg1, arg2 and appContainer and
     * then posts the builder.
     */
    public AlertDialogHelper() {
    }

    public AlertDialogHelper(Context context, int iconRes, String title, String message) {
        this(context, iconRes, title, message, (ActionCallback) null);
    }

    /**
     * The strings are resolved here, on the calling thread, before the builder is posted.
     */
    public AlertDialogHelper(Context context, int iconRes, int titleRes, int messageRes) {
        this(context, iconRes, context.getString(titleRes), context.getString(messageRes), (ActionCallback) null);
    }

    public AlertDialogHelper(Context context, int iconRes, int titleRes, int messageRes, ActionCallback callback) {
        this(context, iconRes, context.getString(titleRes), context.getString(messageRes), callback);
    }

    public AlertDialogHelper(Context context, int iconRes, String title, String message, ActionCallback callback) {
        // The context must be an Activity, because it is cast to post the builder. Any other
        // context throws a ClassCastException.
        this.context = context;
        // Only the notice form fills activityOrImage, with the same context.
        this.activityOrImage = context;
        this.icon = context.getDrawable(iconRes);
        this.title = title;
        this.message = message;
        this.callback = callback;
        // Adapts the callback to the button listener. A null callback leaves confirmListener null,
        // so the button runs nothing of the caller's.
        this.confirmListener = callback == null ? null : (DialogConfirmListener) callback::onFinished;
        ((Activity) context).runOnUiThread(new UiTaskRunnable(21, this));
    }

    /**
     * Unlike the notice, this form sets neither activityOrImage nor confirmListener, and it is
     * shown even while another notice is open.
     */
    public AlertDialogHelper(Context context, int iconRes, String title, String message, DialogResultCallback callback) {
        this.context = context;
        this.icon = context.getDrawable(iconRes);
        this.title = title;
        this.message = message;
        this.callback = callback;
        ((Activity) context).runOnUiThread(new UiTaskRunnable(22, this));
    }

    public AlertDialogHelper(Context context, Drawable icon, String title, String message, DialogCallback callback) {
        this.context = context;
        this.icon = icon;
        this.title = title;
        this.message = message;
        // The confirm builder reads arg1 to arg3, so these must stay in step with icon, title and
        // message.
        this.arg1 = icon;
        this.arg2 = title;
        this.arg3 = message;
        this.callback = callback;
        ((Activity) context).runOnUiThread(new UiActionTask(19, this));
    }
}
