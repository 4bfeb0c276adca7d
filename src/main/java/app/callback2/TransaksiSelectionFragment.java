/*
 * Lists the results of a collective transaction as they arrive and, in pay mode, lets the user
 * choose which ones to pay. newInstance stores the pay flag and the expected count as arguments.
 * Building the view shows progress as "0/<count>", shows the pay and check buttons only in pay
 * mode, and creates a KolektifTransaksiAdapter whose selectability follows the same flag. Each
 * result goes through addTransaksi, which keeps one entry per destination, rebuilds the adapter's
 * lists and posts UiActionTask 6 to the UI thread. KolektifBayarClickListener writes totalHarga,
 * and updateTotalText displays it.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import app.adapter.KolektifTransaksiAdapter;
import app.adapter.ListFilter;
import app.history.ActionDispatcher;
import app.tasks.UiActionTask;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

public class TransaksiSelectionFragment extends t_2 {

    /**
     * Created on the first addTransaksi. items and tujuanList run in parallel, so index i of each
     * belongs to the same destination.
     */
    public ArrayList items = null;
    public ArrayList tujuanList = null;
    /**
     * jumlahDipilih grows by one on every call whose status is "1", replacements included.
     * totalHarga is the price sum that the check buttons maintain.
     */
    public int jumlahDipilih, totalHarga;

    public boolean bayar;
    public String countText;
    public Context context4;

    public TextView jumlahSuksesText;
    public TextView suksesText;
    public TextView totalText;

    public MaterialButton btnBayar;
    public MaterialButton btnUncheckAll;
    public MaterialButton btnCheckAll;
    public RecyclerView listView;
    public TextInputLayout inputLayout;
    /** The progress text, the success count and the filter field under the names the list update (UiActionTask 6) reads. */
    public TextView selectionText;
    public TextView selectedCountText;
    public TextInputLayout filterLayout;

    public TransaksiSelectionListener listener;
    public KolektifTransaksiAdapter adapter;

    public static void updateTotalText(TransaksiSelectionFragment fragment) {
        // Example: totalHarga 15000 shows the string resource, then ": Rp. ", then 15000 as
        // formatted by AppUtils.
        fragment.totalText.setText(fragment.context4.getString(2131952187) + ": Rp. " + AppUtils.formatNumber(fragment.totalHarga));
    }

    public static TransaksiSelectionFragment newInstance(String count, boolean bayar) {
        TransaksiSelectionFragment fragment = new TransaksiSelectionFragment();
        Bundle args = new Bundle();
        args.putBoolean("bayar", bayar);
        args.putString("count", count);
        fragment.X(args);

        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        context4 = context;
        super.onAttach(context4);
        // listener stays null when the activity does not implement TransaksiSelectionListener.
        if (context4 instanceof TransaksiSelectionListener) {
            listener = (TransaksiSelectionListener) context4;
        }
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);

        if (o != null) {
            // Without arguments bayar stays false and countText stays null.
            bayar = o.getBoolean("bayar");
            countText = o.getString("count");
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater.inflate(R.layout.fragment_action_list_line, container, false);

        jumlahSuksesText = rootView.findViewById(R.id.jumlahsuccess);
        suksesText = rootView.findViewById(R.id.textsukses);
        totalText = rootView.findViewById(R.id.textTotal);
        btnBayar = rootView.findViewById(R.id.btnLanjutkan);
        btnUncheckAll = rootView.findViewById(R.id.btnUncheckAll);
        btnCheckAll = rootView.findViewById(R.id.btnCheckAll);
        listView = rootView.findViewById(R.id.listView);
        inputLayout = rootView.findViewById(R.id.inputLayout);
        selectionText = jumlahSuksesText;
        selectedCountText = suksesText;
        filterLayout = inputLayout;

        AppUtils.styleButton(context4, btnBayar);
        AppUtils.styleTextInputLayout(context4, inputLayout);
        // The filter field is always hidden on this screen.
        inputLayout.setVisibility(View.GONE);

        if (bayar) {
            btnBayar.setVisibility(View.VISIBLE);
            btnCheckAll.setVisibility(View.VISIBLE);
            btnUncheckAll.setVisibility(View.VISIBLE);
            // Only pay mode gets a pay listener. The check and uncheck buttons get listeners below
            // in both modes, but they are hidden outside pay mode.
            btnBayar.setOnClickListener(new KolektifBayarClickListener(this, 0));
        } else {
            btnBayar.setVisibility(View.GONE);
            btnCheckAll.setVisibility(View.GONE);
            btnUncheckAll.setVisibility(View.GONE);
        }

        jumlahSuksesText.setText("0/" + countText);


        ActionDispatcher dispatcher = new ActionDispatcher(15, this);
        KolektifTransaksiAdapter transaksiAdapter = new KolektifTransaksiAdapter();
        transaksiAdapter.allItems = new ArrayList<>();
        transaksiAdapter.visibleItems = new ArrayList<>();
        // This true is overwritten by bayar a few lines below, so the final value follows the
        // mode.
        transaksiAdapter.selectable = true;
        transaksiAdapter.transaksiFilter = new ListFilter(12, transaksiAdapter);
        transaksiAdapter.context = context4;
        transaksiAdapter.loading = Boolean.TRUE;
        // ActionDispatcher 15, bound to this fragment, serves as the adapter's presenter.
        transaksiAdapter.presenter = dispatcher;
        transaksiAdapter.selectable = bayar;
        adapter = transaksiAdapter;
        LinearLayoutManager layoutManager = new LinearLayoutManager(context4, 1, false);

        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);

        btnCheckAll.setOnClickListener(new KolektifBayarClickListener(this, 1));
        btnUncheckAll.setOnClickListener(new KolektifBayarClickListener(this, 2));

        return rootView;
    }

    public final void addTransaksi(KolektifTransaksiModel model) {
        if (items == null) {
            items = new ArrayList<>();
            tujuanList = new ArrayList<>();
        }
        // equals is called on the status, so every result has to carry a non-null status.
        if (model.getStatus().equals("1")) {
            jumlahDipilih++;
        }
        // Every arriving result starts unchecked, even when it replaces an entry that was checked.
        model.setChecked(false);
        // A result for a number already in the list replaces its earlier entry
        if (tujuanList.contains(model.getTujuan())) {
            // Example: results for A, then B, then A again leave items as [A', B] and tujuanList
            // as [A, B].
            items.set(tujuanList.indexOf(model.getTujuan()), model);
            // Both adapter lists are new copies of items, so reordering or filtering one does not
            // change the other or items.
            adapter.allItems = new ArrayList<>(items);
            adapter.visibleItems = new ArrayList<>(items);
            adapter.loading = Boolean.FALSE;
        } else {
            items.add(model);
            tujuanList.add(model.getTujuan());
            adapter.allItems = new ArrayList<>(items);
            adapter.visibleItems = new ArrayList<>(items);
            adapter.loading = Boolean.FALSE;
        }
        ((Activity) context4).runOnUiThread(new UiActionTask(6, this));
    }

}
