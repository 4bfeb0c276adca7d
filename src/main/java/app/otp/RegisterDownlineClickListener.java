/*
 * Handles the downline registration form's two buttons. Action 0 checks that name and address have
 * at least 4 characters and phone at least 10, marking every failing field. Only when all three
 * pass does it read the three spinner selections and send a "registerDownline" command with seven
 * parameters through the host activity's request queue. Any other action finishes the host
 * activity.
 */
package app.otp;

import android.app.Activity;
import android.view.View;

import app.callback.SubmitCallback;
import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.activity.RegisterDownlineActivity;
import com.m23.qitakomgrosir.models.objects.DistrikModel;
import com.m23.qitakomgrosir.models.objects.KotaModel;
import com.m23.qitakomgrosir.models.objects.ProvinsiModel;

import helpers.EditTextHelper;
import api.BaseRequest;
import api.LoginRequestState;
import app.ui.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class RegisterDownlineClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Supplies the input layouts, spinners and host reference, so its view must exist when a click
     * arrives.
     */
    public final RegisterDownlineFragment fragment;

    public RegisterDownlineClickListener(RegisterDownlineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                RegisterDownlineFragment registerFragment = this.fragment;
                ArrayList<String> list = new ArrayList<>();

                // The null check only guards getText; each too-short field gets its error set and
                // adds to the list, so several errors can show at once.
                if (registerFragment.nameLayout.getEditText().getText() != null && EditTextHelper.textLength(registerFragment.nameLayout) < 4) {
                    registerFragment.nameLayout.setError("Nama minimal 4 karakter");
                    list.add("Nama minimal 4 karakter");
                }

                if (registerFragment.addressLayout.getEditText().getText() != null && EditTextHelper.textLength(registerFragment.addressLayout) < 4) {
                    registerFragment.addressLayout.setError("Alamat minimal 4 karakter");
                    list.add("Alamat minimal 4 karakter");
                }

                if (registerFragment.phoneLayout.getEditText().getText() != null && EditTextHelper.textLength(registerFragment.phoneLayout) < 10) {
                    registerFragment.phoneLayout.setError("Nomor minimal 10 digit");
                    list.add("Nomor minimal 10 digit");
                }

                // An empty list means every check passed; otherwise nothing is sent and the field
                // errors stay as the only feedback.
                if (list.size() == 0) {
                    // Validation ok.  time to make post
                    ProvinsiModel provinsi = (ProvinsiModel)registerFragment.provinceSpinner.getSelectedItem();
                    KotaModel kota = (KotaModel)registerFragment.citySpinner.getSelectedItem();
                    DistrikModel distrik = (DistrikModel)registerFragment.districtSpinner.getSelectedItem();

                    PaymentMethodHolder pmh = registerFragment.registerListener;
                    String nama = String.valueOf(registerFragment.nameLayout.getEditText().getText());
                    String alamat = String.valueOf(registerFragment.addressLayout.getEditText().getText());
                    String nomor = String.valueOf(registerFragment.phoneLayout.getEditText().getText());
                    String markup = String.valueOf(registerFragment.markupLayout.getEditText().getText());
                    // A spinner with no selection yields null and is sent as "0"; for example,
                    // with no district chosen the map gets distrik=0.
                    String provinceId = provinsi == null ? "0" : provinsi.getId();
                    String cityId = kota == null ? "0" : kota.getId();
                    String districtId = (distrik == null) ? "0" : distrik.getId();

                    // The attached holder must actually be a RegisterDownlineActivity, or this
                    // cast throws ClassCastException.
                    RegisterDownlineActivity rda = (RegisterDownlineActivity) pmh;
                    DialogHelper listener = new DialogHelper(rda, 2131231026, "", "");
                    RequestQueue session = rda.session;
                    SubmitCallback registerCallback = new SubmitCallback(rda, 18, listener);
                    BaseRequest request = new LoginRequestState(rda);
                    // buildParams seeds the map with nomor and nama; the five puts below bring it
                    // to seven keys.
                    HashMap<String, String> map = EditTextHelper.buildParams("nomor", nomor, "nama", nama);
                    map.put("alamat", alamat);
                    map.put("markup", markup);
                    map.put("provinsi", provinceId);
                    map.put("kota", cityId);
                    map.put("distrik", districtId);

                    request.enabled = Boolean.TRUE;
                    request.sendCommand("registerDownline", map, session, registerCallback);
                }
                break;
            }
            // Any non-zero action closes the host, which requires appContext to be an Activity.
            default: {
                ((Activity)fragment.appContext).finish();
                break;
            }
        }
    }
}
