package app.ui2;

import helpers.EditTextHelper;

import app.adapter.ListFilter;
import app.adapter.ProductListAdapter2;

import listeners.OperatorHost;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.util.ArrayList;

/**
 * Shows an operator's products with filtering; both "products" and "operator" arguments are needed
 * for the filled list.
 */
public class OperatorProductsFragment extends Fragment {
    public RecyclerView productList;
    public ArrayList products;
    public Context context;
    public OperatorModel operator;
    public OperatorHost listener;
    public KategoriMenuModel menu;
    public ProductListAdapter2 adapter;

    public OperatorProductsFragment() {}

    @Override
    public final void C(Context context) {
        super.C(context);

        this.context = context;

        // listener stays null when the host does not implement OperatorHost.
        if (context instanceof OperatorHost) {
            this.listener = (OperatorHost) context;
        }
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);

        if (this.o != null) {
            this.products = this.o.getParcelableArrayList("products");
            this.operator = this.o.getParcelable("operator");
            this.menu = this.o.getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater inflater, final ViewGroup container) {
        View v = inflater.inflate(R.layout.listview, container, false);
        this.productList = v.findViewById(R.id.listview);

        // If either products or operator is missing, the adapter is built through its constructor
        // instead, without preset products.
        if (this.products != null && this.operator != null) {
            ProductListAdapter2 productAdapter = new ProductListAdapter2();
            productAdapter.enabled = true;
            productAdapter.filter = new ListFilter(7, productAdapter);
            // products keeps the full list and displayedProducts a copy, so the filter can narrow
            // what is shown and still restore it.
            productAdapter.products = this.products;
            productAdapter.displayedProducts = new ArrayList<>(this.products);
            productAdapter.context = this.context;
            productAdapter.loading = Boolean.FALSE;
            productAdapter.listener = this.listener;
            productAdapter.operator = this.operator;
            productAdapter.menu = this.menu;
            this.adapter = productAdapter;
        } else {
            // menu and listener may be null here when the arguments or host interface were absent.
            this.adapter = new ProductListAdapter2(this.context, this.listener, this.menu);
        }

        EditTextHelper.setupRecyclerView(1, this.productList);
        this.productList.setAdapter(this.adapter);

        return v;
    }
}
