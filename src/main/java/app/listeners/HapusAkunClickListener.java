/*
 * Handles the clicks on the delete-account screen. Action 0 closes the screen. Any other action
 * opens a warning confirmation dialog with the delete description and a "yes" button. The dialog
 * receives this listener inside an AppContainer tagged 22.
 */
package app.listeners;

import android.view.View;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.HapusAkunActivity;

import app.alert.AlertDialogHelper;
import core.AppContainer;
import graphics.DrawableUtils;

public final class HapusAkunClickListener implements View.OnClickListener {
    private final int action;
    public final HapusAkunActivity activity;

    public HapusAkunClickListener(HapusAkunActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action){
            case 0:{
                activity.finish();
                break;
            }
            default:{
                // The dialog is created for its effect and not kept. This listener travels inside
                // the AppContainer with code 22, so the confirm step can reach back to it.
                new AlertDialogHelper(
                        activity,
                        DrawableUtils.getDrawable(activity, R.drawable.ic_handdrawn_warning),
                        activity.getString(R.string.hapusakun_dialog_desc),
                        activity.getString(R.string.action_yes),
                        new AppContainer(22, this)
                );
            }
            break;
        }
    }
}
