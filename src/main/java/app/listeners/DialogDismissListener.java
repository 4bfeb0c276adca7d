/*
 * Closes a dialog when one of its buttons is clicked. The action code picks a switch branch, but
 * every branch, including the default, calls dismiss(), so the result is the same for any code.
 */
package app.listeners;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    private final int action;
    public DialogDismissListener (int action) {
        super();
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Cases 0 to 4 and the default all do the same thing, so a new code needs no case of its
        // own to be dismissed.
        switch (this.action){
            case 0:{
                dialogInterface.dismiss();
                break;
            }
            case 1:{
                dialogInterface.dismiss();
                break;
            }
            case 2:{
                dialogInterface.dismiss();
                break;
            }
            case 3:{
                dialogInterface.dismiss();
                break;
            }
            case 4:{
                dialogInterface.dismiss();
                break;
            }
            default:{
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
