/*
 * Each constructor builds a string parameter map and at once passes it, with a command name, the
 * given RequestQueue and listener, to the inherited sendCommand, so creating the object is what
 * issues the request. Overloads are told apart by parameter types and order, and two of them also
 * switch on an int request type. The constructor taking only a Context sends nothing.
 */
package api;

import helpers.EditTextHelper;
import callbacks.ResponseListener;
import androidx.appcompat.app.AppCompatActivity;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ApiRequest extends BaseRequest {

    public ApiRequest(Context context) {
        super(context);
    }

    // Parameterless POS/region lookups, picked by request type
    public ApiRequest(Context context, RequestQueue dialogHelper, ResponseListener listener, int requestType) {
        super(context);
        HashMap<String, String> params = new HashMap<>();
        // Only 11, 12 and 18 map to their own commands; any other value, such as 0 or 13, falls
        // through to getPOSMethods.
        switch (requestType) {
            case 11:
                sendCommand("getPOSRekenings", params, dialogHelper, listener);
                break;
            case 12:
                sendCommand("getPOSSetting", params, dialogHelper, listener);
                break;
            case 18:
                sendCommand("getProvinsi", params, dialogHelper, listener);
                break;
            default:
                sendCommand("getPOSMethods", params, dialogHelper, listener);
        }
    }

    public ApiRequest(AppCompatActivity host, RequestQueue dialogHelper, ResponseListener listener) {
        super(host);
        HashMap<String, String> params = new HashMap<>();
        sendCommand("getPOSProducts", params, dialogHelper, listener);
    }

    public ApiRequest(List<String> operator, Context context, RequestQueue dialogHelper, ResponseListener listener) {
        super(context);
        HashMap<String, String> params = new HashMap<>();
        // A null list still sends idoperator, as an empty string, and a list such as ["A", "B"] is
        // joined to "A,B".
        if (operator != null) {
            params.put("idoperator", TextUtils.join(",", operator));
        } else {
            params.put("idoperator", "");
        }
        sendCommand("getOperators", params, dialogHelper, listener);
    }

    // Single-value lookups, picked by request type
    public ApiRequest(int requestType, RequestQueue dialogHelper, ResponseListener listener, Context context, String value) {
        super(context);
        HashMap<String, String> params = new HashMap<>();

        // For 15 and 16 a null value goes out as the text "null", because String.valueOf returns
        // that for a null object.
        switch (requestType) {
            case 15:
                params.put("kodeproduk", String.valueOf(value));
                sendCommand("getProdukByKodeProduk", params, dialogHelper, listener);
                break;
            case 16:
                params.put("idoperator", String.valueOf(value));
                sendCommand("getProdukByOperator", params, dialogHelper, listener);
                break;
            default:
                // Any type other than 15 or 16 lands here, and the params come from
                // EditTextHelper.createParams rather than the local map, which stays unused.
                sendCommand("getPOSTransaction", EditTextHelper.createParams("transaction_id", value), dialogHelper, listener);
        }
    }

    /**
     * An argument whose static type is ArrayList picks this overload and getProdukByOperators,
     * while one typed as List picks the overload above and getOperators.
     */
    public ApiRequest(ArrayList<String> operators, Context context, RequestQueue dialogHelper, ResponseListener listener) {
        super(context);
        HashMap<String, String> params = new HashMap<>();
        params.put("idoperator", TextUtils.join(",", operators));
        sendCommand("getProdukByOperators", params, dialogHelper, listener);
    }
}
