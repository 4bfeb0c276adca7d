/*
 * Handles the two buttons of the downline edit screen, chosen by mode. Mode 0 closes the screen.
 * Any other value validates the markup field and sends an encrypted updateDownline command with
 * the downline's id and markup, with the reply handled by SubmitCallback code 9 and
 * saveProcessDialog. The save button is disabled here; ReenableButtonRunnable, given a
 * SubmitCallback owned by this listener, turns it back on.
 */
package app.listeners;

import android.view.View;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.EditDownlineActivity;

import java.util.ArrayList;
import java.util.HashMap;

import api.BaseRequest;
import api.LoginRequestState;
import app.ui.dialog.DialogHelper;
import helpers.EditTextHelper;

public final class EditDownlineClickListener implements View.OnClickListener {
    public final int mode;
    public final EditDownlineActivity activity;

    public EditDownlineClickListener(EditDownlineActivity activity, int mode) {
        this.mode = mode; this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;
            default:
                ArrayList<String> errors = new ArrayList<>();
                // Markup needs at least one character, and the check is skipped when getText() is
                // null. An empty errors list is what lets the request go out.
                if (activity.markupLayout.getEditText().getText() != null && EditTextHelper.lengthOf(activity.markupLayout) < 1){
                    activity.markupLayout.setError("Markup minimal 1 digit");
                    errors.add("Markup minimal 1 digit");
                }
                if (errors.size() == 0){
                    // Disabled before sending so further taps cannot queue a second updateDownline
                    // while one is pending.
                    activity.saveButton.setEnabled(false);
                    final DialogHelper saveProcessDialog = new DialogHelper(activity, R.drawable.ic_waiting, "", "");
                    final String downline = activity.user.getId();
                    final String markup = EditTextHelper.textOf(activity.markupLayout);
                    final RequestQueue session = activity.session;
                    final SubmitCallback callback = new SubmitCallback(EditDownlineClickListener.this, 9, saveProcessDialog);
                    final BaseRequest request = new LoginRequestState(activity);
                    // Markup is sent as the field's raw text, without parsing.
                    final HashMap params = EditTextHelper.paramsOf("downline", downline, "markup", markup);
                    request.encrypted = Boolean.TRUE;
                    request.sendCommand("updateDownline", params, session, callback);
                }
        }
    }
}
