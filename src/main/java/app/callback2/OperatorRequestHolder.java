package app.callback2;

import transaksi.CallbackDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

import api.ApiRequest;
import app.adapter.ProductListAdapter2;
import app.binding.TransaksiFragmentNomorPilihProdukBinding;
import app.history.ActionDispatcher;
import app.host.TujuanHost;
import app.listeners.ProductSelectionCallback;
import core.AppContainer;
import helpers.EditTextHelper;

/**
 * The destination number over one operator's products. The operator is given, or the first
 * operator of the menu is looked up (ActionDispatcher 20); its products come through
 * CallbackDispatcher 6 and a search field is shown for long lists (UiUpdateTask 11). A tapped
 * product (ProductSelectionCallback, default kind) checks the number and hands number, product and
 * operator to the host.
 */
public class OperatorRequestHolder extends TransaksiNomorFragment {
    public TransaksiFragmentNomorPilihProdukBinding binding;
    /** The destination field (the same view as tujuanLayout). */
    public TextInputLayout inputLayout;
    /** Product search, shown only when the operator has more than 10 products. */
    public TextInputLayout searchLayout;
    public RecyclerView recyclerView;
    public ProductListAdapter2 adapter;
    public RequestQueue loadingDialog;
    public OperatorModel operator;
    /** The number typed on an earlier step, put in the field. */
    public String nomor;
    /** The screen the chosen number and product go to. */
    public TujuanHost callback;
    /** False on bill screens: their list shows no prices, the amount comes from the inquiry. */
    public boolean searchMode = true;

    /**
     * The keys "menu", "operator" and "nomor" match onCreate. operator and nomor may be null.
     */
    public static OperatorRequestHolder newInstance(KategoriMenuModel menu, OperatorModel operator, String nomor) {
        OperatorRequestHolder fragment = new OperatorRequestHolder();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menu);
        bundle.putParcelable("operator", operator);
        bundle.putString("nomor", nomor);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static OperatorRequestHolder newInstanceForOperator(OperatorModel operator, KategoriMenuModel menu) {
        return newInstance(menu, operator, null);
    }

    /**
     * No operator is given, so onCreateView looks up the menu's first operator instead.
     */
    public static OperatorRequestHolder newInstanceForMenu(KategoriMenuModel menu) {
        return newInstance(menu, null, null);
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // callback is cleared when the context is not a TujuanHost, so a reattach elsewhere keeps
        // no stale host.
        if (this.context instanceof TujuanHost) {
            callback = (TujuanHost) this.context;
        } else {
            callback = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Unlike the other steps, this reads all three keys without containsKey; absent keys give
        // null.
        if (this.o != null) {
            menu = this.o.getParcelable("menu");
            operator = this.o.getParcelable("operator");
            nomor = this.o.getString("nomor");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_pilih_produk, container, false);
        view = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // The destination widget's first binding pass sets the field's text (empty without a view
        // model), so it runs before the number from the earlier step is put in.
        binding.executePendingBindings();

        recyclerView = view.findViewById(R.id.recyclerView);
        searchLayout = view.findViewById(R.id.inputLayout);
        tujuanLayout = view.findViewById(R.id.tujuan_et);
        inputLayout = tujuanLayout;
        // The cursor goes to the end so typing continues the number; "0812" leaves it at position
        // 4.
        if (nomor != null) {
            tujuanLayout.getEditText().setText(nomor);
            tujuanLayout.getEditText().setSelection(nomor.length());
        }
        AppUtils.styleTextInputLayout(context, tujuanLayout);
        AppUtils.styleTextInputLayout(context, searchLayout);
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);
        TujuanFieldHelper.attach((TujuanTransaksiEditText) Objects.requireNonNull(tujuanLayout.getEditText()));
        // Stays hidden until the product reply shows it for lists longer than 10.
        searchLayout.setVisibility(View.GONE);

        loadingDialog = AppContainer.getInstance(context).alertDialogHelper;
        adapter = new ProductListAdapter2(context, new ProductSelectionCallback(5, this), menu);
        // searchMode must be set before onCreateView, because it is copied to the adapter only
        // here.
        adapter.showPrice = searchMode;
        EditTextHelper.configure(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // With an operator given, its products are requested straight away by its id.
        if (operator != null) {
            new ApiRequest(16, loadingDialog, new CallbackDispatcher(6, this), context, operator.getOperatorid());
        } else {
            // No operator given: the menu's first operator is looked up, then its products.
            new ApiRequest(menu.getOperators(), context, loadingDialog, new ActionDispatcher(20, this));
        }

        setupContactButton();
        setupSuggestions();
        setTujuanHint();
        setupScanButton();
        return view;
    }
}
