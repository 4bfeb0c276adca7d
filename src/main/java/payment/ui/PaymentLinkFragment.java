/*
 * Shows a payment made through a link. onCreate reads the PaymentDetailModel argument, and
 * onCreateView casts its detail to PaymentLinkModel, keeps it in paymentLinkDetail and styles the
 * pay button, whose clicks go to OnClickDispatcher with code 15 and this fragment.
 */
package payment.ui;

import app.adapter.OnClickDispatcher;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.PaymentLinkModel;
import com.m23.qitakomgrosir.utils.AppUtils;

public class PaymentLinkFragment extends Fragment {

    public Context context;

    public PaymentDetailModel paymentDetail;

    public PaymentLinkModel paymentLinkDetail;
    public MaterialButton payButton;

    @Override
    public final void onAttach(Context context) {
        // Saved for styleOutlineButton in onCreateView.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // onCreateView casts paymentDetail's detail, so the "payment" argument must be present.
        if (bundle != null) paymentDetail = bundle.getParcelable("payment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558541, container, false);

        // views
        ImageView logoView = view.findViewById(R.id.logo_view);
        TextView totalHeaderView = view.findViewById(R.id.total_header_view);
        payButton = view.findViewById(R.id.pay_button);

        // set values
        paymentLinkDetail = (PaymentLinkModel) paymentDetail.getDetail();

        // Styling uses the context saved in onAttach, so it depends on the fragment being attached
        // first.
        AppUtils.styleOutlineButton(context, payButton);

        // actions
        payButton.setOnClickListener(new OnClickDispatcher(15, this));

        return view;
    }
}
