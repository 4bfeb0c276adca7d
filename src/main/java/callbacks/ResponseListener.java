package callbacks;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Result of a server command. The reply handler runs with the parsed reply (on the network thread,
 * while the reply is parsed); the error handler returns TRUE when it has handled the error itself,
 * else the request shows the default "Terjadi Kesalahan" dialog.
 * <p>
 * The code names the two handlers several ways (onResponse / onSuccess / handleResponse / ..., and
 * onError / onErrorResponse / handleError / shouldRetry / ...): each name leads on to the next, so
 * an implementation overrides the one name it uses and every caller reaches it.
 */
public interface ResponseListener {
    /**
     * The five reply names form one cycle: each default calls the next, and onJsonResponse calls
     * onResponse again. A reply therefore returns only through an overridden name.
     */
    default void onResponse(JSONObject response) {
        onSuccess(response);
    }

    default void onSuccess(JSONObject response) {
        handleResponse(response);
    }

    default void handleResponse(JSONObject response) {
        onSuccessResponse(response);
    }

    default void onSuccessResponse(JSONObject response) {
        onJsonResponse(response);
    }

    default void onJsonResponse(JSONObject response) {
        onResponse(response);
    }

    /**
     * The error names form a second cycle. Whatever Boolean the overridden name returns passes
     * back unchanged through every other name.
     */
    default Boolean onError(VolleyError error) {
        return onErrorResponse(error);
    }

    default Boolean onErrorResponse(VolleyError error) {
        return handleError(error);
    }

    default Boolean handleError(VolleyError error) {
        return shouldRetry(error);
    }

    default Boolean shouldRetry(VolleyError error) {
        return onFailure(error);
    }

    default Boolean onFailure(VolleyError error) {
        return onVolleyError(error);
    }

    default Boolean onVolleyError(VolleyError error) {
        return onError(error);
    }
}
