/*
 * Handles the two buttons of PhoneNumberFragment, chosen by id. Id 0 (submit) stores the typed
 * number without spaces in the host LoginActivity, opens OtpChoiceFragment with that number under
 * "nomor", and records the step. Any other id (skip) leaves login and finishes the activity. Both
 * paths cast the fragment's listener to LoginActivity, so the host must be that activity.
 */
package app.otp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int id;
    public final PhoneNumberFragment owner;

    public LoginClickListener(PhoneNumberFragment owner, int id) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (this.id) {
            case 0:
                PhoneNumberFragment this$0 = this.owner;
                // An empty field makes the press do nothing. The check runs on the raw text,
                // before spaces are removed.
                if (!String.valueOf(this$0.phoneInput.getText()).equals("")) {
                    PhoneNumberListener fragmentListener = this$0.listener;
                    String nomor = String.valueOf(this$0.phoneInput.getText());
                    LoginActivity loginActivity = (LoginActivity) fragmentListener;
                    // The text watcher puts spaces between digit groups, so they are stripped
                    // before the number is stored and passed on; for example "0812 3456 7890"
                    // becomes "081234567890".
                    loginActivity.phoneNumber = nomor.replace(" ", "");
                    OtpChoiceFragment metodeLogin = new OtpChoiceFragment();
                    Bundle extras = new Bundle();
                    extras.putString("nomor", loginActivity.phoneNumber);
                    OtpChoiceFragment metodeLogin2 = metodeLogin;
                    metodeLogin2.setArguments(extras);
                    loginActivity.currentFragment = metodeLogin2;
                    FragmentManager supportFragmentManager = loginActivity.getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
                    fragmentTransaction.replace(loginActivity.fragmentContainer.getId(), loginActivity.currentFragment);
                    // The transaction goes on the back stack under "pilih_metode", so Back returns
                    // to the phone number screen. loginStep counts this move forward.
                    fragmentTransaction.addToBackStack("pilih_metode");
                    fragmentTransaction.commit();
                    loginActivity.loginStep++;
                    return;
                }
                return;
            default:
                LoginActivity loginActivity2 = (LoginActivity) this.owner.listener;
                // When login was opened from MainActivity, finishing alone returns there.
                // Otherwise MainActivity is started first, with a null "user" extra, so there is a
                // screen to land on.
                if (!loginActivity2.isFromMainActivity) {
                    loginActivity2.startActivity(new Intent(loginActivity2, MainActivity.class).putExtra("user", (Parcelable) null));
                }
                loginActivity2.finish();
                return;
        }
    }
}
