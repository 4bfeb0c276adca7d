// Stand-in for cloud messaging's request failure exception (package-private zzq in
// play-services-cloud-messaging): why a messenger request failed.
package ipc;

public final class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
