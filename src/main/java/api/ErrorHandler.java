/*
 * Receives Volley errors for both request types and lets the caller's ResponseListener handle them
 * first. An error dialog is shown on the request's context only when onError returns false. Mode 1
 * uses fixed dialog text; every other mode, 0 and 2 in the shown callers, uses string resources.
 */
package api;

import app.alert.AlertDialogHelper;
import callbacks.ResponseListener;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;

public final class ErrorHandler implements Response.ErrorListener {
    public final BaseRequest request;
    public final ResponseListener callback;
    public final int mode;

    public ErrorHandler(BaseRequest request, ResponseListener callback, int mode) {
        this.mode = mode;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        handleError(error);
    }

    public void handleError(VolleyError error) {
        switch (this.mode) {
            case 1:{
                Context context = request.context;
                try {
                    // Any exception from the callback or the dialog is swallowed, so a failing
                    // handler never propagates back into Volley.
                    if (!(callback.onError(error))) {
                        new AlertDialogHelper(context, R.drawable.ic_wrong, "Terjadi Kesalahan", "Kesahalan Saat Autentikasi");
                    }
                } catch (Exception ignored) {
                }
                break;
            }
            default:{
                Context context = request.context;
                try {
                    if (!(callback.onError(error))) {
                        new AlertDialogHelper(context, R.drawable.ic_wrong, context.getString(R.string.an_error_occurred), context.getString(R.string.catch_authentication));
                    }
                } catch (Exception ignored) {
                }
                break;
            }
        }

    }
}
