// Stand-in for Play Core's service connection manager (obfuscated in app-update): the handler on
// which the service requests run.
package app.service;

import android.os.Handler;

public final class ServiceConnector {
    public final Handler handler;

    public ServiceConnector(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
