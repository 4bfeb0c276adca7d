/*
 * Stand-in for the app's backend server: one balance transfer from an upline to its downline
 * (transferSaldo), kept in Store.transfers, oldest first, for the transfer history
 * (getHistoryTransfer: HistoryTransferModel id, tanggal, jam, iddownline, nama, jumlah).
 *   id        "TRF" and a running number
 *   from      the sender's idreseller; fromNomor its phone number
 *   to        the downline's idreseller; toNomor its phone number; nama its name at the time
 *   jumlah    the amount moved (both balances changed through Store.move)
 *   forced    sent again with force_transfer 1 after the server warned of the same transfer
 *   time      when it was made (ms)
 */
package standin;

public final class Transfer {
    public final String id;
    public final String from;
    public final String fromNomor;
    public final String to;
    public final String toNomor;
    public final String nama;
    public final long jumlah;
    public final boolean forced;
    public final long time;

    Transfer(String id, User from, User to, long jumlah, boolean forced, long time) {
        this.id = id;
        this.from = from.idreseller;
        this.fromNomor = from.nomor;
        this.to = to.idreseller;
        this.toNomor = to.nomor;
        this.nama = to.nama;
        this.jumlah = jumlah;
        this.forced = forced;
        this.time = time;
    }
}
