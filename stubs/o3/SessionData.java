// Stand-in for Crashlytics' session core (not served): when the session started and its controller.
package o3;

public final class SessionData {
    public final long startTime = System.currentTimeMillis();
    public final CrashController controller = new CrashController();
}
