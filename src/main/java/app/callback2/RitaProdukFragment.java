/*
 * Lists Rita products for a destination number, grouped by category, with a separate strip for a
 * category named Terbaik and a checklist dialog for filtering. Categories come either from the
 * produks argument or from a getRitaProduk request, whose RitaProdukCallback stores them and calls
 * loadProduks. loadProduks pulls out Terbaik, builds the checklist entries and posts UiUpdateTask
 * runs that fill the adapters on the UI thread. The host context therefore has to be an Activity.
 */
package app.callback2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListFilter;
import app.adapter.MultiTypeAdapter;
import app.adapter.ProductAdapter;
import app.binding.RecyclerCardBinding;
import app.ui.dialog.DialogHelper;

import com.android.volley.RequestQueue;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.rita.RitaProdukKategoriModel;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiRequest;
import api.BaseRequest;
import core.AppContainer;
import helpers.EditTextHelper;

public class RitaProdukFragment extends t_2 {

    public DialogHelper filterDialog;
    public String nomor;
    public Context context;
    public RequestQueue dialog;
    public RitaListener activity;
    public ProductAdapter produkAdapter;
    public MultiTypeAdapter kategoriAdapter;
    public RecyclerView produkRecycler;
    public RecyclerView kategoriRecycler;
    public MaterialCardView filterCard;
    public LinearLayout contentLayout;
    /**
     * Holds RitaProdukKategoriModel entries; loadProduks casts each element to that type.
     */
    public ArrayList produks = null;
    public KategoriMenuModel menu;
    public RitaProdukKategoriModel terbaikKategori = null;
    /**
     * Holds one unchecked ItemCheckModel per category name, built once by buildSectionItems and
     * shared with the filter dialog and the dismiss listener.
     */
    public ArrayList sectionItems = null;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        if (this.context instanceof RitaListener) this.activity = (RitaListener) this.context;
        else this.activity = null;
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
        final RecyclerCardBinding b;
        final Bundle b2;
        final View view;

        b = (RecyclerCardBinding) DataBindingUtil.inflate(inflater, R.layout.view_recycler_card, container, false);
        b.setLabel(this.nomor);

        view = b.getRoot();
        this.produkRecycler = view.findViewById(R.id.recycler_operator);
        this.kategoriRecycler = view.findViewById(R.id.recycler_kategori);
        this.filterCard = view.findViewById(R.id.cardFilter);
        this.contentLayout = view.findViewById(R.id.contentLayout);

        this.dialog = AppContainer.from(this.context).compDialog;

        this.produkAdapter = new ProductAdapter(this.context, new RitaProdukCallback(this), 1);
        this.produkAdapter.items3 = new ArrayList<>();
        this.produkAdapter.showPointsDefault = true;
        this.produkAdapter.filter = new ListFilter(9, this.produkAdapter);
        this.produkAdapter.menuModel = this.menu;
        this.produkAdapter.items3 = new ArrayList<>(this.produkAdapter.items);

        EditTextHelper.setupLayoutManager(1, this.produkRecycler);
        this.produkRecycler.setAdapter(this.produkAdapter);

        this.kategoriAdapter = new MultiTypeAdapter(2);
        this.kategoriAdapter.extra = new RitaFilterDismissListener(this);

        EditTextHelper.setupLayoutManager(0, this.kategoriRecycler);
        this.kategoriRecycler.setAdapter(this.kategoriAdapter);

        // sectionItems is still null on a first creation; UiUpdateTask type 1 later copies the
        // built list into the dialog.
        this.filterDialog = new DialogHelper(this.context,getString(R.string.activity_filter),this.sectionItems);

        b2 = getArguments();
        // Products passed in the arguments skip the network; otherwise the else branch needs menu
        // to be non-null to read its id.
        if (b2 != null && b2.containsKey("produks")) this.loadProduks();
        else {
            HashMap params = EditTextHelper.createParams("tujuan", this.nomor);
            params.put("menuid", String.valueOf(this.menu.getId()));
            BaseRequest request = new ApiRequest(this.context);
            // Uses a sixty-second timeout and an encrypted payload; the response arrives at a
            // fresh RitaProdukCallback.
            request.timeout = 60000;
            request.encrypted = Boolean.TRUE;
            request.sendCommand("getRitaProduk", params, this.dialog, new RitaProdukCallback(this));
        }

        this.filterDialog.icon = new RitaFilterDismissListener(this);

        filterCard.setOnClickListener(new TransaksiClickListener(8,this));
        return view;
    }

    public final void loadProduks() {
        if (this.produks != null) {
            for (Object objProduk : this.produks) {
                RitaProdukKategoriModel kategori = (RitaProdukKategoriModel) objProduk;
                // Terbaik is split off only when another category remains. For [Terbaik, Data,
                // Pulsa] it moves to the strip and produks becomes [Data, Pulsa], while a lone
                // [Terbaik] stays in the main list.
                if (kategori.getNama().equalsIgnoreCase("Terbaik") && this.produks.size() > 1) {
                    this.terbaikKategori = kategori;
                    break;
                }
            }
            // The removal happens after the loop so that the for-each never sees the list change
            // under it.
            if (this.terbaikKategori != null) this.produks.remove(this.terbaikKategori);
        }
        // Runs after the removal, so on a first build a split-off Terbaik gets no checklist entry.
        // buildSectionItems posts its dialog update before the product update below is posted, so
        // the dialog is filled first.
        buildSectionItems();

        ((Activity) this.context).runOnUiThread(new UiUpdateTask(this,0));
    }

    public final void buildSectionItems() {
        // Only the first call with loaded products builds the list; later calls keep the old
        // entries even if produks has changed.
        if (this.sectionItems != null) return;
        if (this.produks == null) return;

        this.sectionItems = new ArrayList();

        for (Object produk : this.produks)
            this.sectionItems.add(new ItemCheckModel(false, ((RitaProdukKategoriModel) produk).getNama()));

        ((Activity) this.context).runOnUiThread(new UiUpdateTask(this,1));
    }
}
