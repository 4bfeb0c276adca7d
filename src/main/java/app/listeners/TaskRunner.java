package app.listeners;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.Response;
import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

import api.LoginRequestState;
import api.LoginResponseListener;
import app.alert.AlertDialogHelper;
import app.ui.dialog.DialogHelper;
import core.AppContainer;

/**
 * Background step of the OTP login, started on its own thread by OtpFragment once all boxes are
 * filled. owner is the LoginActivity, first the loading dialog and code the OTP typed in. It asks
 * FCM for the push token and then sends loginOtp with the phone number, the code and the device's
 * public key (LoginResponseListener adds the key and the token); the reply goes to
 * ActionDispatcher kind 5, which reads owner and first back from this runner.
 * <p>
 * Kind 1 is the delivery of a parsed Volley response (ActionDispatcher.postRequest): owner is the
 * request, code the response and first the runnable to run afterwards (or null).
 */
public final class TaskRunner implements Runnable {
    /**
     * 0 is the OTP login and 1 the Volley delivery; owner, code and first change meaning with
     * kind.
     */
    public final int kind;
    public final Object owner;
    public final Object code;
    public final Object first;

    public TaskRunner(Object owner, Object code, Object first, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.code = code;
        this.first = first;
    }

    /**
     * Same as the four-argument form; the boolean is ignored.
     */
    public TaskRunner(Object request, Object response, Object then, int kind, boolean unused) {
        this(request, response, then, kind);
    }

    @Override
    public final void run() {
        if (this.kind == 1) {
            // Volley's own delivery on the current thread: a cancelled request is finished, else
            // the listener gets the result or the error, then the runnable runs.
            new ExecutorDelivery(Runnable::run).postResponse((Request) this.owner, (Response) this.code, (Runnable) this.first);
            return;
        }
        // Kind 0 is the OTP verification.
        LoginActivity activity = (LoginActivity) this.owner;
        // Everything before the token lookup sits inside the try. Any failure there dismisses the
        // loading dialog and sends nothing.
        try {
            HashMap params = new HashMap();
            params.put("nomor", activity.phoneNumber);
            // A code that is not a String throws here and takes the same failure path as a missing
            // device key.
            params.put("otp", (String) this.code);
            LoginRequestState request = new LoginRequestState(activity);
            // ActionDispatcher gets this runner so the reply can reach owner and first.
            LoginResponseListener listener = new LoginResponseListener(request, params, AppUtils.getDevicePublicKey(),
                    AppContainer.getInstance(activity).session, new ActionDispatcher(5, this));
            // The token lookup answers on the main thread; a failed lookup still sends the login,
            // with an empty token.
            FirebaseMessaging.getInstance().getToken()
                    .addOnSuccessListener(listener)
                    .addOnFailureListener(listener);
        } catch (Exception e) {
            // The device key could not be made: the code is not sent.
            ((DialogHelper) this.first).dismissDialog();
            AppUtils.reportErrorLog(activity, "LoginActivity LoginOtpRequest()", e);
            new AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), activity.getString(2131952115));
        }
    }
}
