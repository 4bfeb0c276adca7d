/*
 * Shows a bank virtual-account payment. onCreate reads the PaymentDetailModel argument, and
 * onCreateView casts its detail to StandardBankDetailModel and fills the logo, bank name, account
 * number, status and totals. It inflates the same layout resource as PermataFragment, and its copy
 * button sends clicks to OnClickDispatcher with code 18 and this fragment.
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

import com.bumptech.glide.Glide;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;
import com.m23.qitakomgrosir.models.objects.paymentdetails.StandardBankDetailModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

public class StandardBankFragment extends Fragment {

    public Context context;
    public PaymentDetailModel paymentDetail;
    public StandardBankDetailModel standardBankDetail;

    public ImageView logoView, copyVaButton;
    public TextView statusView, vaView, totalView, vaHeaderView, totalHeaderView, bankView;

    @Override
    public final void onAttach(Context context) {
        // Stored for formatPrice and getStringByName in onCreateView, which runs after attach.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // The "payment" argument must be present, since onCreateView reads paymentDetail.
        if (bundle != null) paymentDetail = bundle.getParcelable("payment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558543, container, false);

        // views
        logoView = view.findViewById(R.id.logo_view);
        vaHeaderView = view.findViewById(R.id.va_header_view);
        totalHeaderView = view.findViewById(R.id.total_header_view);
        bankView = view.findViewById(R.id.method_name_view);
        vaView = view.findViewById(R.id.va_view);
        statusView = view.findViewById(R.id.status_view);
        totalView = view.findViewById(R.id.total_view);

        copyVaButton = view.findViewById(R.id.copy_va_button);

        // set values
        standardBankDetail = (StandardBankDetailModel) paymentDetail.getDetail();
        // The account number appears in the header via String.valueOf and again in vaView.
        vaHeaderView.setText(String.valueOf(standardBankDetail.getVa()));
        // The header total is a string resource followed by the formatted price, while totalView
        // shows the price alone.
        totalHeaderView.setText(getString(2131952058) + AppUtils.formatPrice(context, paymentDetail.getTotal()));
        Glide.with(view).load(paymentDetail.getMethod().getLogo()).into(logoView);
        // The bank value is turned into display text by a by-name string lookup.
        bankView.setText(Tools.getStringByName(context, standardBankDetail.getBank()));
        vaView.setText(standardBankDetail.getVa());
        statusView.setText(Tools.getStringByName(context, paymentDetail.getStatus()));
        totalView.setText(AppUtils.formatPrice(context, paymentDetail.getTotal()));

        // actions
        copyVaButton.setOnClickListener(new OnClickDispatcher(18, this));

        return view;
    }
}
