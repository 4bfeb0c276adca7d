/*
 * Callback bundle for the product management screen. It reloads the products when a child activity
 * returns success, and it starts a PendingDialogTask with ModeCallback mode 6 when a category is
 * picked. It also turns a JSON list reply into the contents of the screen's product adapter. If
 * parsing fails, the error is logged and reported and an alert is shown.
 */
package app.listeners;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.activity.KasirManageProdukActivity;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.KasirListModel;
import app.adapter.PaymentMethodHost;
import app.alert.AlertDialogHelper;
import app.crash.CrashReporter;
import callbacks.ResponseListener;
import app.ui.DeferredTask;
import app.ui.dialog.PendingDialogTask;

import java.util.ArrayList;

import org.json.JSONObject;

public final class KasirProdukCallback implements ActivityResultCallback, ResponseListener, PaymentMethodHost {
   public final KasirManageProdukActivity activity;

   public KasirProdukCallback(KasirManageProdukActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onActivityResult(Object result) {
      // -1 is Activity.RESULT_OK; a cancelled or any other result leaves the list as it is.
      if(((ActivityResult)result).getResultCode() == -1) {
         int flag = KasirManageProdukActivity.DEFAULT_FLAG;
         this.activity.loadProducts();
      }

   }

   @Override
   public final void onKategoriSelected(PosKategoriModel kategori) {
      PendingDialogTask task = new PendingDialogTask(false, this.activity, kategori, new ModeCallback(6, this));
      task.runOnUiThread();
   }

   @Override
   public Boolean onErrorResponse(VolleyError error) {
      // Every network error gets false, and nothing else is done with it.
      return Boolean.valueOf(false);
   }

   @Override
   public void onResponse(JSONObject response) {
      KasirManageProdukActivity activity = this.activity;
      try {
         ArrayList kategoriList = new ListDataResponse(response, activity, 14).list;
         KasirListModel listModel = activity.productAdapter;
         // The reply is parsed as ListDataResponse type 14. The items are replaced and loading is
         // cleared before DeferredTask mode 15 is posted, so the UI task runs against the new
         // list.
         listModel.items = kategoriList;
         listModel.loading = Boolean.FALSE;
         activity.runOnUiThread(new DeferredTask(15, this));
      } catch (Exception e) {
         CrashReporter.getInstance().logException(e);
         AppUtils.reportErrorLog(activity, "EditProdukActivity GetKategoriRequest()", e);
         new AlertDialogHelper(activity, 2131230849, 2131952171, 2131952115);
      }
   }
}
