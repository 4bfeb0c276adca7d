/*
 * Gives the OTP boxes backspace navigation: a delete press in an empty box other than the first
 * clears the previous box and moves focus there, e.g. deleting in empty box 2 clears box 1.
 */
package app.otp;

import android.view.KeyEvent;
import android.view.View;

public final class OtpKeyListener implements View.OnKeyListener {

    public final OtpFragment fragment;
    public final int index;

    public OtpKeyListener(OtpFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }

        if (keyCode == KeyEvent.KEYCODE_DEL) {
            OtpFragment fragment = this.fragment;
            int idx = this.index;

            if (fragment.otpFields.get(idx).getText().toString().isEmpty() && idx != 0) {
                fragment.otpFields.get(idx - 1).setText("");
                fragment.otpFields.get(idx - 1).requestFocus();
            }
        }

        // Returns false so the box still handles the key itself.
        return false;
    }
}
