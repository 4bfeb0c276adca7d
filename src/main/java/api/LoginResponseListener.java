/*
 * Holds a LoginRequestState, a parameter map and a key until a Play services task completes, then
 * sends loginOtp through that request with its encrypted flag set. Both outcomes write key and
 * firebasetoken into the same caller-supplied map in place, differing only in the token value.
 */
package api;

import app.listeners.ActionDispatcher;

import com.android.volley.RequestQueue;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.HashMap;

// Sends the OTP login once the push token lookup finishes, with an empty token on failure
public final class LoginResponseListener implements OnSuccessListener, OnFailureListener {

    public final String key;

    public final HashMap params;

    public final RequestQueue callback;

    /**
     * Passed to sendCommand as the listener for the loginOtp response.
     */
    public final ActionDispatcher errorHandler;
    public final LoginRequestState request;

    public LoginResponseListener(LoginRequestState request, HashMap params, String key, RequestQueue callback, ActionDispatcher errorHandler) {
        this.request = request;
        this.params = params;
        this.key = key;
        this.callback = callback;
        this.errorHandler = errorHandler;
    }

    @Override
    public void onSuccess(Object o) {
        params.put("key", key);
        // The task result is cast to String, so a result of any other type throws
        // ClassCastException here, before anything is sent.
        params.put("firebasetoken", (String) o);
        request.encrypted = true;
        request.sendCommand("loginOtp", params, callback, errorHandler);
    }

    @Override
    public void onFailure(Exception e) {
        params.put("key", key);
        // An empty token keeps the same keys as the success path, so login is still attempted
        // without a token.
        params.put("firebasetoken", "");
        request.encrypted = true;
        request.sendCommand("loginOtp", params, callback, errorHandler);
    }
}
