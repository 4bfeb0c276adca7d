/*
 * Click handler for the complaint screen: mode 0 closes the activity, and any other mode checks
 * the message and sends it. Checks add to a local error list. Only when that list is empty is a
 * loading dialog created and an encrypted 'komplain' command sent, with the message as 'pesan' and
 * SubmitCallback mode 16 taking the reply and the dialog.
 */
package app.listeners;

import android.view.View;
import android.widget.EditText;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.activity.KomplainActivity;

import helpers.EditTextHelper;
import app.ui.dialog.DialogHelper;
import api.BaseRequest;
import api.LoginRequestState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class KomplainClickListener implements View.OnClickListener {
   public final int mode;
   public final KomplainActivity activity;

   public KomplainClickListener(KomplainActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      KomplainActivity activity = this.activity;
      if(mode != 0) {
         int requestCode = KomplainActivity.REQUEST_CODE;
         ArrayList errors = new ArrayList();
         EditText editText = activity.messageInput.getEditText();
         Objects.requireNonNull(editText);
         // A message shorter than 4 characters sets the field error and blocks sending. For
         // example, 'abc' has length 3 and fails, while 'abcd' passes and clears any earlier
         // error.
         if(editText.getText() != null && EditTextHelper.getLength(activity.messageInput) < 4) {
            activity.messageInput.setError("Pesan Minimal 4 Karakter");
            errors.add("Pesan Minimal 4 Karakter");
         } else {
            activity.messageInput.setError((CharSequence)null);
         }

         if(errors.size() == 0) {
            DialogHelper loadingDialog = new DialogHelper(activity, 2131231026, "", "");
            String message = EditTextHelper.getText(activity.messageInput);
            RequestQueue session = activity.session;
            SubmitCallback callback = new SubmitCallback(this, 16, loadingDialog);
            BaseRequest request = new LoginRequestState(activity);
            HashMap params = EditTextHelper.buildMap("pesan", message);
            request.encrypted = Boolean.valueOf(true);
            request.sendCommand("komplain", params, session, callback);
         }
      } else {
         activity.finish();
      }

   }
}
