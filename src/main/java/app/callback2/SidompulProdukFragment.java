/*
 * Lists Sidompul products for a destination number, grouped by category, with a checklist dialog
 * for filtering by category. Categories come from the produks argument, or otherwise from a
 * getSidompulProduk request whose result goes to CallbackDispatcher type 11 with this fragment.
 * loadProduks builds the checklist entries and posts UiActionTask type 10 to the UI thread, so the
 * host context has to be an Activity. SidompulProdukCallback serves as both the product tap
 * handler and the dialog's dismiss listener.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListFilter;
import app.adapter.ProductAdapter;
import app.binding.OperatorListBinding;
import app.tasks.UiActionTask;
import app.ui.dialog.DialogHelper;

import com.android.volley.RequestQueue;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukKategoriModel;

import java.util.ArrayList;
import java.util.HashMap;

import api.BaseRequest;
import api.LoginRequestState;
import app.callbacks.SidompulListener;
import core.AppContainer;
import helpers.EditTextHelper;

public class SidompulProdukFragment extends t_2 {
    public DialogHelper filterDialog;
    public String nomor;
    public Context context;
    public RequestQueue dialog;
    public SidompulListener listener;
    public ProductAdapter produkAdapter;
    public RecyclerView produkRecycler;
    public MaterialCardView filterCard;
    public ArrayList produks = null;
    public KategoriMenuModel menu;
    public ArrayList sectionItems = null;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        // listener is null unless the host implements SidompulListener; product taps need it to be
        // a TransaksiSidompulActivity.
        if (this.context instanceof SidompulListener) this.listener = (SidompulListener) this.context;
        else this.listener = null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final Bundle b;
        super.onCreate(savedInstanceState);

        b = getArguments();
        if (b != null) {
            if (b.containsKey("produks")) this.produks = b.getParcelableArrayList("produks");
            this.nomor = b.getString("nomor");

            if (b.containsKey("menu")) this.menu = b.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final OperatorListBinding b;
        final Bundle b2;
        final View view;

        b = (OperatorListBinding) DataBindingUtil.inflate(inflater, R.layout.view_operator_list, container, false);
        b.setNomor(this.nomor);

        view = b.getRoot();
        this.produkRecycler = view.findViewById(R.id.recycler_operator);
        this.filterCard = view.findViewById(R.id.cardFilter);

        // compDialog from the shared AppContainer is the request queue for the product request.
        this.dialog = AppContainer.from(this.context).compDialog;

        this.produkAdapter = new ProductAdapter(this.context,new SidompulProdukCallback(this),2);
        this.produkAdapter.items3 = new ArrayList<>();
        this.produkAdapter.showPointsDefault = true;
        this.produkAdapter.filter = new ListFilter(10, this.produkAdapter);
        this.produkAdapter.menuModel = this.menu;
        this.produkAdapter.items3 = new ArrayList<>(this.produkAdapter.items);

        EditTextHelper.setupLayoutManager(1,this.produkRecycler);
        this.produkRecycler.setAdapter(this.produkAdapter);

        // sectionItems is null here on a first creation, since loadProduks has not run yet.
        this.filterDialog = new DialogHelper(this.context,getString(R.string.activity_filter),this.sectionItems);

        b2 = getArguments();
        if (b2 != null && b2.containsKey("produks")) {
            // Builds the checklist entries before the adapter receives its section rows.
            this.loadProduks();

            this.produkAdapter.setItems(SidompulProdukKategoriModel.getSection(this.produks));
            int[] bounds = new int[2];
            bounds[0] = 0;
            bounds[1] = this.produks.size();
            // The range starts at 0 and covers produks.size() entries, which counts categories
            // rather than the section rows given to setItems.
            this.produkAdapter.notifyItemRangeChanged(bounds[0],bounds[1]);
        } else {
            // Without products in the arguments, menu must be set, because its product code, id,
            // type and operators all go into the request.
            HashMap params = EditTextHelper.createParams("tujuan", this.nomor, "kodeproduk", this.menu.getProduk());
            params.put("menuid", String.valueOf(this.menu.getId()));
            params.put("tipe", String.valueOf(this.menu.getType()));
            // Operators are joined by their string forms with commas, so [a, b] is sent as a,b.
            params.put("kategori", TextUtils.join(",", this.menu.getOperators()));
            BaseRequest request = new LoginRequestState(this.context);
            // Uses a sixty-second timeout with an encrypted payload, sent through
            // LoginRequestState rather than ApiRequest.
            request.timeout = 60000;
            request.encrypted = Boolean.TRUE;
            request.sendCommand("getSidompulProduk", params, this.dialog, new CallbackDispatcher(11,this));
        }

        // The dismiss listener is stored in the dialog's icon field, as in the Rita fragment.
        this.filterDialog.icon = new SidompulProdukCallback(this);

        filterCard.setOnClickListener(new TransaksiClickListener(9,this));
        return view;
    }

    public final void loadProduks() {
        // Only the first call with non-null produks builds the list; later calls return before
        // posting another dialog update.
        if (this.sectionItems != null) return;
        if (this.produks == null) return;

        this.sectionItems = new ArrayList();

        for (Object produk : this.produks)
            this.sectionItems.add(new ItemCheckModel(false, ((SidompulProdukKategoriModel) produk).getNama()));

        ((Activity) this.context).runOnUiThread(new UiActionTask(10,this));
    }
}
