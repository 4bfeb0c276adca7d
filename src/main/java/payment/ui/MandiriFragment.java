/*
 * Shows the details of one bill-key payment. onAttach keeps the context, onCreate reads a
 * PaymentDetailModel from the "payment" argument, and onCreateView casts its detail, fills the
 * header and body fields and wires two copy buttons. mandiriDetail and context stay on the
 * fragment because CopyClickListener reads them back when clicked, so those clicks rely on
 * onAttach and onCreateView having run.
 */
package payment.ui;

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
import com.m23.qitakomgrosir.models.objects.paymentdetails.MandiriDetailModel;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

public class MandiriFragment extends Fragment {

    public PaymentDetailModel paymentDetail;
    public MandiriDetailModel mandiriDetail;
    public Context context;

    public ImageView logoView, copyBillButton, copyCodeButton;
    public TextView statusView, totalView, billKeyHeaderView, billKeyView, totalHeaderView, billerCodeView, billerCodeHeaderView;

    @Override
    public final void onAttach(Context context) {
        // Stored before super so formatPrice, getStringByName and the copy listeners can use it
        // later.
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // onCreateView reads paymentDetail, so callers must supply the "payment" parcelable.
        if (bundle != null) paymentDetail = bundle.getParcelable("payment");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558540, container, false);

        // views
        logoView = view.findViewById(R.id.logo_view);
        billKeyHeaderView = view.findViewById(R.id.bill_key_header_view);
        billerCodeHeaderView = view.findViewById(R.id.biller_code_header_view);
        totalHeaderView = view.findViewById(R.id.total_header_view);
        TextView methodNameView = view.findViewById(R.id.method_name_view);
        billerCodeView = view.findViewById(R.id.biller_code_view);
        billKeyView = view.findViewById(R.id.bill_key_view);
        statusView = view.findViewById(R.id.status_view);
        totalView = view.findViewById(R.id.total_view);

        copyCodeButton = view.findViewById(R.id.copy_code_button);
        copyBillButton = view.findViewById(R.id.copy_bill_button);

        // set values
        mandiriDetail = (MandiriDetailModel) paymentDetail.getDetail();
        // The bill key and biller code each appear twice, once in the header and once in the body.
        billKeyHeaderView.setText(String.valueOf(mandiriDetail.getBill_key()));
        billerCodeHeaderView.setText(String.valueOf(mandiriDetail.getBiller_code()));
        // The header total is a string resource with the formatted price appended, while totalView
        // below shows the price alone.
        totalHeaderView.setText(getString(2131952058) + AppUtils.formatPrice(context, paymentDetail.getTotal()));
        Glide.with(view).load(paymentDetail.getMethod().getLogo()).into(logoView);
        billKeyView.setText(mandiriDetail.getBill_key());
        billerCodeView.setText(mandiriDetail.getBiller_code());
        // Status is turned into display text by a by-name string lookup on the raw status value.
        statusView.setText(Tools.getStringByName(context, paymentDetail.getStatus()));
        totalView.setText(AppUtils.formatPrice(context, paymentDetail.getTotal()));

        // actions
        copyBillButton.setOnClickListener(new CopyClickListener(this, 0));
        // Action 0 copies the bill key and action 1 copies the biller code, matching the two
        // buttons.
        copyCodeButton.setOnClickListener(new CopyClickListener(this, 1));

        return view;
    }

}
