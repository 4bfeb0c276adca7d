package callbacks;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Result of a server command. onResponse runs with the parsed reply (on the network thread,
 * while the reply is parsed); onError returns TRUE when it has handled the error itself, else the
 * request shows the default "Terjadi Kesalahan" dialog.
 */
public interface ResponseListener {
    void onResponse(JSONObject response);

    Boolean onError(VolleyError error);
}
