package network;

import android.app.Activity;
import android.content.Context;

import app.alert.AlertDialogHelper;
import app.handler.OmniProdukCallback;
import app.transaction.TransactionResponseHandler;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.utils.Tools;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URI;

/**
 * The socket of a collective (kolektif / massal) purchase: once open it sends the encrypted
 * envelope ({"r1": command, "r2": id}); every reply the server pushes (one per destination) goes to
 * the response handler on the UI thread. The owner holds the screen's context as its first value.
 */
public final class SocketRequest extends WebSocketClient {
    public final OmniProdukCallback owner;
    public final JSONObject payload;
    public final Tools tools;
    public final TransactionResponseHandler handler;

    public SocketRequest(OmniProdukCallback owner, URI uri, JSONObject payload, Tools tools, TransactionResponseHandler handler) {
        super(uri);
        this.owner = owner;
        this.payload = payload;
        this.tools = tools;
        this.handler = handler;
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
        // Sent once per opening. The payload must already be the encrypted envelope, since nothing
        // is added here.
        send(payload.toString());
    }

    @Override
    public void onMessage(String message) {
        // owner.context must be an Activity. Replies arrive on the socket's own thread, not the UI
        // thread.
        Activity activity = (Activity) owner.context;
        try {
            // Parsed on the socket thread; only the handling is posted to the UI thread.
            JSONObject reply = new JSONObject(message);
            activity.runOnUiThread(() -> handler.onCollectiveResult(reply));
        } catch (JSONException e) {
            // A reply that is not JSON is recorded and dropped. The handler never sees it, and the
            // socket stays open.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception ex) {
        FirebaseCrashlytics.getInstance().recordException(ex);
        Context context = (Context) owner.context;
        ((Activity) context).runOnUiThread(() -> handler.loadingDialog.dismissDialog());
        new AlertDialogHelper(context, 2131230849, "Terjadi Kesalahan", "Gagal Terhubung Ke Server, Coba Beberapa Saat Lagi");
    }
}
