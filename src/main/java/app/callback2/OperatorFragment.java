/*
 * Shows a searchable list of the operators of the menu passed in the arguments. onCreateView
 * builds a ProductListAdapter2 with prices hidden and sends the menu's operators through an
 * ApiRequest whose results go to TaskDispatcher type 29. It also hooks a FilterTextWatcher to the
 * search field; the watcher and the selection callback both receive this fragment and read its
 * public fields. The menu argument is required, because onCreateView reads its operators without a
 * null check.
 */
package app.callback2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.ProductListAdapter2;
import app.listeners.FilterTextWatcher;
import app.listeners.ProductSelectionCallback;
import app.dispatch.TaskDispatcher;
import helpers.EditTextHelper;
import app.alert.AlertDialogHelper;
import core.AppContainer;
import api.ApiRequest;
import fragments.SearchHost;

public class OperatorFragment extends t_2 {

    public Context context;
    public RequestQueue dialog;
    public SearchHost listener;
    public ProductListAdapter2 operatorAdapter;
    /** The same adapter under the name the search watcher reads (FilterTextWatcher 6). */
    public ProductListAdapter2 adapter;
    public RecyclerView operatorRecycler;
    public KategoriMenuModel menu;
    public TextInputLayout searchLayout;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        // listener stays null when the host does not implement SearchHost.
        if (this.context instanceof SearchHost) this.listener = (SearchHost) this.context;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        final Bundle b;
        super.onCreate(savedInstanceState);

        b = getArguments();
        if (b != null) {
            this.menu = b.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view;

        view = inflater.inflate(R.layout.view_filter_search_list, container, false);
        this.operatorRecycler = view.findViewById(R.id.operator_list);
        this.searchLayout = view.findViewById(R.id.searchLayout);

        // The request queue comes from the shared AppContainer session, which can only be looked
        // up after onAttach has stored the context.
        this.dialog = AppContainer.getInstance(this.context).session;

        this.operatorAdapter = new ProductListAdapter2(this.context, new ProductSelectionCallback(1,this), menu);
        this.adapter = this.operatorAdapter;
        this.operatorAdapter.showPrice = false;
        EditTextHelper.setupLayoutManager(1,this.operatorRecycler);
        this.operatorRecycler.setAdapter(this.operatorAdapter);

        // An empty operator list only raises an alert; the request below is still sent.
        if (this.menu.getOperators().size() == 0) new AlertDialogHelper(this.context,R.drawable.ic_error,R.string.operator_update,R.string.error_transaksi_pesan);
        new ApiRequest(this.menu.getOperators(),this.context,this.dialog,new TaskDispatcher(29,this));

        AppUtils.styleTextInputLayout(this.context,this.searchLayout);
        // Watcher type 6 reads the adapter field assigned above, so that alias has to be set
        // before this listener is added.
        this.searchLayout.getEditText().addTextChangedListener(new FilterTextWatcher(6,this));
        return view;
    }

    @Override
    public final void L() {
        L = true;
    }
}
