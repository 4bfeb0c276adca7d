/*
 * Holds one dialog and the state it needs in untyped fields, with a mode that the chosen
 * constructor fixes. The constructors for modes 0, 2 and the generic path post a UI task
 * (UiActionTask 22 or UiTaskRunnable 15) to the activity, and that task fills the dialog field.
 * showDialog re-posts itself to the UI thread when called elsewhere, then styles the window and
 * shows it. The mode 3 and mode 4 constructors only fill the fields with calendar styles or plain
 * values, and the fields' names do not describe what they hold there.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import java.util.ArrayList;

import app.calendar.CalendarItemStyle;
import app.color.ColorResolver;
import helpers.EditTextHelper;
import app.res.StyleableArrays;
import app.sheets.SheetDialog;
import app.tasks.UiActionTask;
import app.theme.AttributeResolver;
import app.types.TypeRegistry;

public final class DialogHelper {
    public Object context;
    public Object dialog;
    public Object extra;
    public Object icon;
    public Object items;
    /**
     * Set once by the constructor: 0, 1, 2, 4, or whatever the (Context, int) constructor
     * receives. showDialog only tells 0 apart from every other value.
     */
    public final int mode;
    public Object label;
    public Object paint;
    public Object text;
    public Object imageView;
    public Object titleView;
    public Object messageView;
    public Object recyclerView;
    public Object multiSelectAdapter;

    /**
     * Dismisses only a dialog that is still showing. If the check or the dismiss throws, dismiss
     * is tried once more, and an exception from that second try is not caught.
     */
    public void dismissDialog() {
        try {
            Dialog current = (Dialog) this.dialog;
            if (current != null && current.isShowing()) {
                ((Dialog) this.dialog).dismiss();
            }
        } catch (Exception e) {
            ((Dialog) this.dialog).dismiss();
        }
    }

    /**
     * Mode 1 with no context and no dialog. showDialog does nothing here until other code sets
     * both, because the null activity check skips the show.
     */
    public DialogHelper() {
        this.mode = 1;
    }

    /** showDialog(), under the name the EDC screens call. */
    public void show() {
        showDialog();
    }

    /** dismissDialog(), under the name the EDC screens call. */
    public void hide() {
        dismissDialog();
    }

    /**
     * Mode 0 shows a SheetDialog and every other mode shows a plain Dialog. Both are skipped when
     * the activity is null or destroyed, since showing a window for a destroyed activity fails.
     */
    /** R8's short name of showDialog(), as the list screens call it. */
    public void b() {
        showDialog();
    }

    public void showDialog() {
        // Made on another thread (a reply that sends the next request), the dialog is built by
        // the task the constructor posted: it is shown on the UI thread after it.
        if (android.os.Looper.myLooper() != android.os.Looper.getMainLooper() && this.context instanceof Activity) {
            ((Activity) this.context).runOnUiThread(this::showDialog);
            return;
        }
        // With a context that is not an Activity, the thread check above is skipped and this runs
        // on the calling thread.
        switch(this.mode) {
            case 0:
                Context context = (Context) this.context;
                if (context != null && !((Activity)context).isDestroyed()) {
                    // The window is styled before show() is called; mode 0 uses applyWindowStyle
                    // and the other modes use applyWindowFlags.
                    EditTextHelper.applyWindowStyle(0, ((SheetDialog) dialog).getWindow());
                    ((SheetDialog) dialog).show();
                }
                return;
            default:
                Activity activity2 = (Activity) this.context;
                if (activity2 != null && !activity2.isDestroyed()) {
                    EditTextHelper.applyWindowFlags(0, ((Dialog) dialog).getWindow());
                    ((Dialog) dialog).show();
                }
        }
    }

    /**
     * Mode 0: the String argument Items goes to text and the list Label goes to items, and icon is
     * cleared. The context is cast to Activity, and no build task is posted for a null context or
     * a destroyed activity.
     */
    public DialogHelper(Context ctx, String Items, ArrayList Label) {
        this.mode = 0;
        this.icon = null;
        this.context = ctx;
        this.items = Label;
        this.text = Items;
        if (ctx != null) {
            Activity activity2 = (Activity)ctx;
            if (!activity2.isDestroyed()) {
                activity2.runOnUiThread(new UiActionTask(22, this));
            }
        }

    }

    /**
     * Mode 2: confirm goes to text, cancel goes to label and the drawable res goes to icon. On the
     * UI thread, runOnUiThread runs the build task at once, so the dialog exists before the
     * showDialog call below.
     */
    public DialogHelper(Context context, int res, String cancel, String confirm) {
        this.mode = 2;
        this.context = context;
        this.text = confirm;
        this.label = cancel;
        this.icon = context.getDrawable(res);
        if (context != null) {
            Activity activity1 = (Activity)context;
            if (!activity1.isDestroyed()) {
                activity1.runOnUiThread(new UiTaskRunnable(15, this));
            }
        }

        showDialog();
    }

    /**
     * Mode 4 only stores its arguments. Here dialog and context hold strings and paint holds the
     * TypeRegistry, so the show and dismiss methods, which cast these fields to Dialog and
     * Activity, do not apply to this mode.
     */
    public DialogHelper(String text, String dialog, ArrayList items, String context, String icon, String label, String extra, TypeRegistry paint) {
        this.mode = 4;
        this.text = text;
        this.dialog = dialog;
        this.items = items;
        this.context = context;
        this.icon = icon;
        this.label = label;
        this.extra = extra;
        this.paint = paint;
    }

    /**
     * Mode 3 fills the fields from the theme's calendar styles and posts nothing. Any other mode
     * stores the context, empties text and label, loads a fixed drawable into icon and posts
     * UiTaskRunnable 15 without showing the dialog.
     */
    public DialogHelper(Context ctx, int mode) {
        this.mode = mode;
        switch(mode) {
            case 3:
                // Loads the calendar item styles from the theme.
                int[] attrs = StyleableArrays.materialCalendar;
                String calendarName = com.google.android.material.datepicker.MaterialCalendar.class.getCanonicalName();
                TypedValue resolved = AttributeResolver.resolveOrThrow(2130969354, ctx, calendarName);
                // The attribute indexes used below refer to positions in attrs.
                TypedArray array = ctx.obtainStyledAttributes(resolved.data, attrs);
                // Each style is read by its MaterialCalendar index, with 0 when the attribute is
                // unset, and then passed to CalendarItemStyle.create.
                this.dialog = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayStyle, 0));
                this.extra = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayInvalidStyle, 0));
                this.context = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_daySelectedStyle, 0));
                this.icon = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_dayTodayStyle, 0));
                // Only the default colour of this range fill list is used, as the colour of the
                // Paint built below.
                ColorStateList colors = ColorResolver.getColorStateList(ctx, array, com.google.android.material.R.styleable.MaterialCalendar_rangeFillColor);
                this.label = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearStyle, 0));
                this.items = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearSelectedStyle, 0));
                this.text = CalendarItemStyle.create(ctx, array.getResourceId(com.google.android.material.R.styleable.MaterialCalendar_yearTodayStyle, 0));
                Paint linePaint = new Paint();
                this.paint = linePaint;
                linePaint.setColor(colors.getDefaultColor());
                // Recycled only after every value has been read, because a recycled TypedArray
                // must not be read again.
                array.recycle();
                break;
            default:
                this.context = ctx;
                this.text = "";
                this.label = "";
                Drawable drawable = ctx.getDrawable(2131231026);
                this.icon = drawable;
                if (ctx != null) {
                    Activity activity = (Activity)ctx;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new UiTaskRunnable(15, this));
                    }
                }
        }

    }
}
