/*
 * Lists an operator's products in a RecyclerView using a ProductListAdapter2. The product list,
 * operator and menu come from the fragment arguments in onCreate, and the host context becomes the
 * click callback when it implements OperatorHost. onCreateView fills a loaded adapter when both
 * products and operator are present, and otherwise falls back to the adapter's three-argument
 * constructor.
 */
package app.ui2;

import helpers.EditTextHelper;

import app.adapter.ListFilter;
import app.adapter.ProductListAdapter2;

import callbacks.OperatorHost;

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

public class OperatorProductsFragment extends Fragment {
    public RecyclerView productList;
    public ArrayList products;
    public Context context;
    public OperatorModel operator;
    /**
     * Stays null when the host does not implement OperatorHost, and is passed to the adapter as
     * is.
     */
    public OperatorHost listener;
    public KategoriMenuModel menu;
    public ProductListAdapter2 adapter;

    public OperatorProductsFragment() {}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;

        if (context instanceof OperatorHost) {
            this.listener = (OperatorHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Without arguments, products, operator and menu stay null, which sends onCreateView
            // to the fallback adapter.
            this.products = getArguments().getParcelableArrayList("products");
            this.operator = getArguments().getParcelable("operator");
            this.menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.listview, container, false);
        this.productList = v.findViewById(R.id.listview);

        // Both must be non-null; a missing operator alone is enough to skip the filled adapter
        // even when products arrived.
        if (this.products != null && this.operator != null) {
            ProductListAdapter2 productAdapter = new ProductListAdapter2();
            productAdapter.showPrice = true;
            productAdapter.clickListener = new ListFilter(7, productAdapter);
            // allProducts keeps the argument list itself, while products gets its own copy, so
            // changes to the shown list leave allProducts intact.
            productAdapter.allProducts = this.products;
            productAdapter.products = new ArrayList<>(this.products);
            productAdapter.context = this.context;
            // Data is already present here, so the adapter starts out of its loading state.
            productAdapter.loading = Boolean.FALSE;
            productAdapter.callback = this.listener;
            productAdapter.operator = this.operator;
            productAdapter.category = this.menu;
            this.adapter = productAdapter;
        } else {
            this.adapter = new ProductListAdapter2(this.context, this.listener, this.menu);
        }

        EditTextHelper.setupRecyclerView(1, this.productList);
        this.productList.setAdapter(this.adapter);

        return v;
    }
}
