/*
 * Shows a product list in a RecyclerView through a MultiItemAdapter built with type 2. Products
 * come from the fragment arguments, and the host context becomes the item listener when it
 * implements OmniHost. When products were given the adapter starts filled and not loading;
 * otherwise it starts empty in a loading state.
 */
package app.ui2;

import helpers.EditTextHelper;

import app.adapter.MultiItemAdapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;

import java.util.ArrayList;

import callbacks.OmniHost;

public class ProductListFragment extends Fragment {
    public RecyclerView productList;
    public ArrayList products;
    public Context context;
    /**
     * Stays null when the host does not implement OmniHost, and is passed to the adapter as is.
     */
    public OmniHost listener;
    public MultiItemAdapter adapter;

    public ProductListFragment() {}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

        if (context instanceof OmniHost) {
            this.listener = (OmniHost) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Stays null when no arguments or no "products" entry exist, which selects the empty,
            // loading adapter.
            this.products = getArguments().getParcelableArrayList("products");
            //noinspection unused
            KategoriMenuModel menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.listview, container, false);
        this.productList = v.findViewById(R.id.listview);

        if (this.products != null) {
            MultiItemAdapter itemAdapter = new MultiItemAdapter(2);
            itemAdapter.items = new ArrayList<>();
            // The adapter gets a copy, so changes to its items leave the argument list untouched.
            itemAdapter.items = new ArrayList<>(this.products);
            itemAdapter.listener = this.listener;
            itemAdapter.context = this.context;
            // Data is already present, so no loading state is shown.
            itemAdapter.loading = Boolean.FALSE;
            this.adapter = itemAdapter;
        } else {
            MultiItemAdapter itemAdapter = new MultiItemAdapter(2);
            // An empty list with loading TRUE makes the adapter show its loading state until items
            // are supplied.
            itemAdapter.items = new ArrayList<>();
            itemAdapter.listener = this.listener;
            itemAdapter.context = this.context;
            itemAdapter.loading = Boolean.TRUE;
            this.adapter = itemAdapter;
        }

        EditTextHelper.setupRecyclerView(1, this.productList);
        this.productList.setAdapter(this.adapter);

        return v;
    }
}
