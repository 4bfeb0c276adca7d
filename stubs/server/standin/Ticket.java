/*
 * Stand-in for the app's backend server: a deposit (top-up) ticket of one user, kept in
 * Deposits.tickets. A manual ticket (metode -1) asks for a transfer of a unique amount to one of
 * the company's accounts; a ticket through a payment method has its Payment. Status "0" open,
 * "1" paid, "2" cancelled. toJson() is the row TiketDepositModel parses: {idtiketdeposit, waktu,
 * bank, status, nominal (the amount to pay)}, plus paymentid for a ticket paid through a method.
 */
package standin;

import com.google.gson.JsonObject;

public final class Ticket {
    public final String id;
    public final String nomor;
    /** The amount asked for. */
    public final long nominal;
    /** The amount to pay: the nominal plus a unique code for a manual ticket, else the nominal. */
    public final long amount;
    public final long metode;
    /** What the ticket is paid through: "Transfer Bank" or the method's name. */
    public final String bank;
    public final long created;
    public final long expiresAt;
    public String status = "0";
    /** The payment of a ticket through a method; null for a manual one. */
    public Payment payment;

    Ticket(String id, String nomor, long nominal, long amount, long metode, String bank, long created, long expiresAt) {
        this.id = id;
        this.nomor = nomor;
        this.nominal = nominal;
        this.amount = amount;
        this.metode = metode;
        this.bank = bank;
        this.created = created;
        this.expiresAt = expiresAt;
    }

    public boolean open() {
        return status.equals("0");
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("idtiketdeposit", id);
        json.addProperty("waktu", Payment.format("dd/MM/yyyy HH:mm", created));
        json.addProperty("bank", bank);
        json.addProperty("status", status);
        json.addProperty("nominal", String.valueOf(amount));
        if (payment != null) {
            json.addProperty("paymentid", String.valueOf(payment.id));
        }
        return json;
    }
}
