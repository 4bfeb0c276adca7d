/*
 * Stand-in for the app's backend server: one redeem, kept in Store.redeems, oldest first.
 *   kind HADIAH  a prize taken for points (tukarHadiah), for the redeem history (getRedeems:
 *                HistoryRedeemModel tanggal, jam, statustext, status, hadiah, imgurl,
 *                jumlahpoint): hadiahId, hadiah, imgurl (as getRewards gave it), poin taken
 *   kind KOMISI  the commission moved to the balance (redeemKomisi), for the commission history
 *                (getHistoryKomisi: HistoryKomisiModel id, tanggal, jam, keterangan, mutasi,
 *                sudahdiambil): amount moved (the balance change went through Store.move)
 *   nomor        the phone number of the user who redeemed; time when (ms)
 *   status       "1" done (prizes are handed out at once here); statustext its words
 */
package standin;

public final class Redeem {
    public enum Kind { HADIAH, KOMISI }

    public final Kind kind;
    public final String nomor;
    public final String hadiahId;
    public final String hadiah;
    public final String imgurl;
    public final long poin;
    public final long amount;
    public final String status = "1";
    public final String statustext = "Berhasil";
    public final long time;

    private Redeem(Kind kind, String nomor, String hadiahId, String hadiah, String imgurl, long poin, long amount, long time) {
        this.kind = kind;
        this.nomor = nomor;
        this.hadiahId = hadiahId;
        this.hadiah = hadiah;
        this.imgurl = imgurl;
        this.poin = poin;
        this.amount = amount;
        this.time = time;
    }

    static Redeem hadiah(User user, String hadiahId, String hadiah, String imgurl, long poin) {
        return new Redeem(Kind.HADIAH, user.nomor, hadiahId, hadiah, imgurl, poin, 0, System.currentTimeMillis());
    }

    static Redeem komisi(User user, long amount) {
        return new Redeem(Kind.KOMISI, user.nomor, "", "", "", 0, amount, System.currentTimeMillis());
    }
}
