/*
 * Lists a menu's operators and passes a tapped operator to the host. onAttach keeps the context as
 * the listener when it implements OperatorSelectListener. View creation copies that listener into
 * operatorListener, builds the list adapter with ActionDispatcher 23, and requests the menu's
 * operators through CallbackDispatcher 9. A filter field is shown only when the menu has 15 or
 * more operators.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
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

import api.ApiRequest;
import app.adapter.DownlineAdapter;
import app.history.ActionDispatcher;
import app.listeners.FilterTextWatcher;
import core.AppContainer;
import helpers.EditTextHelper;

public class OperatorSearchFragment extends t_2 {
    public KategoriMenuModel menu;
    public Context context;
    public RecyclerView recyclerView;
    public DownlineAdapter adapter;
    public RequestQueue requestHelper;
    public OperatorSelectListener listener;
    /** The listener under the name the operator rows (ActionDispatcher 23) read. */
    public OperatorSelectListener operatorListener;
    public TextInputLayout searchLayout;

    public static OperatorSearchFragment newInstance(KategoriMenuModel menuModel) {
        OperatorSearchFragment fragment = new OperatorSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("menu", menuModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        if (this.context instanceof OperatorSelectListener) {
            // When the context does not implement the interface, listener stays null, and so does
            // operatorListener after view creation.
            listener = (OperatorSelectListener) this.context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.o;
        if (arguments != null) {
            menu = arguments.getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.operator_search, viewGroup, false);
        recyclerView = view.findViewById(R.id.list);
        // The copy is made at view creation, after onAttach, so the rows see whichever listener
        // was attached at that point.
        operatorListener = listener;
        searchLayout = view.findViewById(R.id.search);

        requestHelper = AppContainer.getInstance(context).alertDialogHelper;
        adapter = new DownlineAdapter(new ActionDispatcher(23, this));
        EditTextHelper.configure(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // The operator request is sent before the search field is set up. The reply goes through
        // CallbackDispatcher 9.
        new ApiRequest(menu.getOperators(), context, requestHelper, new CallbackDispatcher(9, this));

        // the search field is only shown for long operator lists
        if (menu.getOperators().size() >= 15) {
            AppUtils.styleTextInputLayout(context, searchLayout);
            searchLayout.getEditText().addTextChangedListener(new FilterTextWatcher(14, this));
        } else {
            searchLayout.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public final void L() {
        this.L = true;
    }
}
