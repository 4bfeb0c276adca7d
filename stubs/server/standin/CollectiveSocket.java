/*
 * Stand-in for the app's backend server: the WebSocket of collective purchases, as
 * network.SocketRequest and TransactionRequest (its collective branch) speak it. The app opens
 * ws://<base>feed/collective (or feed/massal), sends one text message {"r1": AES-GCM of
 * {"command": "transaksi", "data": {...}}, "r2": AES-GCM of its auth data, as auth-23 carries it}
 * and reads one reply per destination: what the transaksi command answers a single purchase
 * ({"sukses", "code", "message", "data"}) with "tujuan", the destination. The server closes the
 * socket after the last.
 *
 * The destinations: feed/collective data.list "a{&23}b{&23}..."; feed/massal data.tujuans, every
 * number from the first to the last of "first{&23}last" for tipeproduk 99 (a range of voucher
 * codes, at most MAX_RANGE), else a list like the collective one. Each destination is bought as one
 * transaksi command of its own (the handler PurchaseCommands registers), so each is checked, debited
 * and recorded like a single purchase, and the call log shows it.
 */
package standin;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class CollectiveSocket extends WebSocketServer {
    static final String SEPARATOR = "{&23}";
    static final int MAX_RANGE = 1000;

    private final StandInServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    CollectiveSocket(StandInServer server) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
        setReuseAddr(true);
    }

    /** Starts listening on a free loopback port and returns it. */
    int begin() throws InterruptedException {
        start();
        if (!started.await(10, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the collective socket did not start");
        }
        return getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        String path = conn.getResourceDescriptor();
        Call command;
        try {
            JsonObject envelope = JsonParser.parseString(message).getAsJsonObject();
            command = server.open(Store.text(envelope, "r1", ""), Store.text(envelope, "r2", ""));
        } catch (Exception e) {
            finish(conn, Reply.fail(400, "Permintaan tidak dapat dibuka"), "");
            return;
        }
        boolean massal = path.endsWith("/feed/massal");
        if (!command.command.equals("transaksi") || !(massal || path.endsWith("/feed/collective"))) {
            finish(conn, Reply.fail(404, "Perintah tidak dikenal: " + command.command), "");
            return;
        }
        List<String> tujuans = destinations(command.str(massal ? "tujuans" : "list", ""), massal && command.num("tipeproduk", 0) == 99);
        if (tujuans == null || tujuans.isEmpty()) {
            finish(conn, Reply.fail(400, tujuans == null ? "Rentang nomor tidak valid (maksimal " + MAX_RANGE + ")" : "Nomor tujuan wajib diisi"), "");
            return;
        }
        for (String tujuan : tujuans) {
            JsonObject data = command.data.deepCopy();
            data.remove("list");
            data.remove("tujuans");
            data.addProperty("tujuan", tujuan);
            Reply reply = server.answer(new Call("transaksi", data, true, false, "0", command.session, command.user, null));
            send(conn, reply, tujuan);
        }
        conn.close(1000, "selesai");
    }

    /** The destinations of the request; null for a range that can't be read or is too long. */
    static List<String> destinations(String joined, boolean range) {
        List<String> tujuans = new ArrayList<>();
        for (String one : joined.split(java.util.regex.Pattern.quote(SEPARATOR))) {
            if (!one.trim().isEmpty()) {
                tujuans.add(one.trim());
            }
        }
        if (!range) {
            return tujuans;
        }
        if (tujuans.size() != 2 || !tujuans.get(0).matches("[0-9]+") || !tujuans.get(1).matches("[0-9]+")) {
            return null;
        }
        BigInteger first = new BigInteger(tujuans.get(0));
        BigInteger last = new BigInteger(tujuans.get(1));
        if (last.compareTo(first) < 0 || last.subtract(first).compareTo(BigInteger.valueOf(MAX_RANGE - 1)) > 0) {
            return null;
        }
        int width = tujuans.get(0).length();
        tujuans.clear();
        for (BigInteger code = first; code.compareTo(last) <= 0; code = code.add(BigInteger.ONE)) {
            String digits = code.toString();
            tujuans.add("0".repeat(Math.max(0, width - digits.length())) + digits);
        }
        return tujuans;
    }

    private static void send(WebSocket conn, Reply reply, String tujuan) {
        JsonObject json = reply.toJson();
        json.addProperty("tujuan", tujuan);
        conn.send(json.toString());
    }

    private static void finish(WebSocket conn, Reply reply, String tujuan) {
        send(conn, reply, tujuan);
        conn.close(1000, "selesai");
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        server.log("collective socket: " + ex);
    }
}
