/*
 * Shows the numbers of one saved list so the user can pick destinations for a collective
 * transaction. The list id is read from the "idlist" argument. Building the view creates an empty
 * MultiViewAdapter marked as loading and starts CommandRequest 26 with that id, whose answer
 * CallbackDispatcher 0 brings back to this fragment. It also wires the three buttons to
 * KolektifSelectionClickListener. The host activity is taken from the attached context when it
 * implements KolektifActivityHost, and the continue button later casts it to NewTransaksiKolektif.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import api.CommandRequest;
import app.adapter.ListFilter;
import app.adapter.MultiViewAdapter;
import core.AppContainer;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class KolektifPilihTujuanFragment extends t_2 {

    public String idList;
    public Context context3;
    public KolektifActivityHost host;
    public MultiViewAdapter adapter;

    public MaterialButton btnLanjutkan, btnCheckAll, btnUncheckAll;
    public RequestQueue dialog;
    public RecyclerView listView;
    public TextInputLayout inputLayout;

    @Override
    public final void onAttach(Context context) {
        // Kept for the view-building step, the adapter, styling and the dialogs the click listener
        // shows.
        context3 = context;
        super.onAttach(context);
        // host stays null when the activity does not implement KolektifActivityHost.
        if (context3 instanceof KolektifActivityHost) {
            host = (KolektifActivityHost) context3;
        }
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        // Without arguments idList stays null and is passed to the request as it is.
        if (o != null) {
            idList = o.getString("idlist");
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_kolektif_pilih_tujuan, container, false);
        AppContainer appContainer = AppContainer.getInstance(context3);
        dialog = appContainer.dialog;

        btnLanjutkan = rootView.findViewById(R.id.btnLanjutkan);
        btnUncheckAll = rootView.findViewById(R.id.btnUncheckAll);
        btnCheckAll = rootView.findViewById(R.id.btnCheckAll);
        listView = rootView.findViewById(R.id.listView);
        inputLayout = rootView.findViewById(R.id.inputLayout);

        AppUtils.styleButton(context3, btnLanjutkan);
        AppUtils.styleTextInputLayout(context3, inputLayout);

        // Both lists start empty and loading is TRUE, which gives the adapter a state to show
        // until the request answers. ListFilter 13 is given this adapter as its target.
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(3);
        multiViewAdapter.items = new ArrayList<>();
        multiViewAdapter.sourceItems = new ArrayList<>();
        multiViewAdapter.filter = new ListFilter(13, multiViewAdapter);
        multiViewAdapter.context = context3;
        multiViewAdapter.loading = Boolean.TRUE;
        adapter = multiViewAdapter;

        LinearLayoutManager layoutManager = new LinearLayoutManager(context3, 1, false);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        // Loads the numbers of the selected list into the adapter
        new CommandRequest(26, dialog, new CallbackDispatcher(0, this), context3, idList);

        // Action 0 checks all, 1 unchecks all, and 2 continues with the checked numbers.
        btnCheckAll.setOnClickListener(new KolektifSelectionClickListener(this, 0));
        btnUncheckAll.setOnClickListener(new KolektifSelectionClickListener(this, 1));
        btnLanjutkan.setOnClickListener(new KolektifSelectionClickListener(this, 2));

        return rootView;
    }

}
