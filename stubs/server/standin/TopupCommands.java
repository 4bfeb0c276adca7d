/*
 * Stand-in for the app's backend server: the commands of the deposit top-up and of payments
 * through payment methods, for a signed-in user, with the seed data's "topup" key (minimal,
 * expire_minutes, rekenings, payment_methods):
 *   getTikets          -> data [ticket] the user's open tickets (ListDataResponse 24)
 *   tiketDeposit (r1)  {nominal, metode} -> message: how to pay; data: ticket. Metode -1 asks
 *                         for a transfer of the nominal plus a unique code; another method makes
 *                         a Payment (amount, its admin) whose id the ticket carries as paymentid
 *   getTiket           {id} -> the same reply for an open ticket of the user
 *   batalTiketDeposit (r1) {idtiket} -> cancels an open ticket of the user (and its payment)
 *   getRekenings       -> data [{id, nama, nomor, bank, imgurl}] the accounts to transfer to
 *                         (ListDataResponse 18)
 *   getPaymentMethods  {operator_id?} -> data [{nama, logo, deskripsi, methods: [{id, nama, logo,
 *                         deskripsi, method_key, admins}]}] (ListDataResponse 11); a method with
 *                         "operators" is only offered for those operators
 *   getPaymentDetail   {id} -> data {detail: payment} for a payment of the user (see Payment)
 * Ticket rows: see Ticket. Money comes in through StandInServer.payTicket (the bank's notice).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class TopupCommands {
    private final StandInServer server;
    private final Store store;
    private final JsonObject config;

    private TopupCommands(StandInServer server) {
        this.server = server;
        this.store = server.store();
        this.config = Store.object(store.extra, "topup");
    }

    static void register(StandInServer server) {
        TopupCommands topup = new TopupCommands(server);
        server.on("getTikets", Command.Access.USER, false, topup::getTikets);
        server.on("tiketDeposit", Command.Access.USER, true, topup::tiketDeposit);
        server.on("getTiket", Command.Access.USER, false, topup::getTiket);
        server.on("batalTiketDeposit", Command.Access.USER, true, topup::batalTiketDeposit);
        server.on("getRekenings", Command.Access.USER, false, topup::getRekenings);
        server.on("getPaymentMethods", Command.Access.USER, false, topup::getPaymentMethods);
        server.on("getPaymentDetail", Command.Access.USER, false, topup::getPaymentDetail);
    }

    Reply getTikets(Call call) {
        JsonArray data = new JsonArray();
        for (Ticket ticket : store.deposits.openTickets(call.user.nomor)) {
            data.add(ticket.toJson());
        }
        return Reply.ok("", data);
    }

    Reply tiketDeposit(Call call) {
        long nominal = call.num("nominal", -1);
        long minimal = Store.number(config, "minimal", 10000);
        if (nominal < minimal) {
            return Reply.fail(400, "Minimal topup " + rupiah(minimal));
        }
        long metode = call.num("metode", -1);
        JsonObject method = metode == -1 ? null : method(String.valueOf(metode));
        if (metode != -1 && method == null) {
            return Reply.fail(404, "Metode pembayaran tidak dikenal");
        }
        long expiresAt = System.currentTimeMillis() + Store.number(config, "expire_minutes", 60) * 60000L;
        Deposits deposits = store.deposits;
        if (method == null) {
            return ticketReply(deposits.newTicket(call.user.nomor, nominal, deposits.uniqueAmount(nominal), -1, "Transfer Bank", expiresAt));
        }
        Ticket ticket = deposits.newTicket(call.user.nomor, nominal, nominal, metode, Store.text(method, "nama", ""), expiresAt);
        Payment payment = deposits.newPayment(call.user.nomor, "0", nominal, admin(method, nominal), method, detail(method, call.user), expiresAt);
        payment.namaproduk = "Topup Saldo";
        payment.deskripsi = "Tiket " + ticket.id;
        payment.tujuan = call.user.nomor;
        payment.idtransaksi = ticket.id;
        payment.pesan = "Menunggu pembayaran";
        payment.settle = () -> {
            ticket.status = "1";
            store.move(store.user(ticket.nomor), ticket.nominal, "Topup saldo tiket " + ticket.id + " lewat " + ticket.bank);
        };
        ticket.payment = payment;
        return ticketReply(ticket);
    }

    Reply getTiket(Call call) {
        Ticket ticket = ownTicket(call, call.str("id", ""));
        return ticket == null ? Reply.fail(404, "Tiket tidak ditemukan atau sudah tidak berlaku") : ticketReply(ticket);
    }

    Reply batalTiketDeposit(Call call) {
        Ticket ticket = ownTicket(call, call.str("idtiket", ""));
        if (ticket == null) {
            return Reply.fail(404, "Tiket tidak ditemukan atau sudah tidak berlaku");
        }
        ticket.status = "2";
        if (ticket.payment != null) {
            ticket.payment.status = "gagal";
            ticket.payment.pesan = "Tiket dibatalkan";
        }
        return Reply.ok("Tiket " + ticket.id + " dibatalkan");
    }

    Reply getRekenings(Call call) {
        return Reply.ok("", Store.array(config, "rekenings").deepCopy());
    }

    Reply getPaymentMethods(Call call) {
        String operator = call.str("operator_id", "");
        JsonArray data = new JsonArray();
        for (JsonElement element : Store.array(config, "payment_methods")) {
            JsonObject kategori = element.getAsJsonObject().deepCopy();
            JsonArray methods = new JsonArray();
            for (JsonElement method : Store.array(kategori, "methods")) {
                JsonArray operators = Store.array(method.getAsJsonObject(), "operators");
                if (operator.isEmpty() || operators.size() == 0 || operators.toString().contains("\"" + operator + "\"")) {
                    methods.add(withLogo(method.getAsJsonObject()));
                }
            }
            kategori.add("methods", methods);
            if (methods.size() > 0) {
                data.add(kategori);
            }
        }
        return Reply.ok("", data);
    }

    Reply getPaymentDetail(Call call) {
        Payment payment = store.deposits.payments.get((int) call.num("id", -1));
        if (payment == null || !payment.nomor.equals(call.user.nomor)) {
            return Reply.fail(404, "Pembayaran tidak ditemukan");
        }
        JsonObject data = new JsonObject();
        data.add("detail", payment.toJson());
        return Reply.ok("", data);
    }

    // ------------------------------------------------------------------ helpers

    private Ticket ownTicket(Call call, String id) {
        Ticket ticket = store.deposits.ticket(id);
        return ticket != null && ticket.nomor.equals(call.user.nomor) && ticket.open() ? ticket : null;
    }

    private Reply ticketReply(Ticket ticket) {
        String until = Payment.format("dd/MM/yyyy HH:mm", ticket.expiresAt);
        String message = ticket.payment == null
                ? "Transfer tepat " + rupiah(ticket.amount) + " ke salah satu rekening di bawah ini sebelum " + until
                        + ". Saldo bertambah otomatis setelah transfer diterima."
                : "Selesaikan pembayaran " + rupiah(ticket.payment.total()) + " lewat " + ticket.bank + " sebelum " + until + ".";
        return Reply.ok(message, ticket.toJson());
    }

    /** The method of the seed data by id, with its lists as getPaymentMethods gives it. */
    private JsonObject method(String id) {
        for (JsonElement kategori : Store.array(config, "payment_methods")) {
            for (JsonElement method : Store.array(kategori.getAsJsonObject(), "methods")) {
                if (Store.text(method.getAsJsonObject(), "id", "").equals(id)) {
                    return withLogo(method.getAsJsonObject());
                }
            }
        }
        return null;
    }

    /** A copy of the method whose logo is a full address (the app loads it as given). */
    private JsonObject withLogo(JsonObject method) {
        JsonObject copy = method.deepCopy();
        copy.addProperty("logo", server.url() + Store.text(method, "logo", ""));
        return copy;
    }

    /** The method of the seed data by id, for a purchase paid through it (BillCommands). */
    static JsonObject method(StandInServer server, String id) {
        return new TopupCommands(server).method(id);
    }

    /** The admin fee as the app's summary counts it: type 0 a flat fee, type 1 a percentage. */
    static long admin(JsonObject method, long nominal) {
        long admin = 0;
        for (JsonElement entry : Store.array(method, "admins")) {
            JsonArray pair = entry.getAsJsonArray();
            float value = pair.get(1).getAsFloat();
            if (pair.get(0).getAsInt() == 0) {
                admin += (long) value;
            } else if (pair.get(0).getAsInt() == 1) {
                admin += (long) (nominal * value / 100);
            }
        }
        return admin;
    }

    /** The method's own part of a payment: a QR payload for QRIS, else a virtual account. */
    static JsonObject detail(JsonObject method, User user) {
        String key = Store.text(method, "method_key", "_");
        key = key.substring(key.indexOf('_') + 1);
        JsonObject detail = new JsonObject();
        if (key.equals("QRIS") || key.equals("GOJEK")) {
            detail.addProperty("qr_code", "QRIS|" + user.idreseller + "|" + System.nanoTime());
        } else {
            detail.addProperty("va", Store.text(method, "va_prefix", "88") + user.nomor.substring(1));
            detail.addProperty("bank", key);
        }
        return detail;
    }

    static String rupiah(long amount) {
        return "Rp " + String.format(Locale.US, "%,d", amount).replace(',', '.');
    }
}
