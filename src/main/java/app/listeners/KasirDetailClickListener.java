/*
 * Click handler for the cashier transaction detail screen, with one instance per button and the
 * button chosen by mode. Mode 1 shows a short toast saying whether the activity's current
 * transaction is finished. Any mode other than 0 and 1 closes the activity.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.m23.qitakomgrosir.activity.KasirTransaksiDetailActivity;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;

public final class KasirDetailClickListener implements View.OnClickListener {
   public final int mode;
   public final KasirTransaksiDetailActivity activity;

   public KasirDetailClickListener(KasirTransaksiDetailActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      KasirTransaksiDetailActivity activity = this.activity;
      switch(mode) {
      case 0:
         PosTransactionModel unusedTransaction = activity.transaction;
         return;
      case 1:
         PosTransactionModel transaction = activity.transaction;
         if(transaction != null) {
            // Status 0 gets the not-finished message, and any other status, negative values
            // included, gets the finished one. A null transaction shows no toast.
            if(transaction.getStatus() == 0) {
               Toast.makeText(activity, "Transaksi belum selesai", Toast.LENGTH_SHORT).show();
            } else {
               Toast.makeText(activity, "Transaksi sudah selesai", Toast.LENGTH_SHORT).show();
            }
         }

         return;
      default:
         activity.finish();
      }
   }
}
