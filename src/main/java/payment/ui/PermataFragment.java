/*
 * Shows a bank payment by virtual account. onCreate reads the PaymentDetailModel argument, and
 * onCreateView casts its detail to PermataDetailModel and fills the logo, account number, status
 * and totals, with the method name set to a fixed literal rather than a looked-up one. It inflates
 * the same layout resource as StandardBankFragment.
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

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.PermataDetailModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;
import com.bumptech.glide.Glide;

public class PermataFragment extends Fragment {

    public Context context;
    public PaymentDetailModel paymentDetail;
    public PermataDetailModel permataDetail;

    public ImageView logoView, copyVaButton;
    public TextView statusView, vaView, totalView, vaHeaderView, totalHeaderView, methodNameView;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // onCreateView needs paymentDetail, so the "payment" argument must be supplied.
        if (bundle != null) paymentDetail = bundle.getParcelable("payment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558543, container, false);

        // views
        logoView = view.findViewById(R.id.logo_view);
        vaHeaderView = view.findViewById(R.id.va_header_view);
        totalHeaderView = view.findViewById(R.id.total_header_view);
        methodNameView = view.findViewById(R.id.method_name_view);
        vaView = view.findViewById(R.id.va_view);
        statusView = view.findViewById(R.id.status_view);
        totalView = view.findViewById(R.id.total_view);

        copyVaButton = view.findViewById(R.id.copy_va_button);

        // set values
        permataDetail = (PermataDetailModel) paymentDetail.getDetail();
        vaHeaderView.setText(String.valueOf(permataDetail.getVa()));
        // The header total is a string resource followed by the formatted price, while totalView
        // below shows the price alone; both use the context saved in onAttach.
        totalHeaderView.setText(getString(2131952058) + AppUtils.formatPrice(context, paymentDetail.getTotal()));
        Glide.with(view).load(paymentDetail.getMethod().getLogo()).into(logoView);
        // Fixed text here, whereas StandardBankFragment resolves the bank name from its detail
        // through getStringByName.
        methodNameView.setText("Permata");
        vaView.setText(permataDetail.getVa());
        statusView.setText(Tools.getStringByName(context, paymentDetail.getStatus()));
        // The copy button below passes code 16 and this fragment to OnClickDispatcher, which
        // handles the click.
        totalView.setText(AppUtils.formatPrice(context, paymentDetail.getTotal()));

        // actions
        copyVaButton.setOnClickListener(new OnClickDispatcher(16, this));

        return view;
    }
    
}
