/*
 * Stand-in for the app's backend server: what the history keeps besides the purchases, mutations,
 * transfers and redeems that Store already holds (HistoryCommands), oldest first:
 *   komisi      commission a user earned (seeded: data.json "history"), for the commission
 *               history; it counts as taken once a later Redeem KOMISI of that user moved it
 *   complaints  the complaints users sent (komplain)
 */
package standin;

import java.util.ArrayList;
import java.util.List;

public final class History {
    public static final class Komisi {
        public final String id;
        public final String nomor;
        public final long amount;
        public final String keterangan;
        public final long time;

        Komisi(String id, String nomor, long amount, String keterangan, long time) {
            this.id = id;
            this.nomor = nomor;
            this.amount = amount;
            this.keterangan = keterangan;
            this.time = time;
        }
    }

    public static final class Complaint {
        public final String nomor;
        public final String pesan;
        public final long time;

        Complaint(String nomor, String pesan, long time) {
            this.nomor = nomor;
            this.pesan = pesan;
            this.time = time;
        }
    }

    public final List<Komisi> komisi = new ArrayList<>();
    public final List<Complaint> complaints = new ArrayList<>();
}
