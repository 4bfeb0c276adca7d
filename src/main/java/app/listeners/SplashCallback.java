/*
 * Drives the splash screen's startup requests. It parses the user and settings responses, records
 * success in flags on Splash, and turns failures into alert dialogs whose action re-runs token
 * registration and the settings request. The mode chosen at construction selects which parser
 * onResponse uses, while text is the value handed back to Splash for each retry. New
 * SplashCallback instances are created as dialog callbacks, so a failure can lead to a fresh
 * attempt started from the alert.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.Splash;
import com.m23.qitakomgrosir.models.responses.AppConfigResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import callbacks.ResponseListener;
import app.ui.dialog.ActionCallback;
import app.alert.AlertDialogHelper;

/**
 * Serves both as a network ResponseListener and as the ActionCallback given to an alert. Mode 2
 * handles the user response; other modes handle the settings response.
 */
public final class SplashCallback implements ActionCallback, ResponseListener {
    public final int mode;
    public final Splash splash;
    /**
     * Passed unchanged to Splash.registerToken and Splash.requestSettings, and copied into every
     * callback this class creates.
     */
    public final String text;

    public SplashCallback(Splash splash, String str, int i2) {
        this.mode = i2;
        this.splash = splash;
        this.text = str;
    }

    /**
     * Every mode does the same work: it registers the token first and then requests settings, both
     * with the stored text.
     */
    @Override
    public void onFinished() {
        switch (mode) {
            case 0:
                String text = this.text;
                Splash splash = this.splash;
                Splash.registerToken(splash, text);
                Splash.requestSettings(splash, text);
                return;
            default:
                String text2 = this.text;
                Splash splash2 = this.splash;
                Splash.registerToken(splash2, text2);
                Splash.requestSettings(splash2, text2);
                return;
        }
    }

    /**
     * Whatever the mode, shows a connection error alert with a close action and returns TRUE. The
     * alert's callback uses mode 0, so acting on it repeats registration and the settings request.
     */
    @Override
    public Boolean onError(VolleyError error) {
        switch (mode) {
            case 2:
                int i = Splash.DEFAULT_STATE;
                Splash splash = this.splash;
                String string = splash.getString(R.string.action_close);
                String text = this.text;
                new AlertDialogHelper(splash, R.drawable.customsheetdialog, splash.getString(R.string.alert_connection_error), string, new SplashCallback(splash, text, 0));
                return Boolean.TRUE;
            default:
                int i2 = Splash.DEFAULT_STATE;
                Splash splash2 = this.splash;
                String string2 = splash2.getString(R.string.action_close);
                String text2 = this.text;
                new AlertDialogHelper(splash2, R.drawable.customsheetdialog, splash2.getString(R.string.alert_connection_error), string2, new SplashCallback(splash2, text2, 0));
                return Boolean.TRUE;
        }
    }

    @Override
    public void onResponse(JSONObject jSONObject) {
        switch (mode) {
            case 2:
                Splash splash = this.splash;
                try {
                    // Parsing comes before the flag is set. A response that fails to parse
                    // therefore leaves tokenReady unchanged and goes to the catch block.
                    splash.userResponse = new ObjectDataResponse(jSONObject, splash, 7);
                    splash.tokenReady = Boolean.TRUE;
                    // Each success path sets only its own flag before calling navigateWhenReady,
                    // so that call is made after the user response and again after the settings
                    // response.
                    Splash.navigateWhenReady(splash);
                    return;
                } catch (Exception e) {
                    // Parse failures are sent to Crashlytics and to the app's error log. The
                    // resulting alert gets no callback, so no retry starts from here.
                    FirebaseCrashlytics.getInstance().recordException(e);
                    AppUtils.reportErrorLog(splash, "Splash GetUserRequest()", e);
                    new AlertDialogHelper(splash, R.drawable.customsheetdialog, splash.getString(R.string.alert_server_error), splash.getString(R.string.action_try_again));
                    return;
                }
            default:
                Splash splash2 = this.splash;
                try {
                    AppConfigResponse appConfigResponse = new AppConfigResponse(jSONObject, splash2, 0);
                    String str = appConfigResponse.secondaryColor;
                    if ((Boolean) appConfigResponse.success) {
                        String str2 = appConfigResponse.primaryColor;
                        // Colors are saved only when success is true and both values are present.
                        // A success with either color null falls through to the failure alert
                        // below.
                        if (str2 != null && str != null) {
                            // Each color goes through its own editor. apply() updates the
                            // in-memory preferences at once and writes to disk in the background,
                            // so later reads already see the values before navigation continues.
                            SharedPreferences.Editor editor = AppUtils.getPreferences(splash2).edit();
                            editor.putString(AppUtils.getPreferenceKey(splash2, R.string.const_primary_color), str2);
                            editor.apply();
                            SharedPreferences.Editor editor2 = AppUtils.getPreferences(splash2).edit();
                            editor2.putString(AppUtils.getPreferenceKey(splash2, R.string.const_secondary_color), str);
                            editor2.apply();
                            splash2.settingsReady = Boolean.TRUE;
                            Splash.navigateWhenReady(splash2);
                            return;
                        }
                    }
                    // The server's message becomes the alert body, and the mode 1 callback lets
                    // the user retry registration and settings from the dialog.
                    String str3 = (String) appConfigResponse.message;
                    String text = this.text;
                    new AlertDialogHelper(splash2, R.drawable.customsheetdialog, splash2.getString(R.string.alert_request_failed), str3, new SplashCallback(splash2, text, 1));
                    // settingsReady is set to FALSE after the alert is created, marking the
                    // settings step as not done.
                    splash2.settingsReady = Boolean.FALSE;
                    return;
                } catch (Exception e2) {
                    FirebaseCrashlytics.getInstance().recordException(e2);
                    AppUtils.reportErrorLog(splash2, "Splash GetSettingsRequest()", e2);
                    new AlertDialogHelper(splash2, R.drawable.customsheetdialog, splash2.getString(R.string.alert_server_error), splash2.getString(R.string.action_try_again));
                    return;
                }
        }
    }
}
