package relay;

import com.android.volley.VolleyError;

import org.json.JSONObject;

import callbacks.ResponseListener;

/**
 * A reply routed through another listener before it reaches the one that asked for it: owner is
 * the object that sent the request, target the listener that finally parses the reply. Kind 1 is
 * the POS transaction history page (app.callbacks.ActionCallback 24), whose page request goes to
 * the history page reply unchanged.
 */
public final class ForwardingCallback implements ResponseListener {
    public final Object owner;
    public final int kind;
    public final ResponseListener target;

    public ForwardingCallback(Object owner, int kind, ResponseListener target) {
        this.owner = owner;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onResponse(JSONObject response) {
        this.target.onResponse(response);
    }

    @Override
    public Boolean onError(VolleyError error) {
        return this.target.onError(error);
    }
}
