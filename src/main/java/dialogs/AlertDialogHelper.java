package dialogs;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * The Volley request queue every server command goes through, under the name the screens give it
 * where they hand it to {@code sendCommand} (held by {@code core.AppContainer}). The app's alert
 * dialog is the other class of this name, {@code app.alert.AlertDialogHelper}.
 */
public final class AlertDialogHelper extends RequestQueue {

    /** A started queue with a disk cache in the app's cache dir, as Volley.newRequestQueue makes. */
    public AlertDialogHelper(Context context) {
        super(new DiskBasedCache(new File(context.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        start();
    }
}
