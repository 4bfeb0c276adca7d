// Stand-in for Crashlytics' AnalyticsEventLogger (Firebase Crashlytics not served).
package u1;

import android.os.Bundle;

public interface ActionListener {
    void logEvent(String name, Bundle params);
}
