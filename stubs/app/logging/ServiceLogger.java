// Stand-in for Play Core's logger (obfuscated in app-update): messages go to logcat under
// "PlayCore", prefixed with the logger's tag.
package app.logging;

import android.util.Log;

import java.util.Locale;

public final class ServiceLogger {
    public final String tag;

    public ServiceLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        String text = args.length == 0 ? message : String.format(Locale.US, message, args);
        return "UID: [" + android.os.Process.myUid() + "]  PID: [" + android.os.Process.myPid() + "] " + tag + " : " + text;
    }

    public void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }
}
