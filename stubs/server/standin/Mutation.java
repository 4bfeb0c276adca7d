/*
 * Stand-in for the app's backend server: one change of a user's balance (a purchase, a top-up, a
 * transfer, a refund ...), kept in Store.mutations for the balance history (getHistorySaldo).
 */
package standin;

public final class Mutation {
    public final String nomor;
    /** Signed: money in is positive, money out negative. */
    public final long amount;
    /** The balance after the change. */
    public final long saldo;
    public final String keterangan;
    public final long time;

    Mutation(String nomor, long amount, long saldo, String keterangan, long time) {
        this.nomor = nomor;
        this.amount = amount;
        this.saldo = saldo;
        this.keterangan = keterangan;
        this.time = time;
    }
}
