package api;

import android.content.Context;

import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The common part of every server reply: {"sukses": bool, "message": text, "code": status,
 * "data": ...}. A reply to an encrypted command comes as {"r1": AES-GCM of that object} and is
 * opened here, so subclasses always read the plain body.
 */
public class BaseResponse {
    public final int kind;
    public Context context;
    public JSONObject response;
    /** The same reply object under the name most response parsers read. */
    public JSONObject body;
    /** And under the name the reply handlers read it by. */
    public JSONObject json;
    public Boolean success = Boolean.FALSE;
    /** The same flag under the server's own key name, as the list and object parsers read it. */
    public Boolean sukses = Boolean.FALSE;
    public String message = "";
    public int statusCode;
    /** The same status under the name the user parser reads. */
    public int httpCode;
    /** And under the name the purchase reply handlers read it by (TransactionResponseHandler). */
    public int code;

    public BaseResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        // The parsing constructor always gives kind 0.
        this.kind = 0;
        parse(response, context);
    }

    /** Leaves the reply unparsed; the subclass calls {@link #parse} itself. */
    public BaseResponse(int kind) {
        this.kind = kind;
    }

    public final void parse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        this.context = context;
        JSONObject json = response;
        // Only an encrypted reply carries r1. Its decrypted body then replaces the plain object,
        // and a failed decryption throws instead of falling back to the outer object.
        if (response.has("r1")) {
            json = new JSONObject(AppUtils.decryptAesGcm(response.getString("r1"), AppUtils.getEncryptionKeyBytes(context)));
            // The outer headers object is copied into the decrypted body so it survives the swap.
            if (response.has("headers")) {
                json.put("headers", response.getJSONObject("headers"));
            }
        }
        // All three names point at the one object, so a change made through one is seen through
        // the others.
        this.response = json;
        this.body = json;
        this.json = json;
        this.success = json.optBoolean("sukses", false);
        this.sukses = this.success;
        this.message = json.optString("message", "");
        // A missing code keeps an earlier status, or 200 when none was set. For example,
        // {"sukses":true} on a new reply gives 200 in all three status fields.
        this.statusCode = json.optInt("code", this.statusCode == 0 ? 200 : this.statusCode);
        this.httpCode = this.statusCode;
        this.code = this.statusCode;
    }

    /** The server's message of the reply. */
    public String getMessage() {
        return message;
    }
}
