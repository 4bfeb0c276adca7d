// Stand-in for the part of org.java_websocket.WebSocketImpl that the client's write thread
// (merged into app.ui.DeferredTask 24) uses: j = the queue of frames to send, e() = eot(), the
// end of transmission after which nothing more is sent.
package H5;

import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingQueue;

public class b_2 {
    public final LinkedBlockingQueue<ByteBuffer> j = new LinkedBlockingQueue<>();
    /** Set by e(); frames queued afterwards are dropped. */
    public volatile boolean closed;

    /** Ends the transmission: clears what is still queued and refuses more. */
    public void e() {
        closed = true;
        j.clear();
    }
}
