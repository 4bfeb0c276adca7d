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
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

/**
 * First step of a bill payment: the menu's picture and name above the customer-number field.
 * The submit button checks the number (TransaksiClickListener 1) and hands it to the hosting
 * payment fragment, which runs the inquiry.
 */
public class DetailFragment extends InputFragment {
    /**
     * Set by a hosting payment fragment before attach. If it is still null, onAttach falls back to
     * the context when that is a PaymentMethodHolder.
     */
    public PaymentMethodHolder paymentListener;
    public ImageView imageView;
    public TextView titleView;
    public MaterialButton submitButton;
    public String title;
    public String imageUrl;
    public KategoriMenuModel menu;
    public Context context;

    /**
     * The keys "title", "imgurl" and "menu" must match the ones onCreate reads. The fragment is
     * rebuilt from these arguments, not from the fields.
     */
    public static DetailFragment newInstance(String title, String imageUrl, KategoriMenuModel menu) {
        DetailFragment fragment = new DetailFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("imgurl", imageUrl);
        args.putParcelable("menu", menu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // Hosted straight by a bill-payment screen (no payment fragment set a listener), the
        // screen itself takes the number.
        if (paymentListener == null && context instanceof PaymentMethodHolder) {
            paymentListener = (PaymentMethodHolder) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and onCreateView then skips the menu
        // setup.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            imageUrl = getArguments().getString("imgurl");
            menu = getArguments().getParcelable("menu");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_detail_input, container, false);
        imageView = view.findViewById(R.id.imageView);
        titleView = view.findViewById(R.id.titleText);
        input = view.findViewById(R.id.inputLayout);
        submitButton = view.findViewById(R.id.submitButton);

        titleView.setText(title);
        if (menu != null) {
            TujuanFieldHelper.applyMenu(menu, input);
            if (menu.getTombol_text() != null) {
                submitButton.setText(menu.getTombol_text());
            }
        }
        AppUtils.styleTextInputLayout(context, input);
        AppUtils.styleButton(context, submitButton);
        // The picture is the base URL plus the menu's relative path, like the other menu screens.
        Glide.with(view).load(new Tools().getbase() + imageUrl)
                .placeholder(R.drawable.baseline_image_24).error(R.drawable.baseline_image_24).into(imageView);
        // TransaksiClickListener 1 calls listener.onSubmit directly, so the listener is copied
        // only after onAttach has settled paymentListener.
        listener = paymentListener;
        submitButton.setOnClickListener(new TransaksiClickListener(1, this));
        return view;
    }
}
