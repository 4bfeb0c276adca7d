/*
 * Shows one operator's products for a number, with an operator icon and a search field.
 * newInstance passes an operator object. Arguments can also carry only an "operatorid", in which
 * case the operator is fetched first and OperatorResponseHandler type 0 stores it and calls
 * loadProducts. loadProducts requests the products through OperatorResponseHandler type 1, which
 * fills the adapter. An extra "hvc" command goes out for numbers that match one of the first eight
 * phone prefixes.
 */
package app.callback2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import java.util.Collections;

import api.ApiRequest;
import api.CommandRequest;
import app.adapter.ProductListAdapter2;
import app.binding.CardTextBinding;
import app.binding.ProductCardBinding;
import app.history.ActionDispatcher;
import callbacks.OperatorHost;
import core.AppContainer;
import helpers.EditTextHelper;

public class OperatorProdukFragment extends DigiposProdukFragment {
    public Context context;
    public MaterialCardView cardView;
    public KategoriMenuModel menu;
    public String nomor;
    public OperatorModel operator;
    public OperatorHost host;
    public String operatorId;
    public ProductListAdapter2 produkAdapter;
    public RequestQueue requestHelper;
    public View header;
    public ImageView operatorImage;
    public TextInputLayout searchLayout;
    public View root;
    public RecyclerView recyclerView;

    /**
     * The arguments contain no "operatorid" key, so a fragment built here always takes the direct
     * loadProducts path.
     */
    public static OperatorProdukFragment newInstance(KategoriMenuModel menu, OperatorModel operator, String s) {
        OperatorProdukFragment fragment = new OperatorProdukFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("operator", operator);
        bundle.putParcelable("menu", menu);
        bundle.putString("nomor", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof OperatorHost) {
            host = (OperatorHost) this.context;
        } else {
            // Set to null explicitly so that a context which is not an OperatorHost leaves no
            // earlier host in place. The adapter then receives null.
            host = null;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.o;
        if (arguments != null) {
            if (arguments.containsKey("operator")) {
                // Both operator keys are optional. The view code checks which one arrived.
                operator = (OperatorModel) this.o.getParcelable("operator");
            }
            if (this.o.containsKey("operatorid")) {
                operatorId = this.o.getString("operatorid");
            }
            nomor = this.o.getString("nomor");
            menu = this.o.getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        ViewDataBinding cardTextBinding = (CardTextBinding) DataBindingUtil.inflate(layoutInflater, R.layout.operator_produk, viewGroup, false);
        root = cardTextBinding.g;
        // store the number on the binding and schedule a rebind
        ProductCardBinding bindingImpl = (ProductCardBinding) cardTextBinding;
        // The number is written to the field directly, then dirty bit 1 and property 2 mark it for
        // the next binding pass.
        bindingImpl.text = nomor;
        synchronized (bindingImpl) {
            bindingImpl.mDirtyFlags |= 1L;
        }
        bindingImpl.notifyPropertyChanged(2);
        bindingImpl.N();
        recyclerView = root.findViewById(R.id.recyclerview);
        cardView = root.findViewById(R.id.main);
        header = root.findViewById(R.id.header);
        operatorImage = root.findViewById(R.id.icon);
        searchLayout = root.findViewById(R.id.search);

        requestHelper = AppContainer.getInstance(context).alertDialogHelper;
        // The adapter needs the menu and host at construction, so onCreate and onAttach must have
        // run before this line.
        produkAdapter = new ProductListAdapter2(context, host, menu);
        EditTextHelper.configure(1, recyclerView);
        recyclerView.setAdapter(produkAdapter);

        // without an operator object, the operator is looked up by its id first
        if (operator != null || operatorId == null) {
            loadProducts();
        } else {
            // The lookup sends the id as a one-element list. The reply handler takes the first
            // returned operator and then calls loadProducts.
            new ApiRequest(Collections.singletonList(operatorId), context, requestHelper, new OperatorResponseHandler(this, 0));
        }

        // The hvc check first tests nomor for null, so a missing number simply skips the check.
        if (menu.isShow_hvc() && nomor != null) {
            boolean digiposOperator = false;
            for (int i = 0; i < 8; ++i) {
                if (nomor.startsWith(AppUtils.phonePrefixes[i])) {
                    digiposOperator = true;
                    break;
                }
            }
            if (digiposOperator) {
                // The reply goes through ActionDispatcher 24 and runs alongside the product load
                // started above.
                new CommandRequest(nomor, Collections.singletonList("hvc"), menu.getType(), menu.getProduk(), 0, context, requestHelper, new ActionDispatcher(24, this));
            }
        }

        return root;
    }

    /**
     * Called only once operator is set, either directly from view creation or by the type-0 reply
     * handler after a successful lookup.
     */
    public final void loadProducts() {
        new ApiRequest(16, requestHelper, new OperatorResponseHandler(this, 1), context, operator.getOperatorid());
        if (nomor != null) {
            // The image URL is the base from Tools followed by the operator's image path. The
            // image is loaded only when a number is present.
            String operatorUrl = new Tools().getbase() + operator.getOperatorurlimage();
            Glide.with(root).load(operatorUrl).into(operatorImage);
        }
    }
}
