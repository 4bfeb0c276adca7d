/*
 * Handles the transaction detail screen's buttons. They copy the serial number or the destination
 * to the clipboard with a toast, open the print screen, open a prefilled complaint, or close the
 * screen. The print and complaint actions both finish this screen after starting the next one.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.KomplainActivity;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class TransaksiDetailClickListener implements View.OnClickListener {
    public final int mode;
    public final TransaksiDetailActivity activity;

    public TransaksiDetailClickListener(TransaksiDetailActivity transaksiDetailActivity, int i) {
        this.mode = i;
        this.activity = transaksiDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TransaksiDetailActivity transaksiDetailActivity = this.activity;
                AppUtils.copyToClipboard(transaksiDetailActivity, "SN", transaksiDetailActivity.transaction.getSn());
                Toast.makeText(transaksiDetailActivity, "SN Berhasil Disalin Ke Clipboard", Toast.LENGTH_SHORT).show();
                return;
            case 1:
                TransaksiDetailActivity transaksiDetailActivity2 = this.activity;
                AppUtils.copyToClipboard(transaksiDetailActivity2, "Tujuan", transaksiDetailActivity2.transaction.getTujuan());
                Toast.makeText(transaksiDetailActivity2, "Tujuan Berhasil Disalin Ke Clipboard", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                TransaksiDetailActivity transaksiDetailActivity3 = this.activity;
                // With no loaded transaction the click does nothing and the screen stays open.
                if (transaksiDetailActivity3.transaction != null) {
                    Intent intent = new Intent(transaksiDetailActivity3, CetakActivity.class);
                    // The id and product code are the only data the print screen receives from
                    // here, under the keys idtransaksi and kodeproduk.
                    intent.putExtra("idtransaksi", transaksiDetailActivity3.transaction.getId());
                    intent.putExtra("kodeproduk", transaksiDetailActivity3.transaction.getKodeproduk());
                    transaksiDetailActivity3.startActivity(intent);
                    // Finishing right after startActivity replaces this screen, so Back from the
                    // print screen does not return to the detail view.
                    transaksiDetailActivity3.finish();
                    return;
                }
                return;
            case 3:
                TransaksiDetailActivity transaksiDetailActivity4 = this.activity;
                if (transaksiDetailActivity4.transaction != null) {
                    String tujuan = transaksiDetailActivity4.transaction.getTujuan();
                    String id = transaksiDetailActivity4.transaction.getId();
                    String tanggal = transaksiDetailActivity4.transaction.getTanggal();
                    Intent intent2 = new Intent(transaksiDetailActivity4, KomplainActivity.class);
                    // The complaint text is prefilled and ends at the message label so the user
                    // can type after it. For example, tujuan 0812, id 77 and tanggal T give
                    // "Tujuan: 0812, Id Transaksi: 77, Tanggal: T, Pesan: ".
                    intent2.putExtra("pesan", "Tujuan: " + tujuan + ", Id Transaksi: " + id + ", Tanggal: " + tanggal + ", Pesan: ");
                    transaksiDetailActivity4.startActivity(intent2);
                    transaksiDetailActivity4.finish();
                    return;
                }
                return;
            // Every other mode finishes the activity.
            default:
                this.activity.finish();
                return;
        }
    }
}
