/*
 * Stand-in for the app's backend server: its one port. The app reaches both the HTTP commands and
 * the collective socket at the one base address (Tools.getbase(): http://host:port/ for the
 * commands, ws://host:port/feed/... for the socket), so a connection is handed on by its first
 * request: a WebSocket upgrade to the socket server (CollectiveSocket), any other request to the
 * HTTP server. Both listen on loopback ports of their own; this only copies the bytes both ways.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class SharedPort {
    private final ServerSocket socket;
    private final int httpPort;
    private final int socketPort;

    /** Listens on the port (0 = a free one) of 127.0.0.1. */
    SharedPort(int port, int httpPort, int socketPort) throws IOException {
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.httpPort = httpPort;
        this.socketPort = socketPort;
        daemon(this::accept, "stand-in port").start();
    }

    int port() {
        return socket.getLocalPort();
    }

    void close() {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }

    private static Thread daemon(Runnable task, String name) {
        Thread thread = new Thread(task, name);
        thread.setDaemon(true);
        return thread;
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                daemon(() -> handOn(client), "stand-in connection").start();
            } catch (IOException e) {
                // closed: the loop ends
            }
        }
    }

    /** Reads the head of the first request and joins the connection to the server it asks for. */
    private void handOn(Socket client) {
        try {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int matched = 0;
            for (int b; matched < 4 && (b = in.read()) >= 0; ) {
                head.write(b);
                matched = b == "\r\n\r\n".charAt(matched) ? matched + 1 : b == '\r' ? 1 : 0;
            }
            boolean upgrade = head.toString(StandardCharsets.ISO_8859_1.name()).toLowerCase().matches("(?s).*\r\nupgrade:\\s*websocket.*");
            Socket server = new Socket(InetAddress.getLoopbackAddress(), upgrade ? socketPort : httpPort);
            server.getOutputStream().write(head.toByteArray());
            daemon(() -> copy(server, client), "stand-in reply").start();
            copy(client, server);
        } catch (IOException e) {
            close(client);
        }
    }

    /** Copies what one side sends to the other until it closes, then closes both. */
    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) >= 0; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // one side went away
        } finally {
            close(from);
            close(to);
        }
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // already closed
        }
    }
}
