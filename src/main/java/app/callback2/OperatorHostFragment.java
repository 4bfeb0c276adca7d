package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import api.ApiRequest;
import api.BaseRequest;
import api.CommandRequest;
import app.adapter.ProductListAdapter2;
import app.history.ActionDispatcher;
import app.listeners.ProductSelectionCallback;
import core.AppContainer;
import helpers.EditTextHelper;

/**
 * First step of a collective purchase: a saved number list is chosen in the spinner (the add button
 * manages the lists, TransaksiClickListener 0) and a product of the menu's first operator is tapped
 * (ProductSelectionCallback 4), which opens the numbers of the chosen list.
 */
public class OperatorHostFragment extends TransaksiFragment {
    /** The context under the names the list sheets read it by. */
    public Context context3;
    public Context hostActivity;
    public KategoriMenuModel kategoriMenu;
    /** The collective screen; the chosen list and product go to it. */
    public KolektifActivityHost host;
    public ViewDataBinding binding;
    public View view;
    public TextView titleView;
    public Spinner kolektifSpinner;
    public ImageButton addButton;
    /** The saved number lists shown in the spinner. */
    public ArrayAdapter listAdapter;
    /** The saved lists as last shown, handed to the list sheet. */
    public ArrayList items = new ArrayList();
    /**
     * Starts as the same list object as items. The observer replaces both with one new list, so
     * they stay the same object.
     */
    public ArrayList kolektifList = items;
    /** The lists as last received from the server. */
    public ArrayList operators;
    public TextInputLayout inputLayout;
    public RecyclerView recyclerView;
    public ProductListAdapter2 adapter;
    public RequestQueue alertHelper;
    public OperatorModel operator;

    @Override
    public final void onAttach(Context context) {
        // All three context fields get the same object before super.onAttach, because different
        // callers read different names.
        this.context = context;
        this.context3 = context;
        this.hostActivity = context;
        super.onAttach(context);
        // host is reset to null when the context is not a collective screen, so reattaching
        // elsewhere drops the old host.
        if (context instanceof KolektifActivityHost) {
            host = (KolektifActivityHost) context;
        } else {
            host = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // kategoriMenu is required by onCreateView, which reads getNama without a check. Only
        // reload tolerates it being null.
        if (this.o != null && this.o.containsKey("menu")) {
            kategoriMenu = this.o.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_kolektif, container, false);
        view = binding.getRoot();
        titleView = view.findViewById(R.id.textTitle);
        kolektifSpinner = view.findViewById(R.id.spinner);
        addButton = view.findViewById(R.id.btnAdd);
        inputLayout = view.findViewById(R.id.inputLayout);
        recyclerView = view.findViewById(R.id.recyclerView);

        titleView.setText(kategoriMenu.getNama());
        // Starts empty; the saved-list reply fills it later.
        listAdapter = new ArrayAdapter(context, R.layout.spinner_item, new ArrayList());
        // Whatever fills the spinner (UiUpdateTask 8) is kept as the lists the sheet edits.
        listAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Copies into a fresh list rather than clearing items, so a list already handed to
                // a sheet keeps its old contents.
                ArrayList shown = new ArrayList();
                for (int i = 0; i < listAdapter.getCount(); i++) {
                    shown.add(listAdapter.getItem(i));
                }
                items = shown;
                kolektifList = shown;
            }
        });
        kolektifSpinner.setAdapter(listAdapter);
        AppUtils.tintImageView(context, addButton);
        addButton.setOnClickListener(new TransaksiClickListener(0, this));

        AppUtils.styleTextInputLayout(context, inputLayout);
        // Hidden, because this step picks a saved list rather than a typed number.
        inputLayout.setVisibility(View.GONE);
        // The shared RequestQueue from AppContainer, whatever its field name says. It carries both
        // requests below.
        alertHelper = AppContainer.getInstance(context).alertDialogHelper;
        adapter = new ProductListAdapter2(context, new ProductSelectionCallback(4, this), kategoriMenu);
        EditTextHelper.configure(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // Step 0 takes the menu's first operator and then loads its products.
        new ApiRequest(kategoriMenu.getOperators(), context, alertHelper, new OperatorResponseListener(this, 0));
        // Runs alongside the operator request, so the two replies may arrive in either order.
        reload();
        return view;
    }

    /**
     * Asks for the menu's saved number lists again; the reply (ActionDispatcher 18) refills the
     * spinner.
     */
    public final void reload() {
        // Does nothing before attach or without a menu.
        if (context == null || kategoriMenu == null) {
            return;
        }
        BaseRequest request = new CommandRequest(context);
        // Sent encrypted. The menu id goes out as text, so id 12 becomes "12".
        request.encrypted = Boolean.TRUE;
        request.sendCommand("getKolektifList", EditTextHelper.paramsOf("menuid", String.valueOf(kategoriMenu.getId())),
                AppContainer.getInstance(context).alertDialogHelper, new ActionDispatcher(18, this));
    }

    /** Shows the lists again after one of them changed (its number count). */
    public final void refreshList() {
        if (listAdapter == null) {
            return;
        }
        // notifyDataSetChanged is posted to the main thread when an Activity is at hand; otherwise
        // it runs on the calling thread. Either way the observer above recopies items.
        if (context instanceof Activity) {
            ((Activity) context).runOnUiThread(listAdapter::notifyDataSetChanged);
        } else {
            listAdapter.notifyDataSetChanged();
        }
    }
}
