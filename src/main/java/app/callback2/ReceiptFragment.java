/*
 * Shows the result message of a transaction, with a print button and a close button. newInstance
 * stores six strings in the bundle, and onCreate keeps the message, the transaction id and the
 * product code. PrintClickListener later reads those fields, and the context, straight from this
 * fragment. E inflates the layout, shows the message and wires the print button to action 0 and
 * the other button to action 1.
 */
package app.callback2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import core.AppContainer;

public class ReceiptFragment extends t_2 {
    public String message;
    /**
     * Sent as the idclient extra to CetakActivity.
     */
    public String trxId;
    /**
     * Sent as the kodeproduk extra to CetakActivity.
     */
    public String produkCode;
    public TextView messageView;
    public MaterialButton positiveButton;
    public MaterialButton negativeButton;
    /**
     * PrintClickListener casts this context to Activity to start CetakActivity and to finish the
     * host.
     */
    public Context context;

    public static ReceiptFragment newInstance(String nomor, String pesan, String saldo, String idtrx, String title, String kodeProduk) {
        ReceiptFragment receiptFragment = new ReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putString("pesan", pesan);
        bundle.putString("saldo", saldo);
        bundle.putString("idtrx", idtrx);
        bundle.putString("title", title);
        bundle.putString("kodeproduk", kodeProduk);
        receiptFragment.setArguments(bundle);
        return receiptFragment;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (o != null) {
            // nomor, saldo and title are read but not kept.
            o.getString("nomor");
            message = o.getString("pesan");
            o.getString("saldo");
            trxId = o.getString("idtrx");
            o.getString("title");
            produkCode = o.getString("kodeproduk");
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_dialog_message2, viewGroup, false);
        messageView = view.findViewById(R.id.messageText);
        positiveButton = view.findViewById(R.id.print_button);
        negativeButton = view.findViewById(R.id.secondary_button);
        // Only the print button gets the shared styling.
        AppUtils.styleButton(context, positiveButton);
        messageView.setText(message);
        AppContainer.get(context);
        positiveButton.setOnClickListener(new PrintClickListener(this,0));
        negativeButton.setOnClickListener(new PrintClickListener(this,1));
        return view;
    }
}
