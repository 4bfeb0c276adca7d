/*
 * Stand-in for the app's backend server: its state, in memory, seeded from a data file
 * (standin/data.json): settings (colours, update mode), running text, popup, home menus and
 * banners, images, users; and what happens while it runs: sessions, OTPs, the outbox, uploads.
 * The handlers change it under the server's lock, one command at a time.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    /** Where the seed data is found: on the classpath (test resources), else in the source tree. */
    public static final String RESOURCE = "standin/data.json";
    public static final String SOURCE_FILE = "stubs/server/standin/data.json";

    /** getSettings data: primarycolor, secondarycolor, jenis_update, versi_update, link_update. */
    public final JsonObject settings;
    public String runningText;
    /** The popup image address ("" for none): getbase() + popup, or a full URL. */
    public String popup;
    /** getMenu data: categories {title, order, max_menu, menu: [{id, nama, imgurl, type, ...}]}. */
    public JsonArray menus;
    /** getBanners data: {id, nama, targeturl, imgurl, order}. */
    public JsonArray banners;
    /** Colours of the images the server draws (imgurl -> "#RRGGBB" or {color, width, height}). */
    public final JsonObject images;
    /** Anything else the data file holds, for the commands added later (products, operators...). */
    public final JsonObject extra;

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Session> sessions = new LinkedHashMap<>();
    public final Map<String, Otp> otps = new LinkedHashMap<>();
    /** The OTP issued last, for any number. */
    public Otp lastOtp;
    public final List<Message> outbox = new ArrayList<>();
    public final Map<String, FilePart> uploads = new LinkedHashMap<>();
    /** Every change of a balance, oldest first (see move). */
    public final List<Mutation> mutations = new ArrayList<>();
    /** Deposit tickets and payments through payment methods (TopupCommands). */
    public final Deposits deposits = new Deposits();

    public int otpDigits = 5;
    public int otpTries = 3;
    public long otpSeconds = 300;
    /** The WhatsApp centre number for the reverse OTP ("" = the server sends the code itself). */
    public String nomorCenter = "";
    /** The logged-in devices (ProfileCommands). */
    public Logins logins;
    /** Balance transfers to downlines, oldest first (DownlineCommands.transferSaldo). */
    public final List<Transfer> transfers = new ArrayList<>();
    /** Prizes taken for points and commission moved to the balance, oldest first (RewardCommands). */
    public final List<Redeem> redeems = new ArrayList<>();
    /** Operators by idoperator and products by kodeproduk (data.json "operators", "products"). */
    public final Map<String, Operator> operators = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    /** Every purchase, oldest first. */
    public final List<Transaction> transactions = new ArrayList<>();
    /** The resellers' collective lists and saved destination numbers (KolektifCommands). */
    public Kolektif kolektif;
    /** Each reseller's own selling prices (PriceCommands). */
    public final SellingPrices sellingPrices = new SellingPrices();
    /** Each user's cashier (POS), by phone number (PosCommands). */
    public final Map<String, PosShop> pos = new LinkedHashMap<>();
    /** The bills and the special catalogues (BillCommands, PaketCommands). */
    public final Billing billing = new Billing();
    /** Open bills and meters by customer ID (data.json "pelanggan", BillCommands). */
    public final List<Bill> bills = new ArrayList<>();
    /** Commission earned and complaints (HistoryCommands). */
    public final History history = new History();
    /** Each user's EDC merchant registration, by phone number (EdcCommands). */
    public final Map<String, JsonObject> edc = new LinkedHashMap<>();

    private Store(JsonObject root) {
        this.settings = object(root, "settings");
        this.runningText = text(root, "runningtext", "");
        this.popup = text(root, "popup", "");
        this.menus = array(root, "menus");
        this.banners = array(root, "banners");
        this.images = object(root, "images");
        JsonObject otp = object(root, "otp");
        this.otpDigits = (int) number(otp, "digits", otpDigits);
        this.otpTries = (int) number(otp, "tries", otpTries);
        this.otpSeconds = number(otp, "seconds", otpSeconds);
        this.nomorCenter = text(otp, "nomorcenter", "");
        for (JsonElement element : array(root, "users")) {
            User user = User.fromJson(element.getAsJsonObject());
            users.put(user.nomor, user);
        }
        this.extra = root.deepCopy();
        for (String known : new String[]{"settings", "runningtext", "popup", "menus", "banners", "images", "otp", "users"}) {
            extra.remove(known);
        }
    }

    public static Store parse(Reader reader) {
        return new Store(JsonParser.parseReader(reader).getAsJsonObject());
    }

    /** The seed data: the given file, else standin/data.json from the classpath or the source tree. */
    public static Store load(Path file) throws IOException {
        if (file != null) {
            try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                return parse(reader);
            }
        }
        InputStream in = Store.class.getClassLoader().getResourceAsStream(RESOURCE);
        if (in != null) {
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return parse(reader);
            }
        }
        Path source = Paths.get(SOURCE_FILE);
        if (!Files.exists(source)) {
            source = Paths.get("/work/main").resolve(SOURCE_FILE);
        }
        try (Reader reader = Files.newBufferedReader(source, StandardCharsets.UTF_8)) {
            return parse(reader);
        }
    }

    // ------------------------------------------------------------------ users

    public User user(String nomor) {
        return nomor == null ? null : users.get(normalizeNomor(nomor));
    }

    /** A user by idreseller, alias (either case) or phone number: a referral code. */
    public User findUser(String code) {
        if (code == null || code.trim().isEmpty()) {
            return null;
        }
        String wanted = code.trim();
        for (User user : users.values()) {
            if (wanted.equalsIgnoreCase(user.idreseller) || wanted.equalsIgnoreCase(user.alias)) {
                return user;
            }
        }
        return user(wanted);
    }

    public List<User> downlinesOf(String idreseller) {
        List<User> downlines = new ArrayList<>();
        if (idreseller == null || idreseller.isEmpty()) {
            return downlines;
        }
        for (User user : users.values()) {
            if (idreseller.equals(user.upline)) {
                downlines.add(user);
            }
        }
        return downlines;
    }

    /** The next free reseller id after the highest one held, e.g. QG0002 -> QG0003. */
    public String newResellerId() {
        int highest = 0;
        for (User user : users.values()) {
            String digits = user.idreseller == null ? "" : user.idreseller.replaceAll("\\D", "");
            if (!digits.isEmpty()) {
                highest = Math.max(highest, Integer.parseInt(digits));
            }
        }
        return String.format("QG%04d", highest + 1);
    }

    /**
     * Changes a user's balance by a signed amount and records it; every handler that moves money
     * goes through here, so the balance history shows each change.
     */
    public Mutation move(User user, long amount, String keterangan) {
        user.saldo += amount;
        Mutation mutation = new Mutation(user.nomor, amount, user.saldo, keterangan, System.currentTimeMillis());
        mutations.add(mutation);
        return mutation;
    }

    /** Drops every session of a phone number. */
    public void endSessions(String nomor) {
        sessions.values().removeIf(session -> session.nomor.equals(nomor));
    }

    // ------------------------------------------------------------------ helpers

    /** A phone number as 08...: spaces and dashes dropped, +62 / 62 turned into 0. */
    public static String normalizeNomor(String nomor) {
        String digits = nomor == null ? "" : nomor.replaceAll("[^0-9+]", "");
        if (digits.startsWith("+")) {
            digits = digits.substring(1);
        }
        if (digits.startsWith("62")) {
            digits = "0" + digits.substring(2);
        }
        return digits;
    }

    /** A mobile number the server accepts: 08 and 8 to 12 more digits. */
    public static boolean validNomor(String nomor) {
        return nomor != null && nomor.matches("08[0-9]{8,12}");
    }

    static JsonObject object(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonObject() ? value.getAsJsonObject() : new JsonObject();
    }

    static JsonArray array(JsonObject json, String key) {
        JsonElement value = json == null ? null : json.get(key);
        return value != null && value.isJsonArray() ? value.getAsJsonArray() : new JsonArray();
    }

    static String text(JsonObject json, String key, String otherwise) {
        JsonElement value = json == null ? null : json.get(key);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    static long number(JsonObject json, String key, long otherwise) {
        JsonElement value = json == null ? null : json.get(key);
        if (value == null || value.isJsonNull()) {
            return otherwise;
        }
        try {
            return value.getAsLong();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }
}
