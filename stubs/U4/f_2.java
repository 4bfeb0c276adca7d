// Stand-in for the private state of org.java_websocket.client.WebSocketClient that its write
// thread (merged into app.ui.DeferredTask 24) uses: p = engine, q = socket, r = the socket's output
// stream, t = the write thread, d() = the client's error handling of a failed write or close.
package U4;

import java.io.OutputStream;
import java.net.Socket;

import H5.b_2;

public class f_2 {
    public b_2 p;
    public Socket q;
    public OutputStream r;
    public Thread t;
    /** Set once a write or close failed. */
    public boolean failed;

    public f_2(b_2 engine, Socket socket, OutputStream out) {
        this.p = engine;
        this.q = socket;
        this.r = out;
    }

    /** Records the failure and ends the engine's transmission. */
    public void d() {
        failed = true;
        if (p != null) {
            p.e();
        }
    }
}
