/*
 * Shows a payment dialog with a message, a formatted amount and a list of bank accounts loaded
 * from the server. newInstance packs the values into arguments and onCreate unpacks them.
 * onCreateView fills the views, wires the toolbar, pay and back controls to TicketClickListener
 * ids 0, 1 and 2, puts the account list in its loading state, and asks for "getRekenings". The
 * reply goes to a TaskDispatcher with code 6 that holds this fragment.
 */
package app.otp;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.HomeSectionAdapter;
import core.AppContainer;
import app.dispatch.TaskDispatcher;
import helpers.EditTextHelper;
import api.ApiRequest;

import java.util.HashMap;

public class PaymentFragment extends DialogFragment {
    public MaterialButton payButton;
    public TextView amountText, messageText;
    public ImageView iconImage;
    public MaterialToolbar toolbar;
    public ImageButton backButton;
    public RecyclerView rekeningList;
    public HomeSectionAdapter rekeningAdapter;
    public CancelListener dataHelper;
    public RequestQueue session;
    public String message, amount;

    /**
     * Set in onAttach, and used for view styling, the shared queue lookup, the request and the
     * adapter's extras.
     */
    public Context appContext;
    /** The same context under the name the reward-list reply (app.dispatch.TaskDispatcher 6) reads. */
    public Context context;

    /**
     * Keeps "" only when the fragment has no arguments. With arguments it takes whatever was
     * stored under "idtiket", which can be null.
     */
    public String ticketId = "";

    public static PaymentFragment newInstance(String message, String nomor, String idtiket) {
        Bundle args = new Bundle();
        // The second parameter is stored under "jumlah" and later shown as the amount, so callers
        // pass the amount through it.
        args.putString("jumlah", nomor);
        args.putString("pesan", message);
        args.putString("idtiket", idtiket);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        // Both context fields are set before super.onAttach, so they hold the same object by the
        // time any later callback reads either one.
        this.appContext = context;
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        // Without arguments, message and amount stay null and ticketId keeps its default.
        if (getArguments() != null) {
            message = getArguments().getString("pesan");
            amount = getArguments().getString("jumlah");
            ticketId = getArguments().getString("idtiket");
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.qr_fragment_dialog, container, false);
        messageText = rootView.findViewById(R.id.pesan);
        amountText = rootView.findViewById(R.id.total);
        payButton = rootView.findViewById(R.id.beli);
        iconImage = rootView.findViewById(R.id.icon);
        toolbar = rootView.findViewById(R.id.toolbar);
        backButton = rootView.findViewById(R.id.backButton);
        rekeningList = rootView.findViewById(R.id.rekeningList);
        messageText.setText(message);
        // The amount is formatted once, here. A null amount from missing arguments goes straight
        // into AppUtils.formatNumberString.
        amountText.setText(AppUtils.formatNumberString(amount));
        toolbar.setTitle("Secure Payment");
        toolbar.setNavigationOnClickListener(new TicketClickListener(this, 0));
        AppUtils.styleToolbar(appContext, toolbar);
        AppUtils.styleButton(appContext, payButton);
        iconImage.setImageTintList(ColorStateList.valueOf(Color.parseColor(AppUtils.getPrimaryColorHex(appContext))));
        payButton.setOnClickListener(new TicketClickListener(this, 1));
        backButton.setOnClickListener(new TicketClickListener(this, 2));

        session = AppContainer.getInstance(appContext).helper;

        // Setup RecyclerView for Bank Accounts
        rekeningAdapter = new HomeSectionAdapter(6);
        rekeningAdapter.extras = appContext;
        // The loading flag is set before the request is sent, so the list is drawn in that state
        // from the first layout.
        rekeningAdapter.loading = Boolean.TRUE;
        EditTextHelper.applyLayoutManager(1, rekeningList);
        rekeningList.setAdapter(rekeningAdapter);

        // Load Bank Accounts
        TaskDispatcher callback = new TaskDispatcher(6, this);
        // The request body is an empty map, sent on the shared queue from AppContainer.
        new ApiRequest(appContext).request("getRekenings", new HashMap<>(), session, callback);

        return rootView;
    }

    @Override
    public final Dialog onCreateDialog(Bundle state) {
        Dialog dialog = super.onCreateDialog(state);
        // The layout brings its own toolbar, so the dialog's window title is turned off. Android
        // requires this request before the content view is set, which is why it runs here, while
        // the dialog is being created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

}
