package com.m23.qitakomgrosir.activity;

import app.alert.AlertDialogHelper;
import app.otp.OtpFragment;
import app.otp.OtpFragmentListener;
import app.otp.PhoneNumberFragment;
import app.otp.PhoneNumberListener;
import app.otp.PilihOtpListener;
import app.ui.dialog.DialogHelper;

import api.ApiClient;
import api.BaseRequest;

import callbacks.ResponseListener;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import core.AppContainer;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Login in three steps on one screen: the phone number (PhoneNumberFragment), the OTP channel,
 * SMS or WhatsApp (OtpChoiceFragment), and the OTP boxes (OtpFragment), which send loginOtp.
 * Opened for a result from the main screen, it hands the user back with result code 3; opened on
 * its own, it goes on to the main screen.
 */
public class LoginActivity extends AppCompatActivity implements PhoneNumberListener, PilihOtpListener, OtpFragmentListener {

    /** The request code the main screen opens this screen with, and the result code it returns. */
    public static final int REQUEST_CODE = 3;

    public View fragmentContainer;
    public Fragment currentFragment;
    public PhoneNumberFragment binding;
    public OtpFragment otpFragment;
    /** The OTP step as the OTP reply resets it (the same fragment). */
    public OtpFragment otpHolder;
    public RequestQueue session;
    /** The number typed in step 1, without spaces. */
    public String phoneNumber;
    /** The reference (data.key) the server gave with the OTP it sent; cleared when the flow restarts. */
    public String otpToken;
    /** How many steps past the number entry the user is. */
    public int loginStep = 0;
    public boolean isFromMainActivity = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        the_initializeActivityViews();
        the_setUpGeneralView();
        the_showPhoneNumberStep(savedInstanceState);
    }

    private void the_initializeActivityViews() {
        fragmentContainer = findViewById(R.id.login_container);
        session = AppContainer.getInstance(this).session;
        // Only a caller waiting for a result (the main screen) gets the user back, unless the
        // caller says otherwise ("mainactivity", false after a logout).
        isFromMainActivity = getIntent().getBooleanExtra("mainactivity", getCallingActivity() != null);
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
    }

    private void the_showPhoneNumberStep(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the shown step itself. Adding here too
        // would put a second number step over it.
        if (savedInstanceState != null) {
            return;
        }
        binding = new PhoneNumberFragment();
        currentFragment = binding;
        getSupportFragmentManager().beginTransaction()
                .add(fragmentContainer.getId(), currentFragment)
                .commit();
    }

    /**
     * Asks the server to send an OTP for the entered number over the chosen channel, 1 SMS or 2
     * WhatsApp; the reply opens the OTP step.
     */
    @Override
    public final void loginWithNumber(int metode) {
        // Checked before the loading dialog is made, since only the reply listener dismisses that
        // dialog.
        if (phoneNumber == null || phoneNumber.isEmpty()) {
            return;
        }
        // The dialog stays up until OtpRequestListener dismisses it on a reply or an error.
        DialogHelper loadingDialog = new DialogHelper(this, 2131231026, "", "");
        HashMap<String, String> params = new HashMap<>();
        params.put("nomor", phoneNumber);
        // Sent as text, "1" or "2".
        params.put("metode", String.valueOf(metode));
        BaseRequest request = new ApiClient(this);
        request.sendCommand("login", params, session, new OtpRequestListener(this, loadingDialog));
    }

    /**
     * Shows the OTP boxes for the current number. The server's WhatsApp centre number, when it
     * sent one, switches the boxes to the reverse-OTP mode.
     */
    public final void showOtpStep(String nomorCenter) {
        OtpFragment fragment = new OtpFragment();
        Bundle args = new Bundle();
        args.putString("nomor", phoneNumber);
        // An empty centre number counts as none, so the boxes stay in the plain OTP mode.
        if (nomorCenter != null && !nomorCenter.isEmpty()) {
            args.putString("nomorcenter", nomorCenter);
        }
        fragment.setArguments(args);
        otpFragment = fragment;
        otpHolder = fragment;
        currentFragment = fragment;
        // The OTP step goes on the back stack, so Back returns to the number entry.
        getSupportFragmentManager().beginTransaction()
                .replace(fragmentContainer.getId(), currentFragment)
                .addToBackStack("otp")
                .commit();
        // Kept in step with the back-stack entry just added; onBackPressed takes it off again.
        loginStep++;
    }

    @Override
    public void onBackPressed() {
        // Each step back undoes one forward step; from the number entry Back leaves the screen.
        if (loginStep > 0) {
            loginStep--;
        }
        super.onBackPressed();
    }

    /**
     * Reply to the OTP request: data.key is kept as the OTP reference, data.nomorcenter (WhatsApp)
     * is shown on the OTP step. A refusal shows the server's message.
     */
    public static final class OtpRequestListener implements ResponseListener {
        public final LoginActivity activity;
        public final DialogHelper loadingDialog;

        public OtpRequestListener(LoginActivity activity, DialogHelper loadingDialog) {
            this.activity = activity;
            this.loadingDialog = loadingDialog;
        }

        @Override
        public void onResponse(JSONObject jsonObject) {
            LoginActivity activity = this.activity;
            // Dismissed first, so it closes on success, refusal and parse failure alike.
            loadingDialog.dismissDialog();
            try {
                PlainJsonResponse response = new PlainJsonResponse(jsonObject, activity);
                // A missing or non-Boolean success value throws here and falls to the catch below,
                // which shows the generic error.
                if ((Boolean) response.success) {
                    JSONObject data = response.response.optJSONObject("data");
                    // No data gives an empty reference, never null.
                    activity.otpToken = data == null ? "" : data.optString("key", "");
                    // An absent field gives null, which showOtpStep treats as no centre number.
                    String nomorCenter = data == null ? null : data.optString("nomorcenter", null);
                    // The fragment transaction runs on the UI thread; if the reply is already
                    // there, it runs at once.
                    activity.runOnUiThread(() -> activity.showOtpStep(nomorCenter));
                } else {
                    new AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), response.message);
                }
            } catch (Exception e) {
                // Each failure goes both to Crashlytics and to the app's own error log before the
                // generic message is shown.
                FirebaseCrashlytics.getInstance().recordException(e);
                AppUtils.reportErrorLog(activity, "LoginActivity LoginRequest()", e);
                new AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), activity.getString(2131952115));
            }
        }

        @Override
        public Boolean onError(VolleyError error) {
            loadingDialog.dismissDialog();
            return Boolean.FALSE;
        }
    }
}
