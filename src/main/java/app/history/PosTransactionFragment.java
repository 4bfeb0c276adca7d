/*
 * Drives the point-of-sale transaction history: it binds its own toolbar and summary text views on
 * top of the shared history views, groups fetched transactions under date headers, and sends a
 * status update for one transaction to the server.
 */
package app.history;

import helpers.EditTextHelper;

import app.adapter.OnClickDispatcher;
import app.adapter.TransactionAdapter;
import transaksi.CallbackDispatcher;
import app.callbacks.ActionCallback;
import app.dispatch.TaskDispatcher;
import app.ui.dialog.DialogHelper;

import api.ApiClient;
import api.BaseRequest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import sections.ListItem;

import java.util.ArrayList;
import java.util.HashMap;

public class PosTransactionFragment extends HistoryBaseFragment<PosTransactionModel> {

    public MaterialToolbar toolbar;
    public CallbackDispatcher dispatcher;
    public TextView totalText, countText, dateText;
    /** This screen's own total line under the name the summary reply (UiUpdateTask 1) uses. */
    public TextView totalText2;
    public TextView statusText;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.na_history, container, false);
        modelClass = PosTransactionModel[].class;
        showTotal = true;
        flatMode = false;

        toolbar = view.findViewById(R.id.toolbar);
        totalText = view.findViewById(R.id.totalText);
        // Both names point at the same TextView, so text written through either one shows in the
        // same place.
        totalText2 = totalText;
        countText = view.findViewById(R.id.countText);
        dateText = view.findViewById(R.id.dateText);
        statusText = view.findViewById(R.id.statusText);

        toolbar.setTitle(getString(R.string.pos_history));
        toolbar.setNavigationOnClickListener(new OnClickDispatcher(11, this));
        AppUtils.styleToolbar(context, toolbar);

        bindViews(view);
        loader = new ActionCallback(24, this);
        adapter = new TransactionAdapter(context, new TaskDispatcher(9, this));
        recyclerView.setAdapter(adapter);
        setupFilters();
        // Set after setupFilters, so this message is the last text written to filterText here.
        filterText.setText(getString(R.string.transaction_history_message));
        return view;
    }

    @Override
    public final ArrayList<ListItem> buildItems(ArrayList<PosTransactionModel> list, ArrayList<ListItem> mevcutlar) {
        ArrayList<ListItem> result = new ArrayList<>();
        String olden = "";

        for (PosTransactionModel transaction : list) {
            String date = transaction.getWaktu().split(" ")[0];
            // Add a date header when the date changes, unless the existing items already contain it
            if (!olden.equals(date) && (mevcutlar.size() == 0 || !mevcutlar.get(0).containsHeader(date, mevcutlar)))
                result.add(new ListItem(date));
            result.add(new ListItem(transaction));
            olden = date;
        }
        return result;
    }

    /**
     * Sends updatePOSTransactionStatus with transaction_id and status, where an int such as 2 is
     * sent as "2". The fragment's loadingDialog is passed with the call, and the reply goes to a
     * PrintResponseHandler built with an info DialogHelper that has two empty strings.
     */
    public static void updateTransactionStatus(PosTransactionFragment fragment, String transactionId, int status) {
        DialogHelper dialogHelper = new DialogHelper(fragment.context, R.drawable.ic_info, "", "");
        PrintResponseHandler handler = new PrintResponseHandler(fragment, dialogHelper, 0);
        BaseRequest request = new ApiClient(fragment.context);
        HashMap params = EditTextHelper.mapOf("transaction_id", transactionId);
        params.put("status", String.valueOf(status));
        request.encrypted = Boolean.TRUE;
        request.sendCommand("updatePOSTransactionStatus", params, fragment.loadingDialog, handler);
    }
}
