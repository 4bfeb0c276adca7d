package alert;

import android.content.DialogInterface;

/**
 * What an app alert shows: title, message, or a list of items with the listener told which item
 * was picked.
 */
public final class DialogParams {
    /**
     * All fields start null; this class requires none of them.
     */
    public CharSequence title;
    public CharSequence message;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
}
