package com.m23.qitakomgrosir.activity;

import app.listeners.ActionDispatcher;
import app.listeners.MultiCallbackHandler;
import app.listeners.SplashCallback;

import api.ApiClient;
import api.ApiRequest;

import com.android.volley.RequestQueue;

import core.AppContainer;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.HashMap;

/**
 * Launcher screen. Once the push token is known (or could not be had), it asks the server for the
 * app settings and for the signed-in user at the same time; when both have answered it opens the
 * main screen for a signed-in user, else the login screen.
 */
public class Splash extends AppCompatActivity {

    /** The state both flags start in: nothing has answered yet. */
    public static final int DEFAULT_STATE = 0;

    public Boolean settingsReady = Boolean.FALSE;
    public Boolean tokenReady = Boolean.FALSE;
    public ObjectDataResponse userResponse;
    public RequestQueue session;
    public boolean navigated = false;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        the_initializeActivityViews();
        the_setUpGeneralView();
        the_requestPushToken();
    }

    private void the_initializeActivityViews() {
        session = AppContainer.getInstance(this).session;
    }

    private void the_setUpGeneralView() {
        AppUtils.applyActivityStatusBarColor(this);
    }

    /**
     * Both outcomes of the token lookup go on to the settings and user requests: the token on
     * success, an empty token on failure.
     */
    private void the_requestPushToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnSuccessListener(token -> new ActionDispatcher(0, this).onSplashResult(token))
                .addOnFailureListener(e -> new MultiCallbackHandler(0, this).onFailure(e));
    }

    /** Asks for the app settings (colours, update mode); the reply sets settingsReady. */
    public static void requestSettings(Splash splash, String token) {
        // Cleared before sending, so a repeated call waits for its own reply and not an older one.
        splash.settingsReady = Boolean.FALSE;
        new ApiRequest(splash).sendCommand("getSettings", new HashMap<>(), splash.session, new SplashCallback(splash, token, 1));
    }

    /**
     * Asks for the signed-in user and hands the server this device's push token; the reply sets
     * tokenReady. Without a session the server answers with no user.
     */
    public static void registerToken(Splash splash, String token) {
        splash.tokenReady = Boolean.FALSE;
        HashMap<String, String> params = new HashMap<>();
        // A null token, as after a failed lookup, is sent as an empty parameter rather than left
        // out.
        params.put("firebasetoken", token == null ? "" : token);
        new ApiClient(splash).sendCommand("getUser", params, splash.session, new SplashCallback(splash, token, 2));
    }

    /**
     * Goes on only when both the settings and the user have answered, and only once: the main
     * screen with the user when the reply held one, else the login screen.
     */
    public static void navigateWhenReady(Splash splash) {
        // Both replies must have set their flag to TRUE; Boolean.TRUE.equals also counts a null
        // flag as not ready. The navigated check stops the second reply from opening a second
        // screen.
        if (!Boolean.TRUE.equals(splash.settingsReady) || !Boolean.TRUE.equals(splash.tokenReady) || splash.navigated) {
            return;
        }
        // Set before startActivity, so any later call returns early even if this one throws.
        splash.navigated = true;
        // A missing user reply, or one without data, counts as no user and leads to the login
        // screen.
        UserModel user = splash.userResponse == null ? null : (UserModel) splash.userResponse.data;
        Intent intent;
        if (user != null) {
            intent = new Intent(splash, MainActivity.class).putExtra("user", user);
        } else {
            intent = new Intent(splash, LoginActivity.class);
        }
        splash.startActivity(intent);
        // The splash is closed so Back from the next screen does not return to it.
        splash.finish();
    }
}
