/*
 * Shows a destination-number field for a transaction menu, with a container of operator logos and
 * a submit button. E inflates the layout, binds the activity-scoped TransactionViewModel and wires
 * up the field, the submit click and the helper buttons. setItems or setOperators supplies the
 * operator list, attaches a filtering text watcher and draws one logo per distinct image URL. L
 * re-applies that list and restores the destination text kept in the view model. E reads menu
 * without a null check.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import app.adapter.OnClickDispatcher;
import app.binding.FragmentOperatorBinding;
import core.AppContainer;
import viewmodel.TransactionViewModel;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.OperatorFilterTextWatcher;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.ArrayList;
import java.util.Objects;

public class OperatorFragment2 extends TransaksiNomorFragment {

    public LinearLayout operatorContainer;
    public MaterialButton submitButton;
    public FragmentOperatorBinding binding;
    public TransactionViewModel viewModel;

    public Boolean hasLoaded = false;

    public OperatorFilterTextWatcher textWatcher;

    public ArrayList<OperatorModel> operators;
    public OperatorsCallback listener;
    /** The destination field (tujuanLayout) under the name the submit check reads. */
    public TextInputLayout inputLayout;

    /**
     * Stores the title and the menu under the keys "title" and "menu", the same keys that D reads
     * back from o.
     */
    public static OperatorFragment2 newInstance(String param1, KategoriMenuModel menu) {
        OperatorFragment2 fragment = new OperatorFragment2();
        Bundle args = new Bundle();
        args.putString("title", param1);
        args.putParcelable("menu", menu);
        fragment.X(args);
        return fragment;
    }

    @Override
    public final void C(Context context) {
        this.context = context;
        super.C(context);
        // listener stays null unless the context implements OperatorsCallback, so any use of it
        // must check for null.
        if (this.context instanceof OperatorsCallback) {
            listener = (OperatorsCallback) this.context;
        } else {
            listener = null;
        }
    }
    @Override
    public final void D(Bundle savedInstanceState) {
        super.D(savedInstanceState);
        // When o is null, menu is left unchanged, and E then dereferences whatever menu already
        // holds.
        if (o != null) {
            String param1 = o.getString("title");
            menu = (KategoriMenuModel) o.
                    getParcelable("menu");
        }
    }

    @Override
    public final View E(LayoutInflater inflater, ViewGroup container) {
        binding = (FragmentOperatorBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_operator, container, false);
        view = binding.g;
        binding.O(S());
        // The view model is keyed to the hosting activity, so tujuanText is the same instance that
        // other fragments of that activity see when they use this class.
        viewModel = (TransactionViewModel) new ViewModelProvider(requireActivity()).get(TransactionViewModel.class);

        tujuanLayout = view.findViewById(R.id.tujuan_et);
        inputLayout = tujuanLayout;
        operatorContainer = view.findViewById(R.id.operator_layout);
        submitButton = view.findViewById(R.id.submit_pembayaran_btn);

        AppContainer.getInstance(context);
        AppUtils.styleButton(context,
                submitButton);
        AppUtils.styleTextInputLayout(context, tujuanLayout);
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);

        // requireNonNull throws if the layout has no EditText, and the cast requires the field to
        // be a TujuanTransaksiEditText.
        TujuanFieldHelper.attach((TujuanTransaksiEditText) Objects.requireNonNull(tujuanLayout.getEditText()));
        if (menu.getTombol_text() != null) {
            submitButton.setText(menu.getTombol_text());
        }

        // Submit taps go through an OnClickDispatcher that carries code 29 and this fragment.
        submitButton.setOnClickListener(
                new OnClickDispatcher(
                        29,
                        this
                )
        );
        setTujuanHint();
        setupContactButton();
        setupSuggestions();
        setupScanButton();

        return view;
    }

    @Override
    public final void L() {
        L = true;

        if (operators != null) {
            setOperators(operators);
        }

        // Restores the saved destination text and puts the cursor at its end; any exception, such
        // as a missing EditText, is swallowed and leaves the field as it was.
        try {
            if (viewModel.tujuanText.getValue() != null) {
                tujuanLayout.getEditText().setText(((String) viewModel.tujuanText.getValue()).toString());
                tujuanLayout.getEditText().setSelection(tujuanLayout.getEditText().getText().length());
            }
        } catch (Exception e) {

        }
    }

    /** The operators loaded for the number's prefix match (TransaksiElektrikActivity's getOperators reply). */
    public final void setItems(ArrayList items) {
        // Passes the raw list through unchecked, so its elements must be OperatorModel or the loop
        // in showOperatorImages fails with ClassCastException.
        setOperators(items);
    }

    /**
     * Keeps the list for L, builds a filtering watcher over it and redraws the logos.
     */
    public final void setOperators(ArrayList<OperatorModel> operators) {

        this.operators = operators;
        TextInputEditText editText = (TextInputEditText) tujuanLayout.getEditText();
        // 1. Siapkan argumen target dan data
        ArrayList<OperatorModel> operatorList = this.operators;

        // The watcher reports through a CallbackDispatcher with code 3 that targets this fragment,
        // and it filters the same list instance that is stored in operators.
        CallbackDispatcher callback = new CallbackDispatcher(
                3,
                this
        );

        OperatorFilterTextWatcher watcher = new OperatorFilterTextWatcher();
        new ArrayList<>();
        watcher.callback = callback;
        watcher.operators = operatorList;
        textWatcher = watcher;

        tujuanLayout.getEditText().addTextChangedListener(textWatcher);

        showOperatorImages(operators);

    }


    /**
     * Rebuilds the logo container from scratch. Entries that are null, that have no URL or whose
     * URL is the text "null" are skipped, and so is any URL already seen. For example, the URLs a,
     * a, b give two images, a then b, in list order.
     */
    public final void showOperatorImages(ArrayList<OperatorModel> data) {

        operatorContainer.removeAllViews(); // Bersihkan container sebelum memuat data baru

        ArrayList<String> urlImages = new ArrayList<>();

        for (OperatorModel data1 : data) {
            if (data1 != null && data1.getOperatorurlimage() != null && !data1.getOperatorurlimage().equals("null")) {

                // --- Logika Pengecekan Duplikat ---

                // 1. Periksa apakah URL sudah ada dalam daftar
                if (urlImages.contains(data1.getOperatorurlimage())) {
                    // Jika sudah ada, lewati iterasi ini dan lanjutkan ke data berikutnya
                    continue;
                }

                ImageView newImage = new ImageView(context);
                // 75 dalam pixel, bukan dp.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(75, 75);
                newImage.setLayoutParams(params);

                // 2. Jika bukan duplikat, tambahkan URL-nya ke daftar
                urlImages.add(data1.getOperatorurlimage());

                // The URL is recorded before loading, so if Glide throws here, the image is not
                // added and later entries with that URL are still skipped.
                try {
                    com.bumptech.glide.Glide.with(operatorContainer)
                            .load(data1.getOperatorurlimage())
                            .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA)
                            .into(newImage);

                    // 4. Tambahkan gambar ke container
                    operatorContainer.addView(newImage);

                } catch (Exception e) {
                }
            }
        }
    }

}
