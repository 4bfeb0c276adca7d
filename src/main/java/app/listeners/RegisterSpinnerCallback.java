/*
 * Network reply handler that fills the registration screen's location spinners. Mode 0 parses the
 * reply as ListDataResponse type 17 and posts the adapter with AdapterUpdateRunnable mode 15. Any
 * other mode parses type 1 and posts it with mode 17. A null list changes nothing, and a parse
 * failure is logged and shown in an alert.
 */
package app.listeners;

import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.alert.AlertDialogHelper;
import callbacks.ResponseListener;
import app.dispatch2.AdapterUpdateRunnable;

import org.json.JSONObject;

public final class RegisterSpinnerCallback implements ResponseListener {
   public final int mode;
   public final RegisterActivity activity;

   public RegisterSpinnerCallback(RegisterActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final Boolean onErrorResponse(VolleyError error) {
      // Every mode returns false for a network error and shows nothing.
      switch(this.mode) {
      case 0:
      default:
         return Boolean.valueOf(false);
      }
   }

   @Override
   public final void onResponse(JSONObject response) {
      switch(this.mode) {
      case 0: {
         RegisterActivity activity = this.activity;
         try {
            ListDataResponse data = new ListDataResponse(response, activity, 17);
            if(data.list != null) {
               // Each item uses one row layout, and the platform's standard dropdown row is used
               // for the open list.
               ArrayAdapter adapter = new ArrayAdapter(activity, 2131558698, data.list);
               adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
               activity.runOnUiThread(new AdapterUpdateRunnable(this, 15, adapter));
            }
         } catch (Exception e) {
            AppUtils.reportErrorLog(activity, "RegisterActivity GetProvinsiRequest()", e);
            new AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), activity.getString(2131951812));
         }
         return;
      }
      default: {
         RegisterActivity activity = this.activity;
         try {
            // Type 1 here, against type 17 in mode 0, chooses how ListDataResponse parses the
            // list.
            ListDataResponse data = new ListDataResponse(response, activity, 1);
            if(data.list != null) {
               ArrayAdapter adapter = new ArrayAdapter(activity, 2131558698, data.list);
               adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
               activity.runOnUiThread(new AdapterUpdateRunnable(this, 17, adapter));
            }
         } catch (Exception e) {
            AppUtils.reportErrorLog(activity, "RegisterActivity GetDistrikRequest()", e);
            new AlertDialogHelper(activity, 2131230849, activity.getString(2131952171), activity.getString(2131951803));
         }
         return;
      }
      }
   }
}
