// Stand-in for Crashlytics' breadcrumb handler (not served): the session that receives breadcrumbs.
package o3;

public final class BreadcrumbEventReceiver {
    public final SessionData session;

    public BreadcrumbEventReceiver(SessionData session) {
        this.session = session;
    }
}
