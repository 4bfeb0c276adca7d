/*
 * Fragment that takes a destination number for a menu's single product and shows that product on a
 * card. onAttach keeps the context and, if the host implements ProductNumberListener, the host;
 * onCreate reads the menu from the arguments bundle; onCreateView then binds the card and field,
 * starts the loading shimmer, wires the button and requests the product by the menu's product
 * code. onCreateView relies on menu having been set in onCreate before it runs.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.android.volley.RequestQueue;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.widgets.edittext.TujuanTransaksiEditText;

import java.util.Objects;

import api.ApiRequest;
import app.binding.TransaksiFragmentNomorSingleBinding;
import core.AppContainer;

/**
 * Number input for the one product of a menu: the product (the menu's kodeproduk) is fetched
 * (CallbackDispatcher 7) and shown on a card (UiActionTask 7); the button checks the number and
 * buys the product through the host screen (TransaksiClickListener 3).
 */
public class ActivityHolder extends TransaksiNomorFragment {
    public TransaksiFragmentNomorSingleBinding binding;
    /** The destination field (the same view as tujuanLayout). */
    public TextInputLayout input;
    public ProductNumberListener activityRef;
    public KategoriMenuModel menuModel;
    public ProductModel product;
    public RequestQueue dialog;
    public ShimmerFrameLayout requestTarget;
    public ImageView productImage;
    public TextView productName;
    public TextView descText;
    public TextView priceText;
    public TextView oldPriceText;
    public TextView discountBadge;
    public MaterialButton actionText;

    @Override
    public final void onAttach(Context context) {
        // Stored in the inherited context field that onCreateView later uses for styling and for
        // the request.
        this.context = context;
        super.onAttach(context);
        // Only a host implementing ProductNumberListener is kept; any other host leaves
        // activityRef null.
        if (context instanceof ProductNumberListener) {
            activityRef = (ProductNumberListener) context;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The menu is read only when the arguments bundle exists and has a "menu" key; menuModel
        // then refers to the same object.
        if (this.o != null && this.o.containsKey("menu")) {
            menu = this.o.getParcelable("menu");
            menuModel = menu;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        binding = DataBindingUtil.inflate(inflater, R.layout.transaksi_fragment_nomor_single, container, false);
        view = binding.getRoot();
        binding.setLifecycleOwner(getViewLifecycleOwner());

        tujuanLayout = view.findViewById(R.id.tujuan_et);
        // input and tujuanLayout point at one view, so code reading either field sees the same
        // destination field.
        input = tujuanLayout;
        requestTarget = view.findViewById(R.id.shimmer);
        productImage = view.findViewById(R.id.imageView);
        productName = view.findViewById(R.id.textNama);
        priceText = view.findViewById(R.id.textHarga);
        oldPriceText = view.findViewById(R.id.textKode);
        discountBadge = view.findViewById(R.id.textStatus);
        descText = view.findViewById(R.id.textKeterangan);
        actionText = view.findViewById(R.id.submitButton);

        AppUtils.styleTextInputLayout(context, tujuanLayout);
        TujuanFieldHelper.applyMenu(menu, tujuanLayout);
        // requireNonNull throws if the layout has no EditText, and the cast expects it to be a
        // TujuanTransaksiEditText.
        TujuanFieldHelper.attach((TujuanTransaksiEditText) Objects.requireNonNull(tujuanLayout.getEditText()));
        // The placeholder animation starts before the product request goes out.
        requestTarget.startShimmer();
        actionText.setOnClickListener(new TransaksiClickListener(3, this));

        // dialog is the container's shared alertDialogHelper, typed as a RequestQueue and passed
        // to the request.
        dialog = AppContainer.getInstance(context).alertDialogHelper;
        // Request 15 asks for the menu's product; its reply goes to CallbackDispatcher 7 with this
        // fragment.
        new ApiRequest(15, dialog, new CallbackDispatcher(7, this), context, menu.getProduk());

        // These base-class setup calls come after tujuanLayout is bound, since they configure the
        // destination field.
        setupContactButton();
        setupSuggestions();
        setTujuanHint();
        setupScanButton();
        return view;
    }
}
