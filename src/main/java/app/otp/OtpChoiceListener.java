/*
 * Dispatches OtpChoiceFragment clicks: index 0 calls loginWithNumber(1) on LoginActivity, index 1
 * calls loginWithNumber(2), and any other index goes back. The listener is read at click time and
 * skipped when null after detach.
 */
package app.otp;

import android.app.Activity;
import android.view.View;

import com.m23.qitakomgrosir.activity.LoginActivity;

public final class OtpChoiceListener implements View.OnClickListener {

    public final int index;
    public final OtpChoiceFragment fragment;

    public OtpChoiceListener(OtpChoiceFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                // The host is cast to LoginActivity, so any other PilihOtpListener host throws
                // ClassCastException here.
                PilihOtpListener sms = fragment.listener;
                if (sms != null) {
                    ((LoginActivity) sms).loginWithNumber(1);
                }
                break;

            case 1:
                PilihOtpListener wa = fragment.listener;
                if (wa != null) {
                    ((LoginActivity) wa).loginWithNumber(2);
                }
                break;

            default:
                ((Activity) fragment.context).onBackPressed();
                break;
        }
    }
}
