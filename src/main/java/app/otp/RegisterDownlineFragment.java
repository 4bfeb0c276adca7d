/*
 * Fragment holding the downline registration form: four text inputs, three spinners, and submit
 * and cancel buttons. Attaching requires a host that implements PaymentMethodHolder, which the
 * submit handler later uses to send the registration; any other host makes onAttach throw.
 * Creating the view styles the controls and at once requests the first location list, which
 * LocationResponseListener then posts to the UI thread.
 */
package app.otp;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.android.volley.RequestQueue;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.utils.AppUtils;

import core.AppContainer;
import api.ApiRequest;

public class RegisterDownlineFragment extends Fragment {
    public Context appContext;
    public PaymentMethodHolder registerListener;

    /**
     * Request queue taken from AppContainer in onCreateView and used for the location request.
     */
    public RequestQueue alertDialog;
    public TextInputLayout nameLayout, addressLayout, markupLayout, phoneLayout;
    public Spinner provinceSpinner, citySpinner, districtSpinner;
    public MaterialButton submitButton, cancelButton;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.appContext = context;
        // Fails fast on other hosts, so registerListener is non-null from attach until detach.
        if (context instanceof PaymentMethodHolder) {
            this.registerListener = (PaymentMethodHolder) context;
        } else {
            throw new RuntimeException(context.toString() + "Doesn't implement NomorFragmentListener");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        View view = inflater.inflate(2131558552, container, false);
        nameLayout = view.findViewById(R.id.etNameLayout);
        addressLayout = view.findViewById(R.id.etAddressLayout);
        markupLayout = view.findViewById(R.id.etMarkupLayout);
        phoneLayout = view.findViewById(R.id.etPhoneLayout);
        provinceSpinner = view.findViewById(R.id.spinnerProvince);
        citySpinner = view.findViewById(R.id.spinnerCity);
        districtSpinner = view.findViewById(R.id.spinnerDistrict);
        submitButton = view.findViewById(R.id.btnSubmit);
        cancelButton = view.findViewById(R.id.btnCancel);
        alertDialog = AppContainer.from(appContext).alertDialog;

        AppUtils.styleButton(appContext, submitButton);
        AppUtils.styleTextInputLayouts(appContext, new TextInputLayout[]{nameLayout, addressLayout, markupLayout, phoneLayout});
        cancelButton.setTextColor(Color.parseColor(AppUtils.getPrimaryColorHex(appContext)));
        // Sent during view creation, so the list starts loading as soon as the form appears;
        // action 0 sends the response to the listener's first branch.
        new ApiRequest(appContext, alertDialog, new LocationResponseListener(this, 0), 18);

        submitButton.setOnClickListener(new RegisterDownlineClickListener(this, 0));
        cancelButton.setOnClickListener(new RegisterDownlineClickListener(this, 1));

        return view;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared on detach so the fragment no longer holds the host.
        registerListener = null;
    }
}
