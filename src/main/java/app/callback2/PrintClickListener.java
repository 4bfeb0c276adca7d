/*
 * Handles the two buttons of a ReceiptFragment. Action 0 opens CetakActivity with the fragment's
 * transaction id and product code as extras, then finishes the host. Any other action just
 * finishes the host. Both paths cast the fragment's stored context to Activity.
 */
package app.callback2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.activity.CetakActivity;

public final class PrintClickListener implements View.OnClickListener {
    public final ReceiptFragment owner;
    public final int action;

    public PrintClickListener(ReceiptFragment receiptFragment, int i) {
        this.action = i;
        this.owner = receiptFragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        switch (this.action) {
            case 0:
                intent = new Intent(this.owner.context, CetakActivity.class);
                intent.putExtra("idclient", this.owner.trxId);
                intent.putExtra("kodeproduk", this.owner.produkCode);
                this.owner.startActivity(intent);
                ((Activity)this.owner.context).finish();
                return;
            default:
                ((Activity)this.owner.context).finish();
                return;
        }
    }
}
