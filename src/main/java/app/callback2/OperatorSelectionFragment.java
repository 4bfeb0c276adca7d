/*
 * Shows one bill product, picked from a search list, above a customer-number field and a submit
 * button. onAttach captures the host activity as ActivityRef. onCreate reads the arguments, and
 * onCreateView fills the views from them. The submit click goes to TransaksiClickListener action
 * 2, which checks the number and then, through ActivityRef, starts the inquiry on the host.
 */
package app.callback2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.utils.AppUtils;

/**
 * Product step of the bill search: the product picked in the search list (arguments "menu",
 * "operator" and, under "operators", the product) over the customer-number field. The button
 * checks the number and runs the inquiry through the host screen (TransaksiClickListener 2).
 */
public class OperatorSelectionFragment extends Fragment {
    public Context context;
    public KategoriMenuModel menu;
    public OperatorModel operator;
    public ProductModel product;
    public TextInputLayout input;
    public ImageView imageView;
    public TextView titleView;
    public MaterialButton submitButton;
    /** The search screen, which keeps the product and number for the inquiry and payment. */
    public NumberInputListener ActivityRef;

    /**
     * This runs before onCreateView, so context is already set when styling and image loading use
     * it; a host that is not a NumberInputListener leaves ActivityRef null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof NumberInputListener) {
            ActivityRef = (NumberInputListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menu = getArguments().getParcelable("menu");
            operator = getArguments().getParcelable("operator");
            // The product is stored under the key "operators", so whoever builds the arguments
            // must use that key for it.
            product = getArguments().getParcelable("operators");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_input, container, false);
        imageView = view.findViewById(R.id.imageView);
        titleView = view.findViewById(R.id.titleText);
        input = view.findViewById(R.id.inputLayout);
        submitButton = view.findViewById(R.id.submitButton);

        // Without a product, and likewise without a menu below, the title, hint and button keep
        // the text from the layout.
        if (product != null) {
            titleView.setText(product.getNamaproduk());
        }
        if (menu != null) {
            TujuanFieldHelper.applyMenu(menu, input);
            if (menu.getTombol_text() != null) {
                submitButton.setText(menu.getTombol_text());
            }
        }
        AppUtils.styleTextInputLayout(context, input);
        AppUtils.styleButton(context, submitButton);
        if (operator != null) {
            // String.valueOf turns a missing URL into the text "null", so Glide always gets a
            // string, and a failed load shows the same drawable as the placeholder.
            Glide.with(view).load(String.valueOf(operator.getOperatorurlimage()))
                    .placeholder(R.drawable.baseline_image_24).error(R.drawable.baseline_image_24).into(imageView);
        }
        submitButton.setOnClickListener(new TransaksiClickListener(2, this));
        return view;
    }
}
