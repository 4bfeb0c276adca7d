/*
 * Shows the outcome of an EDC registration. E inflates a layout, reads an EdcRegistrationModel
 * from o under registration_data, and writes its status, payment status and message into three
 * text views, with "-" for any value that is null or empty. The detail button gets an
 * EdcResultClickListener in mode 0 and the action button one in mode 1.
 */
package norbebex;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.t_2;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.EdcRegistrationModel;

public class EdcResultDualFragment extends t_2 {
    public EdcRegistrationModel registrationData;
    public TextView statusView;
    public TextView paymentStatusView;
    public TextView messageView;
    public MaterialButton detailButton;
    public MaterialButton actionButton;

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(2131558529, viewGroup, false);
        TextView titleView = (TextView) viewInflate.findViewById(R.id.tv_title);
        this.statusView = (TextView) viewInflate.findViewById(R.id.tv_status);
        this.paymentStatusView = (TextView) viewInflate.findViewById(R.id.tv_payment_status);
        this.messageView = (TextView) viewInflate.findViewById(R.id.tv_message);
        this.detailButton = (MaterialButton) viewInflate.findViewById(R.id.btn_detail);
        this.actionButton = (MaterialButton) viewInflate.findViewById(R.id.btn_action);
        // If o is null, lacks the key, or holds a null model, the three views keep the text from
        // the layout.
        if (this.o != null && this.o.containsKey("registration_data")) {
            this.registrationData = (EdcRegistrationModel) this.o.getParcelable("registration_data");
            if (this.registrationData != null) {
                String statusRegistrasi = this.registrationData.getStatus();
                // TextUtils.isEmpty treats null and empty the same, so both show "Status: -".
                if (!TextUtils.isEmpty(statusRegistrasi)) {
                    this.statusView.setText("Status: " + statusRegistrasi);
                } else {
                    this.statusView.setText("Status: -");
                }
                String statusPembayaran = this.registrationData.getStatusPembayaran();
                if (!TextUtils.isEmpty(statusPembayaran)) {
                    this.paymentStatusView.setText("Status Pembayaran: " + statusPembayaran);
                } else {
                    this.paymentStatusView.setText("Status Pembayaran: -");
                }
                String pesan = this.registrationData.getPesan();
                if (!TextUtils.isEmpty(pesan)) {
                    this.messageView.setText("Pesan: " + pesan);
                } else {
                    this.messageView.setText("Pesan: -");
                }
            }
        }
        // Mode 0 reopens registration in NorbeBexActivity.
        this.detailButton.setOnClickListener(new EdcResultClickListener(this, 0));
        // Mode 1 finishes the host activity, but only when j() returns one.
        this.actionButton.setOnClickListener(new EdcResultClickListener(this, 1));
        return viewInflate;
    }
}
