/*
 * Handles the profile edit screen's buttons. Mode 0 closes it. Any other mode checks four text
 * fields and, if all pass, sends an encrypted editProfil command through CommandRequest with the
 * reply handled by SubmitCallback code 10. Validation failures only set field errors and send
 * nothing.
 */
package app.listeners;

import android.view.View;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.EditProfilActivity;

import java.util.ArrayList;
import java.util.HashMap;

import api.BaseRequest;
import api.CommandRequest;
import app.ui.dialog.DialogHelper;
import helpers.EditTextHelper;

public final class EditProfilClickListener implements View.OnClickListener {
    public final int mode;
    public final EditProfilActivity activity;

    public EditProfilClickListener(EditProfilActivity activity, int mode) {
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
                // Each of the four fields needs at least 4 characters; for example, a nama of
                // "Ani" (3 characters) fails. All four checks always run, so every short field
                // shows its own error at once, and a field whose getText() is null is not checked.
                if (activity.namaLayout.getEditText().getText() != null && EditTextHelper.lengthOf(activity.namaLayout) < 4){
                    activity.namaLayout.setError(activity.getString(R.string.default_error_nama));
                    errors.add(activity.getString(R.string.default_error_nama));
                }
                if (activity.emailLayout.getEditText().getText() != null && EditTextHelper.lengthOf(activity.emailLayout) < 4){
                    activity.emailLayout.setError(activity.getString(R.string.default_error_email));
                    errors.add(activity.getString(R.string.default_error_email));
                }
                if (activity.alamatLayout.getEditText().getText() != null && EditTextHelper.lengthOf(activity.alamatLayout) < 4){
                    activity.alamatLayout.setError(activity.getString(R.string.default_error_alamat));
                    errors.add(activity.getString(R.string.default_error_alamat));
                }
                if (activity.aliasLayout.getEditText().getText() != null && EditTextHelper.lengthOf(activity.aliasLayout) < 4){
                    activity.aliasLayout.setError(activity.getString(R.string.default_error_alias));
                    errors.add(activity.getString(R.string.default_error_alias));
                }
                if (errors.size() == 0){
                    final DialogHelper saveProcessDialog = new DialogHelper(activity, R.drawable.ic_waiting, "", "");
                    final String nama = EditTextHelper.textOf(activity.namaLayout),
                            email = EditTextHelper.textOf(activity.emailLayout),
                            alamat = EditTextHelper.textOf(activity.alamatLayout),
                            alias = EditTextHelper.textOf(activity.aliasLayout);
                    final RequestQueue session = activity.session;
                    final SubmitCallback callback = new SubmitCallback(EditProfilClickListener.this, 10, saveProcessDialog);
                    // Unlike the downline screens, this request uses CommandRequest rather than
                    // LoginRequestState.
                    final BaseRequest request = new CommandRequest(activity);
                    final HashMap params = EditTextHelper.paramsOf("nama", nama, "email", email);
                    params.put("alamat", alamat);
                    // The alias field is sent under the key "referral", not "alias".
                    params.put("referral", alias);
                    request.encrypted = Boolean.TRUE;
                    request.sendCommand("editProfil", params, session, callback);
                }
        }
    }
}
