/*
 * Lists products, grouped by category, for a number, and lets the user filter them by category
 * through a dialog. onCreate reads the optional products, the number and the optional menu. View
 * creation builds the adapter and the category dialog, then either shows products passed in the
 * arguments or requests them by command through CallbackDispatcher 10. loadProduk builds one
 * unchecked entry per category the first time products are present. ProductPickCallback serves as
 * both the adapter's click callback and the dialog's dismiss callback.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukKategoriModel;

import java.util.ArrayList;
import java.util.Iterator;

import api.CommandRequest;
import app.adapter.ListFilter;
import app.adapter.ProductAdapter;
import app.binding.OperatorListBinding;
import app.tasks.UiActionTask;
import app.ui.dialog.DialogHelper;
import callbacks.ProductHost;
import core.AppContainer;
import helpers.EditTextHelper;

public class ProductPickFragment extends t_2 {
    public ArrayList produks;
    public String nomor;
    public KategoriMenuModel menu;
    public ProductAdapter productAdapter;
    public DialogHelper sectionAdapter;
    public Context context;
    public RequestQueue requestHelper;
    public ArrayList checkedItems;
    public MaterialCardView cardView;
    public ProductHost host;
    public RecyclerView recyclerView;

    public ProductPickFragment() {
        produks = null;
        // A null value marks the checked list as not built yet, which is the condition loadProduk
        // tests.
        checkedItems = null;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof ProductHost) {
            host = (ProductHost) this.context;
        } else {
            host = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.o;
        if (arguments != null) {
            if (arguments.containsKey("produks")) {
                produks = this.o.getParcelableArrayList("produks");
            }
            nomor = this.o.getString("nomor");
            if (this.o.containsKey("menu")) {
                menu = this.o.getParcelable("menu");
            }
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        OperatorListBinding binding = (OperatorListBinding) DataBindingUtil.inflate(layoutInflater, R.layout.operator_list, viewGroup, false);
        View view = binding.g;
        binding.setNomor(nomor);
        recyclerView = view.findViewById(R.id.recycler_operator);
        cardView = view.findViewById(R.id.cardFilter);

        requestHelper = AppContainer.getInstance(context).alertDialogHelper;
        ProductAdapter adapter = new ProductAdapter(context, new ProductPickCallback(this), 0);
        // items3 is replaced by a copy of items a few lines below; the assignment here keeps
        // it non-null in the meantime.
        adapter.items3 = new ArrayList();
        adapter.showPointsDefault = true;
        adapter.filter = new ListFilter(1, adapter);
        adapter.menuModel = menu;
        // The copy is taken after the filter and menu are set, so it reflects the adapter's items
        // at this point.
        adapter.items3 = new ArrayList(adapter.items);
        productAdapter = adapter;
        EditTextHelper.configure(1, recyclerView);
        recyclerView.setAdapter(productAdapter);

        // The dialog receives checkedItems as it stands now. On a first view creation that is
        // null, because loadProduk runs only later in this method.
        sectionAdapter = new DialogHelper(context, getString(R.string.product), checkedItems);

        // products passed in the arguments are shown directly, otherwise they are requested
        if (this.o != null && this.o.containsKey("produks")) {
            loadProduk();
            productAdapter.setBackupItems(DigiposProdukKategoriModel.getSection(produks));
            productAdapter.notifyItemRangeInserted(0, produks.size());
        } else {
            // Without stored products, every menu field is sent in the command and the reply goes
            // through CallbackDispatcher 10. A menu is required on this path.
            new CommandRequest(
                    nomor,
                    menu.getOperators(),
                    menu.getType(),
                    menu.getProduk(),
                    menu.getId(),
                    context,
                    requestHelper,
                    new CallbackDispatcher(10, this));
        }

        // The dialog's callback is set after the product path is chosen, so dismissal applies
        // whichever category list is in place by then.
        sectionAdapter.icon = new ProductPickCallback(this);
        cardView.setOnClickListener(new TransaksiClickListener(6, this));
        return view;
    }

    public final void loadProduk() {
        // The null check makes this run at most once per fragment, and nothing happens while
        // produks is null. For example, three categories give three unchecked entries named after
        // those categories.
        if (checkedItems == null && produks != null) {
            checkedItems = new ArrayList();
            Iterator it = produks.iterator();
            while (it.hasNext()) {
                DigiposProdukKategoriModel kategori = (DigiposProdukKategoriModel) it.next();
                checkedItems.add(new ItemCheckModel(false, kategori.getNama()));
            }
            ((Activity) context).runOnUiThread(new UiActionTask(9, this));
        }
    }
}
