/*
 * Shows a message with a positive and a negative button and passes the choice to the host context
 * when that context implements PaymentActionListener. newInstance stores five strings in the
 * bundle, onCreate reads them back but keeps only the pesan text, and E inflates the layout, shows
 * that text and wires both buttons to ActionClickListener. The listener is picked up in onAttach,
 * so it is in place before E attaches the click handlers.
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

public class MessageDialogFragment extends t_2 {
    public TextView messageView;
    /**
     * Assigned only in onAttach, and only when the context implements PaymentActionListener;
     * otherwise it stays null.
     */
    public PaymentActionListener listener;
    public MaterialButton positiveButton;
    public MaterialButton negativeButton;
    public String message;
    /**
     * Kept from onAttach because E needs it for button styling and AppContainer.
     */
    public Context context;

    public static MessageDialogFragment newInstance(String nomor, String pesan, String saldo, String idtrx, String title) {
        MessageDialogFragment messageDialogFragment = new MessageDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putString("pesan", pesan);
        bundle.putString("saldo", saldo);
        bundle.putString("idtrx", idtrx);
        bundle.putString("title", title);
        messageDialogFragment.setArguments(bundle);
        return messageDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof PaymentActionListener) {
            listener = (PaymentActionListener) this.context;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (o != null) {
            // The keys other than pesan are read and their values discarded; only message survives
            // into E.
            o.getString("nomor");
            message = o.getString("pesan");
            o.getString("saldo");
            o.getString("idtrx");
            o.getString("title");
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_dialog_message, viewGroup, false);
        messageView = view.findViewById(R.id.messageText);
        positiveButton = view.findViewById(R.id.primary_button);
        negativeButton = view.findViewById(R.id.secondary_button);
        AppUtils.styleButton(context, positiveButton);
        // When o was null, message is still null here, and the TextView shows empty text.
        messageView.setText(message);
        AppContainer.get(context);
        // ActionClickListener maps action 0 to onConfirm and action 1 to onCancel on this
        // fragment's listener.
        positiveButton.setOnClickListener(new ActionClickListener(this, 0));
        negativeButton.setOnClickListener(new ActionClickListener(this ,1));
        return view;
    }
}
