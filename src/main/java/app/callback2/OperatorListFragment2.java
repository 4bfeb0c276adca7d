/*
 * Shows the products of one operator in a list. newInstance packs number, message, operator name
 * and a KategoriMenuModel into a bundle, and onCreate unpacks all of them except the number. E
 * shows the message, attaches a ProductListAdapter2 built from the menu, and starts an ApiRequest
 * for the operator name. Product taps reach this fragment through a ProductSelectionCallback, and
 * the request result reaches it through an ActionDispatcher. When the host implements
 * OperatorSelectListener2, onAttach keeps it as the listener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import api.ApiRequest;
import app.adapter.ProductListAdapter2;
import core.AppContainer;
import app.history.ActionDispatcher;
import app.listeners.ProductSelectionCallback;
import helpers.EditTextHelper;

public class OperatorListFragment2 extends t_2 {
    public Context context;
    /**
     * Null when the host context does not implement OperatorSelectListener2.
     */
    public OperatorSelectListener2 listener;
    public ProductListAdapter2 operatorAdapter;
    public RecyclerView operatorList;
    public TextView messageView;
    public RequestQueue requestHelper;
    public KategoriMenuModel menu;
    public String message;
    /**
     * Passed as the last argument of the ApiRequest started in E.
     */
    public String operatorName;

    public static OperatorListFragment2 newInstance(String nomor, String pesan, String operator, KategoriMenuModel model) {
        OperatorListFragment2 operatorListFragment2 = new OperatorListFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("nomor", nomor);
        bundle.putString("pesan", pesan);
        bundle.putString("operator", operator);
        bundle.putParcelable("menu", model);
        operatorListFragment2.setArguments(bundle);
        return operatorListFragment2;
    }

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof OperatorSelectListener2) {
            listener = (OperatorSelectListener2) this.context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (o != null) {
            o.getString("nomor");
            message = o.getString("pesan");
            operatorName = o.getString("operator");
            // The cast needs the menu entry to be a KategoriMenuModel, which newInstance
            // guarantees.
            menu = (KategoriMenuModel) o.getParcelable("menu");
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.fragment_operator_list2, viewGroup, false);
        messageView = view.findViewById(R.id.messageText);
        operatorList = view.findViewById(R.id.operatorList);
        messageView.setText(message);

        // The alertHelper queue from AppContainer is the one handed to the ApiRequest below.
        requestHelper = AppContainer.get(context).alertHelper;
        // The adapter receives the menu read in onCreate and a ProductSelectionCallback that holds
        // this fragment.
        operatorAdapter = new ProductListAdapter2(context, new ProductSelectionCallback(2, this), menu);
        EditTextHelper.setupRecyclerView(1, operatorList);
        // The list is set up and given its adapter before the request starts, so it is ready
        // before any reply arrives.
        operatorList.setAdapter(operatorAdapter);

        // the request is started by its constructor
        new ApiRequest(16, requestHelper, new ActionDispatcher(14, this), context, operatorName);

        return view;
    }
}
