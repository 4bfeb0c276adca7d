// Stand-in for Crashlytics' BreadcrumbSource (Firebase Crashlytics not served): takes the receiver
// that turns analytics events into breadcrumbs.
package m3;

import o3.BreadcrumbEventReceiver;

public interface AnalyticsEventListener {
    void registerReceiver(BreadcrumbEventReceiver receiver);
}
