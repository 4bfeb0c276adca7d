// Stand-in for the GMS client connection callbacks (play-services-base internal).
package common;

public interface ClientCallbacks {
    void onConnected();
}
