// Stand-in for com.android.volley.VolleyLog as the merged BasicNetwork code in
// app.callbacks.TaskDispatcher logs through it: isLoggable = VolleyLog.DEBUG.
package app.core;

import android.util.Log;

import java.util.Locale;

public final class StringUtils {
    public static boolean isLoggable = Log.isLoggable("Volley", Log.VERBOSE);

    private StringUtils() {
    }

    public static void logVerbose(String format, Object... args) {
        // Always Log.d; VolleyLog.v checks DEBUG.
        Log.d("Volley", String.format(Locale.US, format, args));
    }

    public static void logWarning(String format, Object... args) {
        Log.e("Volley", String.format(Locale.US, format, args));
    }
}
