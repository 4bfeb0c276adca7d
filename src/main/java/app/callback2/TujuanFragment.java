/*
 * Shows a destination field above a list of operator-prefix products for the menu passed in the
 * arguments. E inflates the layout, binds the activity-scoped TransactionViewModel, wires the
 * field and its helper buttons, and sets up an OperatorPrefixAdapter whose taps go to an
 * ActionDispatcher with code 17 and this fragment. Typing in the field reaches a FilterTextWatcher
 * with code 10 and this fragment. L restores the destination text held in the view model.
 */
package app.callback2;

import app.adapter.ListFilter;
import app.adapter.OperatorPrefixAdapter;
import app.binding.FragmentTujuanBinding;
import core.AppContainer;
import app.history.ActionDispatcher;
import app.listeners.FilterTextWatcher;
import app.host.TujuanHost;
import viewmodel.TransactionViewModel;
import helpers.EditTextHelper;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class TujuanFragment extends TransaksiNomorFragment {

    public FragmentTujuanBinding binding;
    public OperatorPrefixAdapter adapter;
    public RecyclerView recyclerView;
    /** The destination field under the name the product tap (ActionDispatcher 17) reads. */
    public TextInputLayout inputLayout;
    public TransactionViewModel viewModel;

    public ArrayList items;

    public final String initialText = "";
    public TujuanHost listener;
    /** The host under the name the product tap (ActionDispatcher 17) reads. */
    public TujuanHost host;

    @Override
    public final void C(Context context) {
        this.context = context;
        super.C(context);
        // listener and host are set together only when the context implements TujuanHost;
        // otherwise listener becomes null and host is left unassigned, so any code that reads
        // either must check for null.
        if (this.context instanceof TujuanHost) {
            listener = (TujuanHost) this.context;
            host = listener;
        } else {
            listener = null;
        }
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        // menu is read only when the arguments contain that key; otherwise it keeps its current
        // value, which E passes to the field helper and to the adapter.
        if (o != null && o.containsKey("menu")) {
            menu = (KategoriMenuModel) o.
                    getParcelable("menu");
        }

    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentTujuanBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_tujuan, container, false);
        view = binding.g;

        binding.O(S());
        AppCompatActivity activity = S();
        viewModel = (TransactionViewModel) new ViewModelProvider(activity).get(TransactionViewModel.class);

        recyclerView = view.findViewById(R.id.recyclerView);
        tujuanLayout = view.findViewById(R.id.tujuan_et);
        inputLayout = tujuanLayout;
        // The field starts from initialText, with the cursor placed after it.
        tujuanLayout.getEditText().setText(initialText);
        tujuanLayout.getEditText().setSelection(initialText.length());

        AppUtils.styleTextInputLayout(context, tujuanLayout);
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);
        TujuanFieldHelper.attach((TujuanTransaksiEditText) Objects.requireNonNull(tujuanLayout.getEditText()));

        AppContainer.getInstance(context);

        // Setup Adapter
        adapter = new OperatorPrefixAdapter(
                context,
                new ActionDispatcher(
                        17,
                        this
                )
        );
        // Both fields share one list instance, so filling items also fills items6.
        adapter.items = new ArrayList<>();
        // The rows the adapter counts and binds are its own items6.
        adapter.items6 = adapter.items;
        // The filter is a ListFilter with code 8 bound to this adapter, and category hands the
        // menu to the adapter.
        adapter.filter = new ListFilter(8, adapter);
        adapter.category = menu;

        EditTextHelper.setupRecyclerView(1, recyclerView);
        recyclerView.setAdapter(adapter);

        FilterTextWatcher watcher = new FilterTextWatcher(
                10,
                this
        );
        tujuanLayout.getEditText().addTextChangedListener(watcher);
        setupContactButton();

        setupSuggestions();
        setTujuanHint();
        setupScanButton();

        return view;
    }

    /**
     * Marks L, then copies tujuanText into the field and moves the cursor to its end; any
     * exception, including a null EditText, is ignored.
     */
    @Override
    public final void L() {
        L = true;

        try {
            if (viewModel.tujuanText.getValue() != null) {
                tujuanLayout.getEditText().setText(((String) viewModel.tujuanText.getValue()).toString());
                tujuanLayout.getEditText().setSelection(tujuanLayout.getEditText().getText().length());
            }
        } catch (Exception e) {

        }
    }

}
