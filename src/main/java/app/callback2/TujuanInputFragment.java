/*
 * Takes one transaction's destination and optional second input and submits them to the host
 * activity. The operator, the prefilled number and the menu are read from the arguments. Building
 * the view binds the layout to the activity-scoped TransactionViewModel, sets up both fields, the
 * button text and the menu image from the menu, and routes the submit button through
 * OnClickDispatcher 28. submitInput merges the two inputs by the menu's input format and passes
 * the result, with the product and the operator, to TujuanHost.onSubmit. The L override copies the
 * view model's destination text back into the field.
 */
package app.callback2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import app.adapter.OnClickDispatcher;
import app.binding.ListTransactionBaseBinding;
import app.binding.ListTransactionBinding;
import core.AppContainer;
import helpers.EditTextHelper;
import app.host.TujuanHost;
import androidx.lifecycle.ViewModelProvider;
import app.listeners.FilterTextWatcher;
import viewmodel.TransactionViewModel;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

public class TujuanInputFragment extends TransaksiNomorFragment {
    public OperatorModel operator;
    /**
     * Not assigned in this class, so onSubmit receives whatever another class stored here, or
     * null.
     */
    public ProductModel product;
    public String nomor = "";
    public TujuanHost host;

    public RequestQueue dialog;
    public ImageView imageView;
    public MaterialButton submitButton;

    public ListTransactionBaseBinding binding;
    public TransactionViewModel viewModel;
    public TextInputLayout inputLayout2;
    /** The destination field (tujuanLayout) and the menu under the names the submit check reads. */
    public TextInputLayout inputLayout;
    public KategoriMenuModel selectedProduct;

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
                selectedProduct = menu;
            }
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        binding = (ListTransactionBaseBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_list_transaction, container, false);
        view = binding.g;
        binding.O(S());

        // The view model is scoped to the activity, so its destination text is shared with the
        // other fragments of that activity.
        TransactionViewModel model = viewModel = (TransactionViewModel) new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);
        ListTransactionBinding listBinding = (ListTransactionBinding) binding;
        listBinding.viewModel = model;
        synchronized (listBinding) {
            listBinding.mDirtyFlags |= 2L;
        }
        listBinding.v(10);
        listBinding.N();

        tujuanLayout = view.findViewById(R.id.tujuan_et);
        inputLayout = tujuanLayout;
        inputLayout2 = view.findViewById(R.id.nominal_et);
        imageView = view.findViewById(R.id.imageView);
        submitButton = view.findViewById(R.id.submitButton);

        // The cursor goes to the end of the prefilled number, for example position 4 for "1234".
        tujuanLayout.getEditText().setText(nomor);
        tujuanLayout.getEditText().setSelection(nomor.length());

        AppUtils.styleTextInputLayouts(context, new TextInputLayout[]{tujuanLayout, inputLayout2});
        AppUtils.styleButton(context, submitButton);

        // requireNonNull throws at once if the layout has no edit text, and the cast needs the
        // field to be a TujuanTransaksiEditText.
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);
        EditText editText = tujuanLayout.getEditText();
        Objects.requireNonNull(editText);
        TujuanFieldHelper.attach((TujuanTransaksiEditText) editText);

        if (menu.getSecond_input() != null) {
            inputLayout2.setHint(menu.getSecond_input());
        }

        // A nonzero maximum amount adds FilterTextWatcher 19 to the second field; a maximum of 0
        // leaves it without one.
        if (menu.getNominal_max() != 0) {
            inputLayout2.getEditText().addTextChangedListener(new FilterTextWatcher(19, (TextInputEditText) inputLayout2.getEditText()));
        }

        // Without a button label from the menu, the layout's own text stays.
        if (menu.getTombol_text() != null) {
            submitButton.setText(menu.getTombol_text());
        }

        Tools tools = new Tools();
        // The menu's image path is appended to this base. Glide shows the placeholder image while
        // loading and again on error.
        String base = tools.getbase();

        ((RequestBuilder) ((RequestBuilder) Glide.with(view).load(base + menu.getImgurl())
                .placeholder(R.drawable.baseline_image_24)).error(R.drawable.baseline_image_24)).into(imageView);

        dialog = AppContainer.getInstance(context).dialog;

        // OnClickDispatcher 28, bound to this fragment, handles the submit tap.
        submitButton.setOnClickListener(new OnClickDispatcher(28, this));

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
            // Any exception here is swallowed, and the field keeps its current text.
            if (viewModel.tujuanText.getValue() != null) {
                tujuanLayout.getEditText().setText(((String) viewModel.tujuanText.getValue()).toString());
                tujuanLayout.getEditText().setSelection(tujuanLayout.getEditText().getText().length());
            }
        } catch (Exception e) {

        }
    }

    public final String getNomorInput() {
        // Only commas are stripped, so "1,000" becomes "1000" while other separators stay in the
        // text.
        String nomor = String.valueOf(inputLayout2.getEditText().getText()).replace(",", "");
        return nomor;
    }

    // Builds the destination from the menu's input format, defaulting to "<input2>@<input1>"
    public static void submitInput(TujuanInputFragment fragment) {
        String input1 = EditTextHelper.getText(fragment.tujuanLayout);
        String input2 = fragment.getNomorInput();

        String input_format = fragment.menu.getInput_format() != null ? fragment.menu.getInput_format() : "<input2>@<input1>";
        // Example: with the default format, destination "0812" and second input "1,000" give
        // "1000@0812". input1 is substituted first, so a "<input2>" typed into the destination
        // would also be replaced.
        String nomor = input_format.replace("<input1>", input1).replace("<input2>", input2);
        fragment.host.onSubmit(nomor, fragment.product, fragment.operator);
    }
}
