package results;

import android.content.Context;

import api.BaseResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * First look at a purchase reply (TransactionResponseHandler): only the common parts, with the
 * server's status under {@code code} (BaseResponse) (19 = the same purchase was just sent; ask before resending).
 * The purchase details are parsed afterwards with TransactionResponse.
 */
public class ResultResponse extends BaseResponse {
    /**
     * All parsing, the status included, happens in BaseResponse; a reply that cannot be read
     * throws one of the declared exceptions.
     */
    public ResultResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        super(response, context);
    }
}
