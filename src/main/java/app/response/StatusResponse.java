package app.response;

import android.content.Context;

import api.BaseResponse;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A reply whose only content is its outcome: success flag, message and status code (the POS
 * transaction status update, the POS method / category / account saves). UiUpdateTask's save
 * branches read it; a plain BaseResponse handed to them is taken over with {@link #StatusResponse(BaseResponse)}.
 */
public class StatusResponse extends BaseResponse {

    public StatusResponse(JSONObject response, Context context) throws IOException, GeneralSecurityException, JSONException {
        // Parses the raw reply. The parent's exceptions pass straight to the caller.
        super(response, context);
    }

    /** The same outcome as an already parsed reply. */
    public StatusResponse(BaseResponse parsed) {
        // Only the kind goes through the parent. Every other field is copied from parsed.
        super(parsed.kind);
        this.context = parsed.context;
        this.response = parsed.response;
        this.body = parsed.body;
        this.json = parsed.json;
        this.success = parsed.success;
        this.sukses = parsed.sukses;
        this.message = parsed.message;
        this.statusCode = parsed.statusCode;
        this.httpCode = parsed.httpCode;
        // A field added to BaseResponse must be copied here too, or it keeps its default.
        this.code = parsed.code;
    }
}
