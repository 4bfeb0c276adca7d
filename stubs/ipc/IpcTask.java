// Stand-in for cloud messaging's MessengerIpcClient connection runnable (package-private): kind 1
// sends the queued requests once the service is bound; here nothing is queued beyond the pending map,
// so an idle connection is released.
package ipc;

public final class IpcTask implements Runnable {
    public final IpcClient client;
    public final int kind;

    public IpcTask(IpcClient client, int kind) {
        this.client = client;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.stopIfIdle();
    }
}
