/*
 * Handles the clicks on the change-PIN screen. Action 0 closes the screen. Any other action checks
 * the old, new and confirm PIN fields that the activity exposes. If they pass, it encrypts the old
 * and new PIN and sends an encrypted "gantiPin" command on the activity's request queue. The reply
 * goes to a SubmitCallback that holds this listener, code 11 and a tick dialog.
 */
package app.listeners;

import android.view.View;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.GantiPinActivity;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.ArrayList;
import java.util.HashMap;

import helpers.EditTextHelper;
import api.BaseRequest;
import api.CommandRequest;
import app.ui.dialog.DialogHelper;
import app.crash.CrashReporter;

public final class GantiPinClickListener implements View.OnClickListener {
    private final int action;
    public final GantiPinActivity activity;

    public GantiPinClickListener (GantiPinActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // Action 0 is the only code that leaves the screen; any other value goes down the submit
        // path.
        switch (this.action) {
            case 0: {
                activity.finish();
                break;
            }default:{
                // Errors are collected instead of returning early, so all three fields show their
                // own error in a single click.
                ArrayList<String> errors = new ArrayList<>();
                // A field whose text is non-null and shorter than 4 characters is flagged. For
                // example, "123" has length 3 and gets err_pin_invalid, while "1234" passes.
                if(activity.oldPinLayout.getEditText().getText() != null && EditTextHelper.textLength(activity.oldPinLayout) < 4){
                    activity.oldPinLayout.setError(activity.getString(R.string.err_pin_invalid));
                    errors.add(activity.getString(R.string.err_pin_invalid));
                }
                if(activity.newPinLayout.getEditText().getText() != null && EditTextHelper.textLength(activity.newPinLayout) < 4){
                    activity.newPinLayout.setError(activity.getString(R.string.err_pin_invalid));
                    errors.add(activity.getString(R.string.err_pin_invalid));
                }
                if(activity.confirmPinLayout.getEditText().getText() != null && EditTextHelper.textLength(activity.confirmPinLayout) < 4){
                    activity.confirmPinLayout.setError(activity.getString(R.string.err_pin_invalid));
                    errors.add(activity.getString(R.string.err_pin_invalid));
                }
                // The new PIN and the confirmation are compared only after all lengths pass, so a
                // short PIN never also shows the mismatch error.
                if(errors.size() == 0){
                    if(!EditTextHelper.text(activity.confirmPinLayout)
                            .equals(activity.newPinLayout.getEditText().getText().toString())){

                        activity.confirmPinLayout.setError(activity.getString(R.string.err_newpin));
                        activity.newPinLayout.setError(activity.getString(R.string.err_newpin));
                        errors.add(activity.getString(R.string.err_newpin));
                    }
                }

                if(errors.size() == 0){
                    DialogHelper dialog = new DialogHelper(
                            activity,
                            R.drawable.ic_handdrawn_tick,
                            "","");
                    String oldPin = EditTextHelper.text(activity.oldPinLayout);
                    String newPin = EditTextHelper.text(activity.newPinLayout);
                    RequestQueue _session = activity.session;
                    // The callback keeps this listener and the dialog, so the reply can reach the
                    // activity and show the tick dialog.
                    SubmitCallback listener = new SubmitCallback(this, 11, dialog);

                    BaseRequest request = null;
                    request = new CommandRequest(activity);

                    HashMap<String, String> dataRequest = new HashMap<>();
                    // Each PIN's bytes, in the platform default charset, go through
                    // Tools.bytesToHex. The result is then encrypted by AppUtils.encryptRsaOaep
                    // with the value read by readSecurePrefAlt.
                    try {
                        dataRequest.put(
                                "pin",
                                AppUtils.encryptRsaOaep(Tools.bytesToHex(oldPin.getBytes()), AppUtils.readSecurePrefAlt(activity))
                        );

                        dataRequest.put(
                                "newpin",
                                AppUtils.encryptRsaOaep(Tools.bytesToHex(newPin.getBytes()), AppUtils.readSecurePrefAlt(activity))
                        );
                    } catch (Exception e) {
                        CrashReporter.getInstance().recordException(e);
                        AppUtils.reportErrorLog(activity,"GantiPinRequest EncryptRSA()",e);
                    }

                    // The flag is set before sendCommand so the request goes out marked as
                    // encrypted.
                    request.encrypted = Boolean.TRUE;
                    request.sendCommand(
                            "gantiPin",
                            dataRequest,
                            _session,
                            listener
                    );
                }
            }
            break;
        }
    }
}
