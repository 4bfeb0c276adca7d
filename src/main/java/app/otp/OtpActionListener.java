/*
 * Routes the OTP screen's buttons by action code: 0 and 1 copy the displayed number, 2 validates
 * and submits the code behind a loading dialog, 3 opens a WhatsApp chat to that number, and any
 * other value resets the login state in LoginActivity and goes back.
 */
package app.otp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import app.ui.dialog.DialogHelper;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.LoginActivity;

public final class OtpActionListener implements View.OnClickListener {

    public final int action;
    public final OtpFragment fragment;

    public OtpActionListener(OtpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
            case 1:
                OtpFragment.copyPhoneNumber(fragment);
                break;

            case 2:
                OtpFragment fragment = this.fragment;
                // Created before validation so validateAndSubmit can dismiss it when a box is
                // empty or hand it to the background task.
                DialogHelper dialogHelper = new DialogHelper(fragment.context, R.drawable.icloading, "", "");
                OtpFragment.validateAndSubmit(fragment, dialogHelper);
                break;

            case 3:
                // WhatsApp Action
                OtpFragment fragment1 = this.fragment;
                PackageManager packageManager = fragment1.context.getPackageManager();
                try {
                    packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    Intent share = new Intent(Intent.ACTION_VIEW);
                    // substring(1) drops the first character before "62" is prefixed, e.g. "0123"
                    // becomes "62123"; phoneNumber is set only in mode 2, so this path needs that
                    // mode.
                    share.setData(Uri.parse("http://api.whatsapp.com/send?phone=62" + fragment1.phoneNumber.substring(1) + "&text=otp"));
                    fragment1.context.startActivity(share);
                } catch (PackageManager.NameNotFoundException e) {
                    Uri uri = Uri.parse("whatsapp://send?phone=62" + fragment1.phoneNumber.substring(1) + "&text=otp");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    fragment1.context.startActivity(intent);
                }
                break;

            default:
                OtpFragment fragment2 = this.fragment;
                // Casts the host to LoginActivity; the phone field, number, token and step are
                // reset before going back so login restarts at step 0.
                LoginActivity activity = (LoginActivity) fragment2.listener;
                activity.binding.phoneInput.setText(" ");
                activity.phoneNumber = null;
                activity.otpToken = null;
                activity.loginStep = 0;
                ((Activity) fragment2.context).onBackPressed();
                break;
        }
    }
}
