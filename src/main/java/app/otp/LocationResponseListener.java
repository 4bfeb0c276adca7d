/*
 * Handles network responses that fill the location spinners of the downline registration form,
 * with the branch chosen by the action code given at construction. Action 0 parses the response as
 * list type 17 and posts an adapter to the UI thread under update code 26. Any other action parses
 * it as list type 1 and posts under code 28. A parse failure is logged, using the request name of
 * its branch, and shown as an alert. Network errors are answered with false and nothing else.
 */
package app.otp;

import android.app.Activity;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import app.alert.AlertDialogHelper;
import callbacks.ResponseListener;
import app.dispatch2.AdapterUpdateRunnable;

public final class LocationResponseListener implements ResponseListener {
    /**
     * Selects the branch in onResponse: 0 for the first list and any other value for the second;
     * RegisterDownlineFragment passes 0.
     */
    public final int action;
    public final RegisterDownlineFragment fragment;

    public LocationResponseListener(RegisterDownlineFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Boolean onError(VolleyError errorMessage) {
        // Every network error gets the same answer, and this method changes no spinner and shows
        // nothing.
        return Boolean.FALSE;
    }

    @Override
    public final void onResponse(JSONObject response) {
        switch (action) {
            case 0: {
                RegisterDownlineFragment registerFragment = this.fragment;
                try {
                    // Parsing may throw; the catch below turns any failure into a logged error
                    // plus an alert.
                    ListDataResponse listDataResponse = new ListDataResponse(response, registerFragment.appContext, 17);
                    // A null item list leaves the spinner as it was and shows no alert.
                    if (listDataResponse.items != null) {
                        ArrayAdapter provinceAdapter = new ArrayAdapter<>(registerFragment.appContext, 2131558698, listDataResponse.items);
                        // The post that follows casts appContext to Activity, so a non-Activity
                        // context throws ClassCastException, which lands in the same catch as a
                        // parse error.
                        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) registerFragment.appContext).runOnUiThread(new AdapterUpdateRunnable(this, 26, provinceAdapter));
                    }
                } catch (Exception ex) {
                    AppUtils.reportErrorLog(registerFragment.appContext, "RegisterDownlineFragment GetProvinsiRequest()", ex);
                    new AlertDialogHelper(registerFragment.appContext, 2131230849, 2131952171, 2131951812);
                }
                break;
            }
            default: {
                RegisterDownlineFragment registerFragment = this.fragment;
                try {
                    // Same flow as case 0, but with list type 1 and update code 28, so the adapter
                    // goes to a different target and failures are logged under a different request
                    // name.
                    ListDataResponse listDataResponse = new ListDataResponse(response, registerFragment.appContext, 1);
                    if (listDataResponse.items != null) {
                        ArrayAdapter districtAdapter = new ArrayAdapter<>(registerFragment.appContext, 2131558698, listDataResponse.items);
                        districtAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) registerFragment.appContext).runOnUiThread(new AdapterUpdateRunnable(this, 28, districtAdapter));
                    }
                } catch (Exception ex) {
                    AppUtils.reportErrorLog(registerFragment.appContext, "RegisterDownlineFragment GetDistrikRequest()", ex);
                    new AlertDialogHelper(registerFragment.appContext, 2131230849, 2131952171, 2131951803);
                }
                break;
            }
        }
    }
}
