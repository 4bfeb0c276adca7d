/*
 * Shows a store payment with a virtual account number. onCreate takes the PaymentDetailModel from
 * the arguments, and onCreateView casts its detail to NicepayStoreDetailModel and fills the logo,
 * bank, store code, account number, status and totals. onAttach must run first, since the context
 * it saves is used for price formatting and name lookups.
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
import com.m23.qitakomgrosir.models.objects.paymentdetails.NicepayStoreDetailModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

public class NicepayStoreFragment extends Fragment {

    public Context context;
    public PaymentDetailModel paymentDetail;
    public NicepayStoreDetailModel nicepayStoreDetail;

    public ImageView logoView, copyVaButton;
    public TextView statusView, vaView, totalView, vaHeaderView, totalHeaderView, bankView, storeCodeView;

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // onCreateView reads paymentDetail, so the "payment" argument must be supplied.
        if (bundle != null) paymentDetail = bundle.getParcelable("payment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558544, container, false);

        // views
        logoView = view.findViewById(R.id.logo_view);
        vaHeaderView = view.findViewById(R.id.va_header_view);
        totalHeaderView = view.findViewById(R.id.total_header_view);
        bankView = view.findViewById(R.id.method_name_view);
        storeCodeView = view.findViewById(R.id.store_code_view);
        vaView = view.findViewById(R.id.va_view);
        statusView = view.findViewById(R.id.status_view);
        totalView = view.findViewById(R.id.total_view);

        copyVaButton = view.findViewById(R.id.copy_va_button);

        // set values
        nicepayStoreDetail = (NicepayStoreDetailModel) paymentDetail.getDetail();
        // The account number shows both in the header, through String.valueOf, and in vaView
        // below.
        vaHeaderView.setText(String.valueOf(nicepayStoreDetail.getVa()));
        totalHeaderView.setText(getString(2131952058) + AppUtils.formatPrice(context, paymentDetail.getTotal()));

        Glide.with(view).load(paymentDetail.getMethod().getLogo()).into(logoView);
        // Bank and store code are raw values turned into display strings by getStringByName,
        // unlike the account number, which is shown as is.
        bankView.setText(Tools.getStringByName(context, nicepayStoreDetail.getBank()));
        storeCodeView.setText(Tools.getStringByName(context, nicepayStoreDetail.getStore_code()));
        vaView.setText(nicepayStoreDetail.getVa());
        statusView.setText(Tools.getStringByName(context, paymentDetail.getStatus()));
        // The body total is the formatted price alone, while the header copy adds a string
        // resource prefix. The copy button below hands clicks to OnClickDispatcher with code 19
        // and this fragment.
        totalView.setText(AppUtils.formatPrice(context, paymentDetail.getTotal()));

        // actions
        copyVaButton.setOnClickListener(new OnClickDispatcher(19, this));

        return view;
    }
}
