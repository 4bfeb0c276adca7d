/*
 * Stand-in for the app's backend server: the deposit tickets and the payments through payment
 * methods (Store.deposits), and what happens when money comes in: a paid manual ticket credits
 * its amount, a paid payment runs its settle step (a top-up ticket's credits its nominal).
 */
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Deposits {
    public final List<Ticket> tickets = new ArrayList<>();
    public final Map<Integer, Payment> payments = new LinkedHashMap<>();
    private int lastTicket;
    private int lastPayment;

    Ticket newTicket(String nomor, long nominal, long amount, long metode, String bank, long expiresAt) {
        lastTicket++;
        Ticket ticket = new Ticket(String.format("TD%05d", lastTicket), nomor, nominal, amount, metode, bank, System.currentTimeMillis(), expiresAt);
        tickets.add(ticket);
        return ticket;
    }

    /** A new pending payment of a user through a method (method as getPaymentMethods lists it). */
    public Payment newPayment(String nomor, String jenis, long amount, long admin, JsonObject method, JsonObject detail, long expiresAt) {
        lastPayment++;
        Payment payment = new Payment(lastPayment, nomor, jenis, amount, admin, method, detail, System.currentTimeMillis(), expiresAt);
        payments.put(payment.id, payment);
        return payment;
    }

    public Ticket ticket(String id) {
        for (Ticket ticket : tickets) {
            if (ticket.id.equals(id)) {
                return ticket;
            }
        }
        return null;
    }

    /** A user's open tickets, newest first. */
    public List<Ticket> openTickets(String nomor) {
        List<Ticket> open = new ArrayList<>();
        for (Ticket ticket : tickets) {
            if (ticket.nomor.equals(nomor) && ticket.open()) {
                open.add(0, ticket);
            }
        }
        return open;
    }

    /** The smallest unique code (1 to 999) that no open ticket's amount already carries. */
    long uniqueAmount(long nominal) {
        for (long code = 1; code < 1000; code++) {
            boolean taken = false;
            for (Ticket ticket : tickets) {
                taken |= ticket.open() && ticket.amount == nominal + code;
            }
            if (!taken) {
                return nominal + code;
            }
        }
        return nominal;
    }

    /** The money of a pending payment came in: it is paid, and its settle step runs. */
    public void pay(Payment payment) {
        if (payment.status.equals("pending")) {
            payment.status = "sukses";
            payment.pesan = "Pembayaran diterima";
            if (payment.settle != null) {
                payment.settle.run();
            }
        }
    }

    /** The transfer or payment of an open ticket came in; false when there is no such open ticket. */
    public boolean payTicket(Store store, String id) {
        Ticket ticket = ticket(id);
        if (ticket == null || !ticket.open()) {
            return false;
        }
        if (ticket.payment != null) {
            pay(ticket.payment);
        } else {
            ticket.status = "1";
            store.move(store.user(ticket.nomor), ticket.amount, "Topup saldo tiket " + ticket.id);
        }
        return true;
    }
}
