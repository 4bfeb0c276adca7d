/*
 * Lets the user enter a destination for a collective transaction and pick a product for it. The
 * operator, the prefilled number and the menu are read from the arguments. Building the view binds
 * the layout to the activity-scoped TransactionViewModel, sets up the destination and amount
 * fields from the menu, and fills a product list whose selection goes to ProductSelectionCallback
 * 3. Products are then requested either for the single operator given or for all of the menu's
 * operators, and the answer is routed back through a dispatcher. The L override copies the view
 * model's destination text back into the field.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.adapter.ProductListAdapter2;
import base.BaseActivity;
import app.binding.CardTransactionBaseBinding;
import app.binding.CardTransactionBinding;
import core.AppContainer;
import helpers.EditTextHelper;
import app.history.ActionDispatcher;
import app.host.TujuanHost;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.FilterTextWatcher;
import app.listeners.ProductSelectionCallback;
import viewmodel.TransactionViewModel;
import api.ApiRequest;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.List;
import java.util.Objects;

public class KolektifTujuanFragment extends TransaksiNomorFragment {
    public OperatorModel operator;
    /**
     * Starts empty, so setting the text and cursor still works when no "nomor" argument is given.
     */
    public String nomor = "";
    public TujuanHost host;

    public ProductListAdapter2 adapter;
    public TransactionViewModel viewModel;
    public RequestQueue dialog;
    public TextInputLayout inputLayout2, inputLayout;
    public RecyclerView recyclerView;
    public CardTransactionBaseBinding binding;
    /**
     * Copied to the adapter's showPrice; this class never sets it to false.
     */
    public boolean autoFill = true;
    /** The menu under the name the destination-and-amount check (ProductSelectionCallback 3) reads. */
    public KategoriMenuModel productInfo;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);

        // host stays null when the activity does not implement TujuanHost.
        if (context instanceof TujuanHost) {
            host = (TujuanHost) context;
        }
    }

    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);

        // Each key is read only if present. View building uses menu without a null check, so a
        // "menu" argument is needed.
        if (o != null) {
            if (o.containsKey("operator")) {
                operator = o.getParcelable("operator");
            }

            if (o.containsKey("nomor")) {
                nomor = o.getString("nomor");
            }

            if (o.containsKey("menu")) {
                menu = o.getParcelable("menu");
                // productInfo points to the same menu object under a second name.
                productInfo = menu;
            }

        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        binding = (CardTransactionBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_card_transaction, container, false);
        view = binding.g;
        binding.O(S());

        BaseActivity activity = (BaseActivity) requireActivity();
        // The view model is scoped to the activity, so its destination text is shared with the
        // other fragments of that activity.
        TransactionViewModel model = viewModel = (TransactionViewModel) new ViewModelProvider(activity).get(TransactionViewModel.class);
        CardTransactionBinding cardBinding = (CardTransactionBinding) binding;
        cardBinding.viewModel = model;
        synchronized (cardBinding) {
            cardBinding.mDirtyFlags |= 2L;
        }
        cardBinding.v(10);
        cardBinding.N();
        // The binding pass runs now, before the number from the earlier step is put in: it would
        // otherwise empty the field from the view model (which the field then keeps up to date).
        cardBinding.executePendingBindings();

        recyclerView = view.findViewById(R.id.recyclerView);
        tujuanLayout = view.findViewById(R.id.tujuan_et);
        inputLayout2 = view.findViewById(R.id.nominal_et);
        // The cursor goes to the end of the prefilled number, for example position 11 for an
        // 11-digit number.
        tujuanLayout.getEditText().setText(nomor);
        tujuanLayout.getEditText().setSelection(nomor.length());
        inputLayout = view.findViewById(R.id.inputLayout);

        AppUtils.styleTextInputLayouts(context, new TextInputLayout[]{tujuanLayout, inputLayout2});

        // The menu configures the destination field. requireNonNull throws at once if the layout
        // has no edit text, and the cast needs the field to be a TujuanTransaksiEditText.
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);
        EditText editText = tujuanLayout.getEditText();
        Objects.requireNonNull(editText);
        TujuanFieldHelper.attach((TujuanTransaksiEditText) editText);

        // Without a second-input label, the layout's own hint stays.
        if (menu.getSecond_input() != null) {
            inputLayout2.setHint(menu.getSecond_input());
        }

        // A nonzero maximum amount adds FilterTextWatcher 19 to the amount field; a maximum of 0
        // leaves the field without it.
        if (menu.getNominal_max() != 0) {
            inputLayout2.getEditText().addTextChangedListener(new FilterTextWatcher(19, (TextInputEditText) inputLayout2.getEditText()));
        }

        AppContainer appContainer = AppContainer.getInstance(context);
        dialog = appContainer.dialog;
        ProductSelectionCallback productSelectionCallback = new ProductSelectionCallback(3, this);

        adapter = new ProductListAdapter2(this.context, productSelectionCallback, menu);
        adapter.showPrice = autoFill;

        EditTextHelper.setupRecyclerView(1, recyclerView);
        recyclerView.setAdapter(adapter);

        Context hostContext = context;
        // With an operator argument, products are requested for that one operator id through
        // ApiRequest 16, and ActionDispatcher 16 takes the answer. Otherwise the menu's operator
        // list is sent and CallbackDispatcher 1 handles the reply.
        if (operator != null) {
            String operatorId = operator.getOperatorid();
            new ApiRequest(16, dialog, new ActionDispatcher(16, this), hostContext, operatorId);
        } else {
            List<String> operators = menu.getOperators();
            new ApiRequest(operators, hostContext, dialog, new CallbackDispatcher(1, this));
        }

        setupContactButton();
        setupSuggestions();
        setTujuanHint();
        setupScanButton();

        return view;
    }

    @Override
    public final void L() {
        L = true;
        try {
            // Any exception here, for example from a value that is not a String, is swallowed, and
            // the field keeps its current text.
            if (viewModel.tujuanText.getValue() != null) {
                tujuanLayout.getEditText().setText(((String) viewModel.tujuanText.getValue()).toString());
                tujuanLayout.getEditText().setSelection(tujuanLayout.getEditText().getText().length());
            }
        } catch (Exception e) {

        }
    }

    public final String getNomorInput() {
        // Only commas are stripped, so "10,000" becomes "10000" while other separators stay in the
        // text.
        String nomor = String.valueOf(inputLayout2.getEditText().getText()).replace(",", "");
        return nomor;
    }
}
