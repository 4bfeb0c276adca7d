/*
 * Shows the payment methods a user can pick, together with either the wallet card or the ticket
 * card chosen by state. A PaymentMethodAdapter is built in a loading state, then filled from
 * BalanceViewModel.paymentMethods when that already holds a list. Otherwise a getPaymentMethods
 * request is sent through the shared request queue with a TaskDispatcher callback. A card click
 * goes to TicketPaymentClickListener, which works on the picker dialog held in presenter; the same
 * dialog is dismissed when the fragment is destroyed or detached.
 */
package app.ui2;

import helpers.EditTextHelper;

import com.android.volley.RequestQueue;

import app.adapter.PaymentMethodAdapter;

import app.history.ActionDispatcher;

import app.ui.dialog.ImageViewHolder;
import app.ui.dialog.PaymentMethodPickerDialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import api.ApiRequest;
import api.BaseRequest;

import core.AppContainer;

import app.dispatch.TaskDispatcher;

import app.layout.IncludedLayouts;

import viewmodels.BalanceViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class PaymentMethodFragment extends Fragment {
    public Context context;
    public RecyclerView recyclerView;
    public PaymentMethodAdapter adapter;
    public MaterialCardView walletCard;
    public MaterialCardView ticketCard;
    public ImageView walletIcon;
    public ImageView ticketIcon;
    public TextView balanceText;
    /**
     * Holds the PaymentMethodPickerDialog in its target; it must be set before a card is clicked,
     * since the click listener dismisses that dialog.
     */
    public ImageViewHolder presenter;
    public UserModel user;
    /**
     * 1 shows the ticket card with the user's balance, 0 shows the wallet card; any other value
     * hides neither card and sets no click listener.
     */
    public int state = 0;
    /**
     * Sent as operator_id only when non-null.
     */
    public String operatorId;
    public BalanceViewModel viewModel;

    public PaymentMethodFragment() {
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, container, false);
        this.recyclerView = view.findViewById(R.id.payment_list);
        this.walletCard = view.findViewById(R.id.card_wallet);
        this.ticketCard = view.findViewById(R.id.card_ticket);
        this.walletIcon = view.findViewById(R.id.icon_wallet);
        this.ticketIcon = view.findViewById(R.id.icon_ticket);
        this.balanceText = view.findViewById(R.id.balance);

        // State 1 reads user.getSaldo(), so user must be set before the view is built in that
        // state.
        switch (this.state) {
            case 1:
                this.walletCard.setVisibility(View.GONE);
                AppUtils.tintImageView(this.context, this.ticketIcon);
                // The balance is formatted as a price string with the fragment's context.
                this.balanceText.setText(AppUtils.formatPriceString(this.context, this.user.getSaldo()));
                this.ticketCard.setOnClickListener(new TicketPaymentClickListener(this, 1));
                break;
            case 0:
                this.ticketCard.setVisibility(View.GONE);
                AppUtils.tintImageView(this.context, this.walletIcon);
                this.walletCard.setOnClickListener(new TicketPaymentClickListener(this, 0));
        }

        Context adapterContext = this.context;
        ActionDispatcher dispatcher = new ActionDispatcher(3, this);
        PaymentMethodAdapter methodAdapter = new PaymentMethodAdapter(adapterContext, dispatcher);
        methodAdapter.items = new ArrayList<>();
        methodAdapter.context = adapterContext;
        methodAdapter.listener = dispatcher;
        // Starts as loading because the list is empty until cached data or the request result
        // arrives.
        methodAdapter.loading = Boolean.TRUE;
        // The adapter reads its own fields of these (items4, context2, listener2, loading2).
        methodAdapter.items4 = methodAdapter.items;
        methodAdapter.context2 = adapterContext;
        methodAdapter.listener2 = dispatcher;
        methodAdapter.loading2 = Boolean.TRUE;
        this.adapter = methodAdapter;

        EditTextHelper.setupRecyclerView(1, this.recyclerView);
        this.recyclerView.setAdapter(this.adapter);

        // Cached list present: getSection turns it into the adapter's sectioned items, and the
        // method returns before any network request.
        this.viewModel = (new IncludedLayouts(this)).get(BalanceViewModel.class);

        // payment methods already loaded: show them without a new request
        if (this.viewModel.paymentMethods.getValue() != null) {
            this.adapter.setItems(PaymentMethodModel.getSection((ArrayList) this.viewModel.paymentMethods.getValue()));
            this.adapter.notifyDataSetChanged();
            return view;
        }

        String requestOperatorId = this.operatorId;
        Context requestContext = this.context;
        // Requests share the app-wide queue that AppContainer holds for this context.
        RequestQueue dialogHelper = AppContainer.getInstance(requestContext).session;
        TaskDispatcher callback = new TaskDispatcher(19, this);
        BaseRequest request = new ApiRequest(requestContext);
        // With a null operatorId the map stays empty and the request is sent without an operator
        // filter.
        HashMap map = new HashMap<>();
        if (requestOperatorId != null) {
            map.put("operator_id", requestOperatorId);
        }
        // The view is returned right away; the TaskDispatcher callback receives the result later.
        request.send("getPaymentMethods", map, dialogHelper, callback);

        return view;
    }

    @Override
    public final void onDestroy() {
        // The dialog is dismissed before super so it does not stay on screen once the fragment is
        // gone.
        if (this.presenter != null) {
            ((PaymentMethodPickerDialog) this.presenter.target).dismiss();
        }

        super.onDestroy();
    }

    @Override
    public final void onDetach() {
        // Also dismissed on detach, covering the case where the fragment leaves its host through
        // detach.
        if (this.presenter != null) {
            ((PaymentMethodPickerDialog) this.presenter.target).dismiss();
        }

        super.onDetach();
    }
}
