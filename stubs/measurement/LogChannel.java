// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

import android.util.Log;

/** One level of the measurement log, written to the platform log under the tag "FA". */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    public void log(String message) {
        Log.println(priority, "FA", message);
    }

    public void logValue(Object value, String message) {
        Log.println(priority, "FA", message + ": " + value);
    }

    public void logWithArgs(Object first, Object second, String message) {
        Log.println(priority, "FA", message + ": " + first + ", " + second);
    }

    public void logThreeArgs(String message, Object first, Object second, Object third) {
        Log.println(priority, "FA", message + ": " + first + ", " + second + ", " + third);
    }

    public void logMessage(String message) {
        log(message);
    }

    public void logOneArg(Object value, String message) {
        logValue(value, message);
    }

    public void logTwoArgs(Object first, Object second, String message) {
        logWithArgs(first, second, message);
    }
}
