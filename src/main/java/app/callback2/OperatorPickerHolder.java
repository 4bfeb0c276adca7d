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
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

import api.ApiRequest;
import app.adapter.DownlineAdapter;
import app.binding.TransaksiFragmentNomorPilihOperatorBinding;
import app.history.ActionDispatcher;
import app.listeners.FilterTextWatcher;
import core.AppContainer;
import fragments.OperatorChoiceListener;
import helpers.EditTextHelper;

/**
 * First step of buying by number: the destination field above the menu's operators. Typing the
 * number narrows the operators to those whose prefixes match it (FilterTextWatcher 12), and a tap
 * on one (ActionDispatcher 19) hands the number and the operator to the host.
 */
public class OperatorPickerHolder extends TransaksiNomorFragment {
    public TransaksiFragmentNomorPilihOperatorBinding binding;
    /** The destination field (the same view as tujuanLayout); its text goes out with the operator. */
    public TextInputLayout inputLayout;
    public RecyclerView recyclerView;
    public DownlineAdapter adapter;
    public RequestQueue requestHelper;
    /** The host, set by the activity before the fragment is shown or taken from the context. */
    public OperatorChoiceListener listener;
    /** The host under the name the operator row callback reads it by. */
    public OperatorChoiceListener pickListener;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
        // A listener set before attach wins; the context is only a fallback.
        if (listener == null && context instanceof OperatorChoiceListener) {
            listener = (OperatorChoiceListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // menu is required, because onCreateView uses it without a check.
        if (this.o != null && this.o.containsKey("menu")) {
            menu = this.o.getParcelable("menu");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_pilih_operator, container, false);
        view = binding.getRoot();
        // Ties the binding to the view's lifecycle, so its observers stop when the view is
        // destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        // Copied after attach, so it sees the listener onAttach settled. A later change to
        // listener is not picked up.
        pickListener = listener;

        recyclerView = view.findViewById(R.id.recyclerView);
        tujuanLayout = view.findViewById(R.id.tujuan_et);
        inputLayout = tujuanLayout;
        AppUtils.styleTextInputLayout(context, tujuanLayout);
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);
        // The field's EditText must be a TujuanTransaksiEditText. requireNonNull throws if it is
        // missing, and the cast throws for another type.
        TujuanFieldHelper.attach((TujuanTransaksiEditText) Objects.requireNonNull(tujuanLayout.getEditText()));

        requestHelper = AppContainer.getInstance(context).alertDialogHelper;
        // Operator rows report the tap to ActionDispatcher 19, which adds the typed number.
        adapter = new DownlineAdapter(new ActionDispatcher(19, this));
        EditTextHelper.configure(1, recyclerView);
        recyclerView.setAdapter(adapter);

        // The number filters the operators by prefix once the list has loaded.
        tujuanLayout.getEditText().addTextChangedListener(new FilterTextWatcher(12, this));
        // The reply (CallbackDispatcher 5) fills the adapter on the UI thread (UiUpdateTask 10).
        new ApiRequest(menu.getOperators(), context, requestHelper, new CallbackDispatcher(5, this));

        setupContactButton();
        setupSuggestions();
        setTujuanHint();
        setupScanButton();
        return view;
    }
}
