// Stand-in for play-services-base's GoogleApiManager per-client connection (internal): told when
// its connection failed.
package apimanager;

import connection.ErrorResult;

public final class ConnectionEntry {
    public ErrorResult lastError;
    public Exception lastException;

    public void notifyFailed(ErrorResult error, Exception exception) {
        this.lastError = error;
        this.lastException = exception;
    }
}
