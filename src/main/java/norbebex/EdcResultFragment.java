/*
 * Shows the outcome of an EDC registration with a single action button. E inflates a layout and
 * reads an EdcRegistrationModel from o under registration_data. It fills the status, payment
 * status and message views, each prefixed by a label and with "-" for a null or empty value, then
 * wires the button to an OnClickDispatcher.
 */
package norbebex;

import app.adapter.OnClickDispatcher;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.t_2;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.EdcRegistrationModel;

public class EdcResultFragment extends t_2 {
    public EdcRegistrationModel registrationData;
    public TextView statusView;
    public TextView paymentStatusView;
    public TextView messageView;
    public MaterialButton actionButton;

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View viewInflate = layoutInflater.inflate(2131558528, viewGroup, false);
        TextView titleView = (TextView) viewInflate.findViewById(R.id.tv_title);
        this.statusView = (TextView) viewInflate.findViewById(R.id.tv_status);
        this.paymentStatusView = (TextView) viewInflate.findViewById(R.id.tv_payment_status);
        this.messageView = (TextView) viewInflate.findViewById(R.id.tv_message);
        this.actionButton = (MaterialButton) viewInflate.findViewById(R.id.btn_action);
        // If o is null, lacks the key, or holds a null model, the views keep the text from the
        // layout.
        if (this.o != null && this.o.containsKey("registration_data")) {
            this.registrationData = (EdcRegistrationModel) this.o.getParcelable("registration_data");
            if (this.registrationData != null) {
                String statusRegistrasi = this.registrationData.getStatus();
                // Null and empty both fall through to the "-" branch through TextUtils.isEmpty, so
                // no view is left with a bare label.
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
        // The dispatcher gets code 8 and this fragment; EdcResultSingleFragment builds the same
        // class with code 9.
        this.actionButton.setOnClickListener(new OnClickDispatcher(8, this));
        return viewInflate;
    }
}
