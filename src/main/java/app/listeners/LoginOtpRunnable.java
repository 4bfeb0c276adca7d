/*
 * Runnable posted after a login OTP check; it reaches the login activity through its owner's
 * target. Mode 0 handles a correct code: a registered user either goes back to the calling screen
 * or opens the main screen, an unregistered number opens registration, and the login activity then
 * finishes. Any other mode handles a wrong code and uses response.status as the number of attempts
 * left.
 */
package app.listeners;

import android.content.Intent;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.models.responses.TransactionResponse;

import app.otp.OtpFragment;
import app.alert.AlertDialogHelper;

public final class LoginOtpRunnable implements Runnable {
   public final int mode;
   public final ActionDispatcher owner;
   public final TransactionResponse response;

   public LoginOtpRunnable(ActionDispatcher owner, TransactionResponse response, int mode) {
      this.mode = mode;
      this.owner = owner;
      this.response = response;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      TransactionResponse response = this.response;
      ActionDispatcher owner = this.owner;
      switch(mode) {
      case 0:
         LoginActivity activity = (LoginActivity)((TaskRunner)owner.target).owner;
         // In mode 0 the response's payload holds the registered flag as a Boolean, and its detail
         // holds the UserModel.
         Boolean registered = (Boolean)response.payload;
         UserModel user = (UserModel)response.detail;
         int requestCode = LoginActivity.REQUEST_CODE;
         if(registered.booleanValue()) {
            if(activity.isFromMainActivity) {
               // Result code 3 with the user extra goes back to the activity that started login;
               // the finish call below delivers it.
               activity.setResult(3, (new Intent()).putExtra("user", user));
            } else {
               activity.startActivity(new Intent(activity, MainActivity.class));
            }
         } else {
            activity.startActivity((new Intent(activity, RegisterActivity.class)).putExtra("nomor", activity.phoneNumber));
         }

         activity.finish();
         break;
      default:
         OtpFragment fragment = ((LoginActivity)((TaskRunner)owner.target).owner).otpFragment;
         int remaining = response.status;
         if(remaining <= 0) {
            // No attempts left: reset the login flow
            fragment.resendText.setText(fragment.getString(2131952049));
            String message = fragment.getString(2131952049);
            LoginActivity loginActivity = (LoginActivity)fragment.listener;
            loginActivity.otpHolder.otpInput4.setText(message);
            // With 0 or fewer attempts left, the token and phone number are cleared and loginStep
            // goes back to 0, so the user has to start over.
            loginActivity.otpToken = null;
            loginActivity.phoneNumber = null;
            loginActivity.loginStep = 0;
         } else {
            // For example, status 2 shows an alert and sets the resend text to 'Tersisa 2 Kali
            // Lagi'.
            new AlertDialogHelper(fragment.context, 2131230849, "Otp Salah", "Tersisa " + String.valueOf(remaining) + " Kali Lagi");
            String message = "Tersisa " + String.valueOf(remaining) + " Kali Lagi";
            fragment.resendText.setText(message);
         }
      }

   }
}
