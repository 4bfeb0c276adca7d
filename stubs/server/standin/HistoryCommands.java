/*
 * Stand-in for the app's backend server: the signed-in user's history lists (the Laporan and Inbox
 * tabs), one transaction's detail, its receipt, and complaints. The lists read what Store holds:
 * transactions (purchases), mutations (every balance change), transfers, redeems, and History
 * (commission earned, complaints), and the payments through payment methods (Store.deposits).
 *
 * Every list takes {page, startdate, enddate} (d/M/yyyy, both days included), filters the user's
 * records to that range, newest first, and answers PAGE_SIZE rows of the page asked for (the recap:
 * all its products on page 1, none on a later page); the range's total covers every row of the
 * range, not just the page:
 *   getHistoryTransaksi      + {tujuan, status ("Semua Status" or a status name), produk (code or
 *                            name)} -> data {history: [transaction], total: sum of the successful}
 *   getHistoryRekapTransaksi -> the successful purchases by product: data {rekap: [{kodeproduk,
 *                            nama, total_transaksi, total_harga}], hargabeli (what the user paid),
 *                            hargajual (the products' list prices), laba (the difference)}
 *   getHistoryPayment        -> payments through a payment method (Store.deposits: a top-up's,
 *                            a purchase's): data {history: [Payment.toJson()], total: of the paid}
 *   getHistorySaldo          -> data {history: [{tanggal, jam, keterangan, jumlah, sisasaldo,
 *                            idinbox}], total: the net change}
 *   getRedeems               -> prizes taken: data {history: [{tanggal, jam, statustext, status,
 *                            hadiah, imgurl (relative), jumlahpoint}], total: points}
 *   getHistoryTransfer       -> transfers sent: data {history: [{id, tanggal, jam, iddownline,
 *                            nama, jumlah}], total}
 *   getHistoryKomisi         -> commission earned and moved to the balance: data {history: [{id,
 *                            tanggal, jam, keterangan, mutasi, sudahdiambil}], total: net}
 *   getHistoryInbox          -> data [{id, tanggal, jam, isi, idtransaksi}]: the server's message
 *                            on each purchase (ListDataResponse 3)
 * and
 *   getTransaksiDetail (encrypted) {idtransaksi} -> data transaction (TransactionDetailResponse)
 *   komplain           (encrypted) {pesan} -> stores the complaint; fewer than 4 characters fail
 *   getStruk           (encrypted) {kodeproduk, idtransaksi | idclient} -> data {id, title, footer,
 *                      idtransaksi, jenisstruk (1: a landscape PDF, for the products data.json
 *                      "history".pdf names; else 0: an image), data: [{nama, value, tipe}]} (tipe
 *                      0 text, 1 total, 2 the big centred SN, 3 price, 4 the fee the app adds, 7
 *                      a line)
 * A transaction row: {idtransaksi, idtrxclient, tanggal, jam, kodeproduk, namaproduk, tujuan,
 * reseller, harga, status, sn, sender, saldoawal, saldoakhir} (HistoryTransaksiModel).
 *
 * Seed (data.json "history".records, each dated "hari" days back at "jam"): purchases
 * {transaksi: kodeproduk, tujuan, status 1|2}, transfers {transfer: the downline's number, jumlah},
 * commission {komisi: amount, keterangan} and deposits {deposit: amount, keterangan}, all for
 * "nomor". They go into the lists above with the balance mutations they made; the balances before
 * them are worked back from the users' balances in the data file.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HistoryCommands {
    static final int PAGE_SIZE = 10;
    private static final Locale INDONESIA = new Locale("id", "ID");

    private final StandInServer server;
    private final Store store;
    private final History history;

    private HistoryCommands(StandInServer server) {
        this.server = server;
        this.store = server.store();
        this.history = store.history;
    }

    static void register(StandInServer server) {
        HistoryCommands commands = new HistoryCommands(server);
        commands.seed();
        server.on("getHistoryTransaksi", Command.Access.USER, false, commands::getHistoryTransaksi);
        server.on("getHistoryRekapTransaksi", Command.Access.USER, false, commands::getHistoryRekapTransaksi);
        server.on("getHistoryPayment", Command.Access.USER, false, commands::getHistoryPayment);
        server.on("getHistorySaldo", Command.Access.USER, false, commands::getHistorySaldo);
        server.on("getRedeems", Command.Access.USER, false, commands::getRedeems);
        server.on("getHistoryTransfer", Command.Access.USER, false, commands::getHistoryTransfer);
        server.on("getHistoryKomisi", Command.Access.USER, false, commands::getHistoryKomisi);
        server.on("getHistoryInbox", Command.Access.USER, false, commands::getHistoryInbox);
        server.on("getTransaksiDetail", Command.Access.USER, true, commands::getTransaksiDetail);
        server.on("komplain", Command.Access.USER, true, commands::komplain);
        server.on("getStruk", Command.Access.USER, true, commands::getStruk);
    }

    // ------------------------------------------------------------------ lists

    /** The days a list asks for, from the start of startdate to the end of enddate. */
    private static long[] range(Call call) {
        SimpleDateFormat format = new SimpleDateFormat("d/M/yyyy");
        format.setLenient(false);
        try {
            Calendar end = Calendar.getInstance();
            end.setTime(format.parse(call.str("enddate", "")));
            end.add(Calendar.DATE, 1);
            return new long[]{format.parse(call.str("startdate", "")).getTime(), end.getTimeInMillis()};
        } catch (ParseException e) {
            return null;
        }
    }

    private static boolean within(long[] range, long time) {
        return time >= range[0] && time < range[1];
    }

    private static void dated(JsonObject row, long time) {
        row.addProperty("tanggal", new SimpleDateFormat("dd MMMM yyyy", INDONESIA).format(time));
        row.addProperty("jam", new SimpleDateFormat("HH:mm", INDONESIA).format(time));
    }

    /** The rows of the page asked for (rows newest first, each {time, json}). */
    private static JsonArray page(Call call, List<Object[]> rows) {
        return page(call, rows, PAGE_SIZE);
    }

    private static JsonArray page(Call call, List<Object[]> rows, int size) {
        rows.sort(Comparator.comparingLong((Object[] row) -> (Long) row[0]).reversed());
        JsonArray data = new JsonArray();
        int first = (int) (Math.max(1, call.num("page", 1)) - 1) * size;
        for (int i = first; i < rows.size() && i < first + size; i++) {
            data.add((JsonObject) rows.get(i)[1]);
        }
        return data;
    }

    private static Reply list(Call call, List<Object[]> rows, long total) {
        JsonObject data = new JsonObject();
        data.add("history", page(call, rows));
        data.addProperty("total", total);
        return Reply.ok("", data);
    }

    private static Reply badRange() {
        return Reply.fail(400, "Tanggal tidak valid");
    }

    /** The status names of the app's transaction statuses (HistoryTransaksiModel). */
    static String statusName(int status) {
        switch (status) {
            case 0:
                return "Belum Proses";
            case 1:
                return "Sukses";
            case 2:
            case 19:
                return "Gagal";
            case 3:
                return "Sending Fail";
            case 8:
                return "Pending";
            case 9:
                return "Menunggu";
            default:
                return "Proses";
        }
    }

    private JsonObject row(Transaction trx) {
        JsonObject json = new JsonObject();
        json.addProperty("idtransaksi", trx.id);
        json.addProperty("idtrxclient", trx.id);
        dated(json, trx.time);
        json.addProperty("kodeproduk", trx.kodeproduk);
        json.addProperty("namaproduk", trx.namaproduk);
        json.addProperty("tujuan", trx.tujuan);
        json.addProperty("reseller", trx.idreseller);
        json.addProperty("harga", trx.harga);
        json.addProperty("status", String.valueOf(trx.status));
        json.addProperty("sn", trx.sn);
        json.addProperty("sender", trx.nomor);
        json.addProperty("saldoawal", trx.saldoawal);
        json.addProperty("saldoakhir", trx.saldoakhir);
        return json;
    }

    private static boolean contains(String text, String wanted) {
        return wanted.isEmpty() || text.toLowerCase(Locale.ROOT).contains(wanted.toLowerCase(Locale.ROOT));
    }

    Reply getHistoryTransaksi(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        String tujuan = call.str("tujuan", "").trim();
        String status = call.str("status", "Semua Status").trim();
        String produk = call.str("produk", "").trim();
        List<Object[]> rows = new ArrayList<>();
        long total = 0;
        for (Transaction trx : store.transactions) {
            if (trx.nomor.equals(call.user.nomor) && within(range, trx.time) && contains(trx.tujuan, tujuan)
                    && (status.equals("Semua Status") || status.equals(statusName(trx.status)))
                    && (contains(trx.kodeproduk, produk) || contains(trx.namaproduk, produk))) {
                rows.add(new Object[]{trx.time, row(trx)});
                total += trx.status == 1 ? trx.harga : 0;
            }
        }
        return list(call, rows, total);
    }

    Reply getHistoryRekapTransaksi(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        Map<String, JsonObject> products = new LinkedHashMap<>();
        Map<String, Long> latest = new HashMap<>();
        long paid = 0;
        long listed = 0;
        for (Transaction trx : store.transactions) {
            if (!trx.nomor.equals(call.user.nomor) || !within(range, trx.time) || trx.status != 1) {
                continue;
            }
            JsonObject product = products.computeIfAbsent(trx.kodeproduk, kode -> {
                JsonObject json = new JsonObject();
                json.addProperty("kodeproduk", kode);
                json.addProperty("nama", trx.namaproduk);
                json.addProperty("total_transaksi", 0);
                json.addProperty("total_harga", 0);
                return json;
            });
            product.addProperty("total_transaksi", product.get("total_transaksi").getAsLong() + 1);
            product.addProperty("total_harga", product.get("total_harga").getAsLong() + trx.harga);
            latest.put(trx.kodeproduk, trx.time);
            paid += trx.harga;
            Product listing = store.products.get(trx.kodeproduk);
            listed += listing == null ? trx.harga : listing.harga;
        }
        List<Object[]> rows = new ArrayList<>();
        for (Map.Entry<String, JsonObject> product : products.entrySet()) {
            rows.add(new Object[]{latest.get(product.getKey()), product.getValue()});
        }
        JsonObject data = new JsonObject();
        // the app sums a reply's rows as the range's total: page 1 holds every product, a later page none
        data.add("rekap", page(call, rows, Math.max(1, rows.size())));
        data.addProperty("hargabeli", paid);
        data.addProperty("hargajual", listed);
        data.addProperty("laba", listed - paid);
        return Reply.ok("", data);
    }

    Reply getHistoryPayment(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        List<Object[]> rows = new ArrayList<>();
        long total = 0;
        for (Payment payment : store.deposits.payments.values()) {
            if (payment.nomor.equals(call.user.nomor) && within(range, payment.created)) {
                rows.add(new Object[]{payment.created, payment.toJson()});
                total += payment.status.equals("sukses") ? payment.total() : 0;
            }
        }
        return list(call, rows, total);
    }

    Reply getHistorySaldo(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        List<Object[]> rows = new ArrayList<>();
        long total = 0;
        for (Mutation mutation : store.mutations) {
            if (mutation.nomor.equals(call.user.nomor) && within(range, mutation.time)) {
                JsonObject json = new JsonObject();
                dated(json, mutation.time);
                json.addProperty("keterangan", mutation.keterangan);
                json.addProperty("jumlah", mutation.amount);
                json.addProperty("sisasaldo", mutation.saldo);
                json.addProperty("idinbox", "");
                rows.add(new Object[]{mutation.time, json});
                total += mutation.amount;
            }
        }
        return list(call, rows, total);
    }

    Reply getRedeems(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        List<Object[]> rows = new ArrayList<>();
        long total = 0;
        for (Redeem redeem : store.redeems) {
            if (redeem.kind == Redeem.Kind.HADIAH && redeem.nomor.equals(call.user.nomor) && within(range, redeem.time)) {
                JsonObject json = new JsonObject();
                dated(json, redeem.time);
                json.addProperty("statustext", redeem.statustext);
                json.addProperty("status", redeem.status);
                json.addProperty("hadiah", redeem.hadiah);
                // the app puts the base address before it
                json.addProperty("imgurl", redeem.imgurl.replace(server.url(), ""));
                json.addProperty("jumlahpoint", String.valueOf(redeem.poin));
                rows.add(new Object[]{redeem.time, json});
                total += redeem.poin;
            }
        }
        return list(call, rows, total);
    }

    Reply getHistoryTransfer(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        List<Object[]> rows = new ArrayList<>();
        long total = 0;
        for (Transfer transfer : store.transfers) {
            if (transfer.fromNomor.equals(call.user.nomor) && within(range, transfer.time)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", transfer.id);
                dated(json, transfer.time);
                json.addProperty("iddownline", transfer.to);
                json.addProperty("nama", transfer.nama);
                json.addProperty("jumlah", transfer.jumlah);
                rows.add(new Object[]{transfer.time, json});
                total += transfer.jumlah;
            }
        }
        return list(call, rows, total);
    }

    Reply getHistoryKomisi(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        List<Object[]> rows = new ArrayList<>();
        long total = 0;
        for (History.Komisi komisi : history.komisi) {
            if (komisi.nomor.equals(call.user.nomor) && within(range, komisi.time)) {
                boolean taken = false;
                for (Redeem redeem : store.redeems) {
                    taken |= redeem.kind == Redeem.Kind.KOMISI && redeem.nomor.equals(komisi.nomor) && redeem.time >= komisi.time;
                }
                rows.add(new Object[]{komisi.time, komisi(komisi.id, komisi.time, komisi.keterangan, komisi.amount, taken)});
                total += komisi.amount;
            }
        }
        for (int i = 0; i < store.redeems.size(); i++) {
            Redeem redeem = store.redeems.get(i);
            if (redeem.kind == Redeem.Kind.KOMISI && redeem.nomor.equals(call.user.nomor) && within(range, redeem.time)) {
                rows.add(new Object[]{redeem.time, komisi("RDM" + (i + 1), redeem.time, "Komisi dipindahkan ke saldo", -redeem.amount, true)});
                total -= redeem.amount;
            }
        }
        return list(call, rows, total);
    }

    private static JsonObject komisi(String id, long time, String keterangan, long mutasi, boolean taken) {
        JsonObject json = new JsonObject();
        json.addProperty("id", id);
        dated(json, time);
        json.addProperty("keterangan", keterangan);
        json.addProperty("mutasi", mutasi);
        json.addProperty("sudahdiambil", taken);
        return json;
    }

    Reply getHistoryInbox(Call call) {
        long[] range = range(call);
        if (range == null) {
            return badRange();
        }
        List<Object[]> rows = new ArrayList<>();
        for (Transaction trx : store.transactions) {
            if (trx.nomor.equals(call.user.nomor) && within(range, trx.time)) {
                JsonObject json = new JsonObject();
                json.addProperty("id", "INB" + trx.id);
                dated(json, trx.time);
                json.addProperty("isi", trx.pesan);
                json.addProperty("idtransaksi", trx.id);
                rows.add(new Object[]{trx.time, json});
            }
        }
        return Reply.ok("", page(call, rows));
    }

    // ------------------------------------------------------------------ one transaction

    /** The user's purchase of that id, or null. */
    private Transaction transaction(Call call, String id) {
        for (Transaction trx : store.transactions) {
            if (trx.id.equals(id) && trx.nomor.equals(call.user.nomor)) {
                return trx;
            }
        }
        return null;
    }

    Reply getTransaksiDetail(Call call) {
        Transaction trx = transaction(call, call.str("idtransaksi", ""));
        if (trx == null) {
            return Reply.fail(404, "Transaksi " + call.str("idtransaksi", "") + " tidak ditemukan");
        }
        return Reply.ok("", row(trx));
    }

    Reply komplain(Call call) {
        String pesan = call.str("pesan", "").trim();
        if (pesan.length() < 4) {
            return Reply.fail(400, "Pesan minimal 4 karakter");
        }
        history.complaints.add(new History.Complaint(call.user.nomor, pesan, System.currentTimeMillis()));
        return Reply.ok("Komplain anda telah kami terima dan segera kami tindak lanjuti");
    }

    Reply getStruk(Call call) {
        String id = call.str("idtransaksi", call.str("idclient", ""));
        Transaction trx = transaction(call, id);
        if (trx == null || !trx.kodeproduk.equals(call.str("kodeproduk", ""))) {
            return Reply.fail(404, "Struk transaksi " + id + " tidak ditemukan");
        }
        JsonObject row = row(trx);
        JsonArray columns = new JsonArray();
        column(columns, "Id Transaksi", trx.id, 0);
        column(columns, "Tanggal", row.get("tanggal").getAsString() + " " + row.get("jam").getAsString(), 0);
        column(columns, "Produk", trx.namaproduk, 0);
        column(columns, "Tujuan", trx.tujuan, 0);
        column(columns, "Status", statusName(trx.status), 0);
        column(columns, "SN", trx.sn.isEmpty() ? "-" : trx.sn, 2);
        column(columns, "", "", 7);
        column(columns, "Harga", String.valueOf(trx.harga), 3);
        column(columns, "Biaya Admin", "0", 4);
        column(columns, "Total", String.valueOf(trx.harga), 1);
        boolean pdf = false;
        for (JsonElement kode : Store.array(Store.object(store.extra, "history"), "pdf")) {
            pdf |= kode.getAsString().equals(trx.kodeproduk);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", trx.id);
        data.addProperty("title", "STRUK PEMBELIAN " + trx.namaproduk.toUpperCase(INDONESIA));
        data.addProperty("footer", "Simpan struk ini sebagai bukti pembayaran yang sah");
        data.addProperty("idtransaksi", trx.id);
        data.addProperty("jenisstruk", pdf ? 1 : 0);
        data.add("data", columns);
        return Reply.ok("", data);
    }

    private static void column(JsonArray columns, String nama, String value, int tipe) {
        JsonObject column = new JsonObject();
        column.addProperty("nama", nama);
        column.addProperty("value", value);
        column.addProperty("tipe", tipe);
        columns.add(column);
    }

    // ------------------------------------------------------------------ seed

    /** One seeded balance change: who, how much, why, when, and what it records once dated. */
    private static final class Move {
        final User user;
        final long amount;
        final String keterangan;
        final long time;
        long saldo;

        Move(User user, long amount, String keterangan, long time) {
            this.user = user;
            this.amount = amount;
            this.keterangan = keterangan;
            this.time = time;
        }
    }

    private void seed() {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement element : Store.array(Store.object(store.extra, "history"), "records")) {
            JsonObject record = element.getAsJsonObject();
            String[] jam = Store.text(record, "jam", "12:00").split(":");
            Calendar when = Calendar.getInstance();
            when.add(Calendar.DATE, (int) -Store.number(record, "hari", 0));
            when.set(Calendar.HOUR_OF_DAY, Integer.parseInt(jam[0]));
            when.set(Calendar.MINUTE, Integer.parseInt(jam[1]));
            when.set(Calendar.SECOND, 0);
            when.set(Calendar.MILLISECOND, 0);
            record.addProperty("time", when.getTimeInMillis());
            records.add(record);
        }
        records.sort(Comparator.comparingLong(record -> Store.number(record, "time", 0)));
        List<Move> moves = new ArrayList<>();
        List<Object[]> made = new ArrayList<>();
        for (JsonObject record : records) {
            User user = store.user(Store.text(record, "nomor", ""));
            long time = Store.number(record, "time", 0);
            if (record.has("transaksi")) {
                Product product = store.products.get(Store.text(record, "transaksi", ""));
                String tujuan = Store.text(record, "tujuan", "");
                Transaction trx = new Transaction(String.valueOf(1000001 + store.transactions.size()), user, product, tujuan, "", product.price(), time);
                trx.status = (int) Store.number(record, "status", 1);
                moves.add(new Move(user, -trx.harga, "Transaksi " + product.kode + " ke " + tujuan + " #" + trx.id, time));
                if (trx.status == 1) {
                    trx.sn = server.crypto().digits(16);
                    trx.pesan = "Transaksi " + trx.namaproduk + " ke " + tujuan + " SUKSES. SN: " + trx.sn;
                } else {
                    trx.pesan = "Transaksi " + trx.namaproduk + " ke " + tujuan + " GAGAL. Saldo dikembalikan.";
                    moves.add(new Move(user, trx.harga, "Refund transaksi #" + trx.id, time));
                }
                store.transactions.add(trx);
                made.add(new Object[]{trx, moves.get(moves.size() - 1)});
            } else if (record.has("transfer")) {
                User downline = store.user(Store.text(record, "transfer", ""));
                long jumlah = Store.number(record, "jumlah", 0);
                moves.add(new Move(user, -jumlah, "Transfer saldo ke " + downline.idreseller + " " + downline.nama, time));
                moves.add(new Move(downline, jumlah, "Transfer saldo dari " + user.idreseller + " " + user.nama, time));
                store.transfers.add(new Transfer(String.format("TRF%05d", store.transfers.size() + 1), user, downline, jumlah, false, time));
            } else if (record.has("komisi")) {
                history.komisi.add(new History.Komisi("KMS" + (history.komisi.size() + 1), user.nomor,
                        Store.number(record, "komisi", 0), Store.text(record, "keterangan", "Komisi"), time));
            } else if (record.has("deposit")) {
                moves.add(new Move(user, Store.number(record, "deposit", 0), Store.text(record, "keterangan", "Deposit saldo"), time));
            }
        }
        // the balances after each change, worked back from today's
        Map<User, Long> saldo = new HashMap<>();
        for (int i = moves.size() - 1; i >= 0; i--) {
            Move move = moves.get(i);
            move.saldo = saldo.getOrDefault(move.user, move.user.saldo);
            saldo.put(move.user, move.saldo - move.amount);
        }
        for (Move move : moves) {
            store.mutations.add(new Mutation(move.user.nomor, move.amount, move.saldo, move.keterangan, move.time));
        }
        for (Object[] purchase : made) {
            Transaction trx = (Transaction) purchase[0];
            trx.saldoakhir = ((Move) purchase[1]).saldo;
            trx.saldoawal = trx.status == 1 ? trx.saldoakhir + trx.harga : trx.saldoakhir;
        }
    }
}
