/*
 * Stand-in for the app's backend server: one purchase (a transaksi), kept in Store.transactions
 * for the status check, the history and the detail. status is the app's transaction status:
 * 1 success, 2 failed, 5 in process (the codes TransactionResponseHandler tells apart).
 */
package standin;

public final class Transaction {
    /** idtrx / idtransaksi. */
    public final String id;
    public final long time;
    /** The buyer's phone number and reseller id. */
    public final String nomor;
    public final String idreseller;
    public final String kodeproduk;
    public final String namaproduk;
    public final String idoperator;
    public final String tujuan;
    public final String menuid;
    /** What the buyer paid. */
    public final long harga;
    public int status;
    /** The serial number the provider gives a successful purchase ("" until then). */
    public String sn = "";
    public long saldoawal;
    public long saldoakhir;
    public String pesan = "";

    Transaction(String id, User buyer, Product product, String tujuan, String menuid, long harga, long time) {
        this.id = id;
        this.time = time;
        this.nomor = buyer.nomor;
        this.idreseller = buyer.idreseller;
        this.kodeproduk = product.kode;
        this.namaproduk = product.nama;
        this.idoperator = product.idoperator;
        this.tujuan = tujuan;
        this.menuid = menuid;
        this.harga = harga;
        this.saldoawal = buyer.saldo;
        this.saldoakhir = buyer.saldo;
    }
}
