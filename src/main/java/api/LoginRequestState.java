/*
 * Constructors send account commands through the inherited sendCommand: a deposit ticket, a user
 * fetch or a logout. The constructor taking only a Context sends nothing.
 */
package api;

import helpers.EditTextHelper;
import callbacks.ResponseListener;

import android.content.Context;
import android.content.ContextWrapper;

import com.android.volley.RequestQueue;

import java.util.HashMap;

public final class LoginRequestState extends BaseRequest {

    public LoginRequestState(Context context) {
        super(context);
    }

    public LoginRequestState(int method, RequestQueue dialogHelper, ResponseListener listener, Context context, String value) {
        super(context);
        // createParams supplies nominal, and metode is added as the method number in text, so 2
        // becomes "2".
        HashMap params = EditTextHelper.createParams("nominal", value);
        params.put("metode", String.valueOf(method));
        // Set before sending, so only the deposit ticket turns on the inherited encrypted flag.
        encrypted = true;
        sendCommand("tiketDeposit", params, dialogHelper, listener);
    }

    /**
     * Because an Activity is a ContextWrapper, passing one picks this getUser overload, while a
     * value typed as plain Context picks logout below.
     */
    public LoginRequestState(ContextWrapper wrapper, RequestQueue dialogHelper, ResponseListener listener) {
        super(wrapper);
        HashMap<String, String> params = new HashMap<>();
        sendCommand("getUser", params, dialogHelper, listener);
    }

    public LoginRequestState(Context context, RequestQueue dialogHelper, ResponseListener listener) {
        super(context);
        HashMap<String, String> params = new HashMap<>();
        sendCommand("logout", params, dialogHelper, listener);
    }
}
