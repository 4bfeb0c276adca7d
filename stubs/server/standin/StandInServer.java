/*
 * Stand-in for the app's backend server: a small HTTP server on localhost that speaks the app's
 * protocol as api.BaseRequest, api.JsonRequest, api.MultipartRequest and api.BaseResponse do it.
 *
 * - Every command is a POST to the one base URL (Tools.getbase(), the alat.base setting) of
 *   {"command": name, "data": {...}}, or {"r1": AES-GCM of that} when the request is encrypted, or
 *   a multipart form whose "command" field names it. The auth-23 header is AES-GCM of the device's
 *   auth data (its session token) under the shared key (Tools.getKey(), alat.key), "" when signed
 *   out; retry23 is "1", or "0" for commands that must not be repeated.
 * - Every reply is HTTP 200 with {"sukses", "code", "message", "data"} (see Reply).
 * - GET of base + imgurl serves the images the replies name (drawn by Png) and uploaded files;
 *   GET of base + a name in data.json "pages" serves that web page (a menu's weburl).
 * - One handler per command (Command), registered by name with on(...); the commands answered
 *   so far are in AccountCommands, HomeCommands, PurchaseCommands and the others registered in the
 *   constructor. An unknown command gets the app's error reply.
 * - The collective purchases come over a WebSocket at base + "feed/collective" or "feed/massal"
 *   on the same port (CollectiveSocket, SharedPort).
 *
 * Use from a test:
 *     StandInServer server = new StandInServer().start(0);
 *     server.exportSettings();           // System properties alat.base / alat.key for libAlat
 *     ... run the app ...; server.lastOtp(), server.balance("081234567890"), server.calls() ...
 *     server.stop();
 * Standalone: java standin.StandInServer [port [data.json]] prints the two settings to pass to
 * the app (-Dalat.base=... -Dalat.key=...) and logs every command and OTP.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public final class StandInServer {

    /** A registered command: who may send it, whether it must come encrypted, its handler. */
    private static final class Entry {
        final Command.Access access;
        final boolean encryptedOnly;
        final Command handler;

        Entry(Command.Access access, boolean encryptedOnly, Command handler) {
            this.access = access;
            this.encryptedOnly = encryptedOnly;
            this.handler = handler;
        }
    }

    private final Store store;
    private final Crypto crypto;
    private final String key;
    private final Map<String, Entry> commands = new LinkedHashMap<>();
    private final List<Call> calls = new ArrayList<>();
    private HttpServer http;
    private ExecutorService pool;
    /** The collective socket and the one port that leads to it and to http (CollectiveSocket, SharedPort). */
    private CollectiveSocket socket;
    private SharedPort shared;

    /** Wrap replies to encrypted commands as {"r1": ...} too (BaseResponse opens them); off by default. */
    public volatile boolean encryptReplies = false;
    /** Log every command and reply to stdout (the standalone server does). */
    public volatile boolean verbose = false;

    /** Seeded from standin/data.json; the key from alat.key / ALAT_KEY, else a fresh one. */
    public StandInServer() throws IOException, GeneralSecurityException {
        this(null, null);
    }

    /**
     * dataFile: the seed data (null = standin/data.json); key: the shared AES key (null = the
     * alat.key property or ALAT_KEY variable when set, else a fresh random key).
     */
    public StandInServer(Path dataFile, String key) throws IOException, GeneralSecurityException {
        this.store = Store.load(dataFile);
        this.key = key != null ? key : configuredKey();
        this.crypto = new Crypto(this.key);
        HomeCommands.register(this);
        AccountCommands.register(this);
        TopupCommands.register(this);
        RegionCommands.register(this);
        ProfileCommands.register(this);
        DownlineCommands.register(this);
        RewardCommands.register(this);
        PurchaseCommands.register(this);
        KolektifCommands.register(this);
        BillCommands.register(this);
        PaketCommands.register(this);
        PriceCommands.register(this);
        PosCommands.register(this);
        HistoryCommands.register(this);
        EdcCommands.register(this);
    }

    private static String configuredKey() {
        String key = System.getProperty("alat.key");
        if (key == null || key.isEmpty()) {
            key = System.getenv("ALAT_KEY");
        }
        return key == null || key.isEmpty() ? Crypto.newKey() : key;
    }

    // ------------------------------------------------------------------ commands

    /** Registers the handler of a command (replacing any earlier one of that name). */
    public void on(String name, Command.Access access, boolean encryptedOnly, Command handler) {
        synchronized (store) {
            commands.put(name, new Entry(access, encryptedOnly, handler));
        }
    }

    /** The names of the commands answered. */
    public List<String> commandNames() {
        synchronized (store) {
            return new ArrayList<>(commands.keySet());
        }
    }

    // ------------------------------------------------------------------ life

    /** Starts on 127.0.0.1 at the port (0 = a free one). */
    public synchronized StandInServer start(int port) throws IOException {
        if (http != null) {
            throw new IllegalStateException("already started at " + url());
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "stand-in server");
            thread.setDaemon(true);
            return thread;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
        socket = new CollectiveSocket(this);
        try {
            shared = new SharedPort(port, http.getAddress().getPort(), socket.begin());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        }
        return this;
    }

    public synchronized void stop() {
        if (http != null) {
            shared.close();
            try {
                socket.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            http.stop(0);
            pool.shutdownNow();
            http = null;
            pool = null;
        }
    }

    public synchronized int port() {
        if (http == null) {
            throw new IllegalStateException("not started");
        }
        return shared.port();
    }

    /** The base URL, with the trailing slash the app needs (images are base + imgurl). */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The shared AES key (alat.key) the app must use. */
    public String key() {
        return key;
    }

    /** Points libAlat at this server: the system properties alat.base and alat.key. */
    public void exportSettings() {
        System.setProperty("alat.base", url());
        System.setProperty("alat.key", key);
    }

    public Store store() {
        return store;
    }

    public Crypto crypto() {
        return crypto;
    }

    // ------------------------------------------------------------------ what a test reads

    /** The code of the last OTP issued, or null. */
    public String lastOtp() {
        synchronized (store) {
            return store.lastOtp == null ? null : store.lastOtp.code;
        }
    }

    /** The OTP pending for a number, or null. */
    public String otpFor(String nomor) {
        synchronized (store) {
            Otp otp = store.otps.get(Store.normalizeNomor(nomor));
            return otp == null ? null : otp.code;
        }
    }

    /** The tries left on the OTP pending for a number, or 0 when none is pending. */
    public int otpTriesLeft(String nomor) {
        synchronized (store) {
            Otp otp = store.otps.get(Store.normalizeNomor(nomor));
            return otp == null ? 0 : otp.triesLeft;
        }
    }

    public User user(String nomor) {
        synchronized (store) {
            return store.user(nomor);
        }
    }

    /** A user's balance; -1 when there is no such user. */
    public long balance(String nomor) {
        synchronized (store) {
            User user = store.user(nomor);
            return user == null ? -1 : user.saldo;
        }
    }

    public int sessionCount(String nomor) {
        synchronized (store) {
            String wanted = Store.normalizeNomor(nomor);
            int count = 0;
            for (Session session : store.sessions.values()) {
                if (session.nomor.equals(wanted)) {
                    count++;
                }
            }
            return count;
        }
    }

    public List<Message> outbox() {
        synchronized (store) {
            return new ArrayList<>(store.outbox);
        }
    }

    public void setPopup(String popup) {
        synchronized (store) {
            store.popup = popup;
        }
    }

    public void setRunningText(String text) {
        synchronized (store) {
            store.runningText = text;
        }
    }

    /** The transfer or payment of an open top-up ticket came in (the bank's notice); false when none is open. */
    public boolean payTicket(String idtiket) {
        synchronized (store) {
            return store.deposits.payTicket(store, idtiket);
        }
    }

    /** Every command received so far, in order, with its reply. */
    public List<Call> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The last call of a command, or null. */
    public Call lastCall(String command) {
        synchronized (calls) {
            for (int i = calls.size() - 1; i >= 0; i--) {
                if (calls.get(i).command.equals(command)) {
                    return calls.get(i);
                }
            }
            return null;
        }
    }

    public int count(String command) {
        synchronized (calls) {
            int count = 0;
            for (Call call : calls) {
                if (call.command.equals(command)) {
                    count++;
                }
            }
            return count;
        }
    }

    /**
     * Waits until a command has been answered the given number of times. Only for threads that
     * nothing else waits on: under Robolectric, keep idling the main looper instead, and poll
     * count().
     */
    public boolean awaitCommand(String command, int times, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        synchronized (calls) {
            while (countAnswered(command) < times) {
                long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    return false;
                }
                calls.wait(left);
            }
            return true;
        }
    }

    private int countAnswered(String command) {
        int count = 0;
        for (Call call : calls) {
            if (call.command.equals(command) && call.reply != null) {
                count++;
            }
        }
        return count;
    }

    // ------------------------------------------------------------------ HTTP

    /** Prints a line when the server is verbose (the standalone server). */
    void log(String line) {
        if (verbose) {
            System.out.println("[stand-in] " + line);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            if ("GET".equals(exchange.getRequestMethod())) {
                serveFile(exchange);
            } else if ("POST".equals(exchange.getRequestMethod())) {
                serveCommand(exchange);
            } else {
                send(exchange, 405, "text/plain", "POST a command, or GET an image".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveCommand(HttpExchange exchange) throws IOException {
        byte[] body = readAll(exchange.getRequestBody());
        Headers headers = exchange.getRequestHeaders();
        String contentType = headers.getFirst("Content-Type");
        Call call;
        Reply reply;
        synchronized (store) {
            Session session = sessionOf(headers.getFirst("auth-23"));
            User user = session == null ? null : store.user(session.nomor);
            String retry = headers.getFirst("retry23");
            if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
                Multipart form = Multipart.parse(contentType, body);
                JsonObject data = new JsonObject();
                for (Map.Entry<String, String> field : form.fields.entrySet()) {
                    if (!field.getKey().equals("command")) {
                        data.addProperty(field.getKey(), field.getValue());
                    }
                }
                call = new Call(form.fields.getOrDefault("command", ""), data, false, true, retry, session, user, form.files);
                reply = dispatch(call);
            } else {
                JsonObject envelope = null;
                boolean encrypted = false;
                reply = null;
                try {
                    envelope = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                    if (envelope.has("r1")) {
                        encrypted = true;
                        String sealed = envelope.get("r1").getAsString();
                        if (sealed.isEmpty()) {
                            reply = Reply.fail(400, "Permintaan terenkripsi kosong");
                        } else {
                            envelope = JsonParser.parseString(crypto.decryptAesGcm(sealed)).getAsJsonObject();
                        }
                    }
                } catch (GeneralSecurityException e) {
                    reply = Reply.fail(400, "Permintaan tidak dapat dibuka");
                } catch (RuntimeException e) {
                    reply = Reply.fail(400, "Permintaan tidak dapat dibaca");
                }
                String command = "";
                JsonObject data = null;
                if (reply == null) {
                    JsonElement name = envelope.get("command");
                    JsonElement fields = envelope.get("data");
                    command = name == null || name.isJsonNull() ? "" : name.getAsString();
                    data = fields != null && fields.isJsonObject() ? fields.getAsJsonObject() : new JsonObject();
                }
                call = new Call(command, data, encrypted, false, retry, session, user, null);
                if (reply == null) {
                    reply = dispatch(call);
                }
            }
        }
        String text = reply.toJson().toString();
        if (encryptReplies && call.encrypted) {
            try {
                JsonObject wrapped = new JsonObject();
                wrapped.addProperty("r1", crypto.encryptAesGcm(text));
                text = wrapped.toString();
            } catch (GeneralSecurityException e) {
                throw new IOException(e);
            }
        }
        call.reply = reply;
        synchronized (calls) {
            calls.add(call);
            calls.notifyAll();
        }
        log(call.toString());
        send(exchange, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Opens a command that came another way than a POST (the collective socket): r1 the AES-GCM
     * {"command", "data"}, auth what auth-23 would carry. Throws when r1 can't be opened.
     */
    Call open(String r1, String auth) throws GeneralSecurityException {
        JsonObject envelope = JsonParser.parseString(crypto.decryptAesGcm(r1)).getAsJsonObject();
        JsonElement fields = envelope.get("data");
        synchronized (store) {
            Session session = sessionOf(auth);
            return new Call(Store.text(envelope, "command", ""), fields != null && fields.isJsonObject() ? fields.getAsJsonObject() : null,
                    true, false, "0", session, session == null ? null : store.user(session.nomor), null);
        }
    }

    /** Answers an opened command as a POST of it is answered (who may send it, its handler) and logs it. */
    Reply answer(Call call) {
        synchronized (store) {
            call.reply = dispatch(call);
        }
        synchronized (calls) {
            calls.add(call);
            calls.notifyAll();
        }
        log(call.toString());
        return call.reply;
    }

    /** The session the auth-23 header names; null when it is empty, unreadable or unknown. */
    private Session sessionOf(String auth) {
        if (auth == null || auth.trim().isEmpty()) {
            return null;
        }
        try {
            return store.sessions.get(crypto.decryptAesGcm(auth.trim()));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Checks who may send the command, then runs its handler (under the store's lock). */
    private Reply dispatch(Call call) {
        if (call.command.isEmpty()) {
            return Reply.fail(400, "Perintah tidak ada");
        }
        Entry entry = commands.get(call.command);
        if (entry == null) {
            return Reply.fail(404, "Perintah tidak dikenal: " + call.command);
        }
        if (entry.encryptedOnly && !call.encrypted) {
            return Reply.fail(400, "Permintaan " + call.command + " harus terenkripsi");
        }
        if (entry.access != Command.Access.ANYONE && call.session == null) {
            return Reply.fail(401, "Sesi anda telah berakhir, silakan login kembali");
        }
        if (entry.access == Command.Access.USER) {
            if (call.user == null) {
                return Reply.fail(403, "Nomor anda belum terdaftar");
            }
            if (call.user.aktif == 0) {
                return Reply.fail(403, "Akun anda tidak aktif");
            }
        }
        try {
            Reply reply = entry.handler.handle(call);
            return reply == null ? Reply.fail(500, "Tidak ada jawaban") : reply;
        } catch (Exception e) {
            e.printStackTrace();
            return Reply.fail(500, "Terjadi kesalahan pada server: " + e.getMessage());
        }
    }

    /** base + imgurl: an uploaded file, else an image drawn in the colour the data file gives it. */
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath();
        name = name.startsWith("/") ? name.substring(1) : name;
        if (name.isEmpty()) {
            JsonObject status = new JsonObject();
            status.addProperty("server", "stand-in");
            status.add("commands", new com.google.gson.Gson().toJsonTree(commandNames()));
            send(exchange, 200, "application/json; charset=utf-8", status.toString().getBytes(StandardCharsets.UTF_8));
            return;
        }
        FilePart upload;
        JsonElement image;
        String page;
        synchronized (store) {
            upload = store.uploads.get(name);
            image = store.images.get(name);
            page = Store.text(Store.object(store.extra, "pages"), name, null);
        }
        if (page != null) {
            send(exchange, 200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (upload != null) {
            send(exchange, 200, upload.contentType == null || upload.contentType.isEmpty() ? "application/octet-stream" : upload.contentType, upload.bytes);
            return;
        }
        String lower = name.toLowerCase();
        if (image == null && !(lower.endsWith(".png") || lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".webp"))) {
            send(exchange, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String color = Png.colorFor(name);
        int width = 96;
        int height = 96;
        if (image != null && image.isJsonPrimitive()) {
            color = image.getAsString();
        } else if (image != null && image.isJsonObject()) {
            JsonObject spec = image.getAsJsonObject();
            color = Store.text(spec, "color", color);
            width = (int) Store.number(spec, "width", width);
            height = (int) Store.number(spec, "height", height);
        }
        send(exchange, 200, "image/png", Png.solid(color, width, height));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ standalone

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8023;
        Path data = args.length > 1 ? Paths.get(args[1]) : null;
        StandInServer server = new StandInServer(data, null);
        server.verbose = true;
        server.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("Stand-in server at " + server.url() + " answering " + server.commandNames());
        System.out.println("Point the app at it with:");
        System.out.println("  -Dalat.base=" + server.url() + " -Dalat.key=" + server.key());
        System.out.println("(or ALAT_BASE / ALAT_KEY in the environment). OTPs appear below as they are issued.");
        while (true) {
            TimeUnit.HOURS.sleep(1);
        }
    }
}
