// Stand-in for GoogleApiManager's per-client connection (obfuscated in play-services-base), used
// by the sign-out cases 21 and 22 merged into app.ui.DeferredTask: e is the connected Api.Client,
// h() drops the connection.
package H1;

import com.google.android.gms.common.api.Api;

public class j_2 {
    public Api.Client e;

    public j_2(Api.Client client) {
        this.e = client;
    }

    /** Disconnects the client of this connection. */
    public void h() {
        if (e != null) {
            e.disconnect();
        }
    }
}
