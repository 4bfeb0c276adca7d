// Stand-in for the connection result that play-services-base's GoogleApiManager passes internally
// (AdapterUpdateRunnable 22); errorCode 0 is success.
package connection;

public final class ErrorResult {
    public final int errorCode;

    public ErrorResult(int errorCode) {
        this.errorCode = errorCode;
    }
}
