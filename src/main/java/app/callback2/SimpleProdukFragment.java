/*
 * Shows a list of simple products for one number and menu. The list either comes from a saved
 * parcelable list under produks or is fetched with a getSimpleProduk command. onAttach records the
 * host if it implements SimpleProdukHost, and onCreate reads the saved list, the number and the
 * menu. E binds the layout, builds a ProductAdapter with a SimpleProdukListener and a ListFilter,
 * then loads the saved list or sends the request. A DialogHelper shares the fragment's
 * selectedItems, and on dismiss the SimpleProdukListener reapplies the filter with them.
 */
package app.callback2;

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

import com.android.volley.RequestQueue;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.ItemCheckModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukKategoriModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import api.BaseRequest;
import api.ApiRequest;
import app.adapter.ListFilter;
import app.adapter.ProductAdapter;
import app.binding.OperatorListBinding;
import core.AppContainer;
import helpers.EditTextHelper;
import app.history.ActionDispatcher;
import app.host.SimpleProdukHost;
import app.tasks.UiActionTask;
import app.ui.dialog.DialogHelper;

public class SimpleProdukFragment extends t_2 {
    public ProductAdapter itemAdapter;
    public String nomor;
    public DialogHelper produkAdapter;
    public RecyclerView produkList;
    public KategoriMenuModel menu;
    /**
     * Non-null only when the produks key is present, and E then uses it instead of sending a
     * request.
     */
    public ArrayList<SimpleProdukKategoriModel> savedProduks = null;
    public RequestQueue requestHelper;
    /**
     * Null when the host does not implement SimpleProdukHost; SimpleProdukListener casts it to
     * TransaksiSimpleActivity.
     */
    public SimpleProdukHost activity;
    public MaterialCardView submitCard;
    /**
     * Built once by loadSelectedItems from the saved product names, with every entry unchecked;
     * null until then.
     */
    public ArrayList<ItemCheckModel> selectedItems = null;
    public Context context;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if(context instanceof SimpleProdukHost) {
            activity = (SimpleProdukHost) context;
        } else {
            activity = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(o != null) {
            if (o.containsKey("produks")) {
                savedProduks = o.getParcelableArrayList("produks");
            }
            nomor = o.getString("nomor");
            if (o.containsKey("menu")) {
                menu = o.getParcelable("menu");
            }
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup viewGroup) {
        OperatorListBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_operator_list, viewGroup, false);
        View view = binding.g;
        binding.setNomor(nomor);

        produkList = view.findViewById(R.id.recycler_operator);
        submitCard = view.findViewById(R.id.cardFilter);

        requestHelper = AppContainer.get(context).alertHelper;

        ProductAdapter productAdapter = new ProductAdapter(context, new SimpleProdukListener(this), 3);
        productAdapter.items3 = new ArrayList<>();
        productAdapter.showPointsDefault = true;
        productAdapter.filter = new ListFilter(11, productAdapter);
        productAdapter.menuModel = menu;
        // keep an unfiltered copy of the adapter's items
        productAdapter.items3 = new ArrayList<>(productAdapter.items);

        itemAdapter = productAdapter;
        EditTextHelper.setupRecyclerView(1, produkList);
        produkList.setAdapter(itemAdapter);
        // The dialog gets selectedItems as it is at this point, which is null unless
        // loadSelectedItems has already filled it.
        produkAdapter = new DialogHelper(context, getString(R.string.title_dialog_kategori), selectedItems);

        // Without a saved list, menu must be set, because its operators, type, product and id feed
        // the request.
        if (o != null && o.containsKey("produks")) {
            loadSelectedItems();
            // getSection turns the saved list into the adapter's backup items. The insert notice
            // covers savedProduks.size() rows, so 4 saved products notify positions 0 to 3.
            itemAdapter.setBackupItems(SimpleProdukKategoriModel.getSection(savedProduks));
            itemAdapter.notifyItemRangeInserted(0, savedProduks.size());
        } else {
            List<String> operators = menu.getOperators();
            int type = menu.getType();
            String produk = menu.getProduk();
            int id = menu.getId();
            ActionDispatcher dispatcher = new ActionDispatcher(25, this);
            BaseRequest request = new ApiRequest(context);
            // tujuan carries nomor and kodeproduk carries the menu's product. tipe and menuid are
            // decimal strings, and kategori joins the operators with commas, so [A, B] is sent as
            // "A,B".
            HashMap params = EditTextHelper.mapOf("tujuan", nomor, "kodeproduk", produk);
            params.put("tipe", String.valueOf(type));
            params.put("menuid", String.valueOf(id));
            params.put("kategori", TextUtils.join(",", operators));
            // timeout and enabled are set before sendCommand so that this send uses them.
            request.timeout = 60000;
            request.enabled = Boolean.TRUE;
            request.sendCommand("getSimpleProduk", params, requestHelper, dispatcher);
        }

        // SimpleProdukListener also implements DismissCallback, and its onDismiss reads
        // selectedItems from this fragment.
        produkAdapter.icon = new SimpleProdukListener(this);

        submitCard.setOnClickListener(new TransaksiClickListener(10, this));

        return view;
    }

    public final void loadSelectedItems() {
        // Runs at most once: later calls find selectedItems non-null and return, and it also
        // returns when nothing was saved.
        if (selectedItems == null && savedProduks != null) {
            selectedItems = new ArrayList<>();
            for (SimpleProdukKategoriModel p : savedProduks) {
                // Each entry is labelled with the product's name and starts unchecked.
                selectedItems.add(new ItemCheckModel(false, p.getNama()));
            }
            ((Activity)context).runOnUiThread(new UiActionTask(11, this));
        }
    }
}
