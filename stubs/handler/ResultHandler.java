// Stand-in for datatransport's TransportScheduleCallback (not served): told whether scheduling an
// event failed.
package handler;

import android.util.Log;

public final class ResultHandler {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    public void onSchedule(Exception error) {
        if (error != null) {
            Log.w("Transport", "Event not scheduled", error);
        }
    }
}
