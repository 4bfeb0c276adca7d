/*
 * Serves the receipt screen's toolbar and the reply to its receipt request. The reload item builds
 * an AlertDialogHelper from two string resources plus this handler wrapped in AppContainer(7,
 * this), and shows it on the UI thread. The print item opens PrintSettingsFragment over the
 * screen. onSuccess parses the reply into a StrukModel and stores it in the activity's struk
 * field, which the printer chooser checks before printing. It then posts DeferredTask(4, this) to
 * the UI thread.
 */
package app.listeners;

import android.view.MenuItem;

import app.alert.AlertDialogHelper;
import app.bridge.MenuItemClickListener;
import app.callback.ActionDispatcher;
import core.AppContainer;
import app.crash.CrashReporter;
import callbacks.ResponseListener;
import json.JsonMapper;
import app.otp.PrintSettingsFragment;
import app.tasks.UiActionTask;
import app.ui.DeferredTask;
import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import androidx.fragment.app.FragmentTransaction;

public final class ReceiptActionHandler implements MenuItemClickListener, ResponseListener {
    public final CetakActivity activity;

    public ReceiptActionHandler(CetakActivity cetakActivity) {
        this.activity = cetakActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        CetakActivity cetakActivity = this.activity;
        if (itemId == R.id.menu_reload) {
            String title = cetakActivity.getString(2131951651);
            String message = cetakActivity.getString(2131951653);
            AppContainer appContainer = new AppContainer(7, this);
            AlertDialogHelper alertDialogHelper = new AlertDialogHelper();
            alertDialogHelper.context = cetakActivity;
            alertDialogHelper.arg2 = message;
            alertDialogHelper.appContainer = appContainer;
            alertDialogHelper.arg1 = title;
            // A destroyed activity gets no dialog, but the item still counts as handled.
            if (cetakActivity.isDestroyed()) {
                return true;
            }
            cetakActivity.runOnUiThread(new UiActionTask(21, alertDialogHelper));
            return true;
        }
        if (itemId == R.id.menu_cetak) {
            ActionDispatcher actionDispatcher = new ActionDispatcher(8, this);
            PrintSettingsFragment printSettingsFragment = new PrintSettingsFragment();
            printSettingsFragment.activityRef = actionDispatcher;
            androidx.fragment.app.FragmentManager fragmentManager = cetakActivity.getSupportFragmentManager();
            // getClass() is called only to fail fast with a NullPointerException when there is no
            // fragment manager.
            fragmentManager.getClass();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // The fragment is added over android.R.id.content so it covers the whole screen. It is
            // placed on the back stack as "cetak" so Back removes it.
            transaction.add(android.R.id.content, printSettingsFragment, null);
            transaction.addToBackStack("cetak");
            transaction.commit();
            return true;
        }
        // Any other item returns false so it can be handled elsewhere.
        return false;
    }

    @Override
    public final Boolean shouldRetry(VolleyError volleyError) {
        // A failed receipt request is never retried.
        return Boolean.FALSE;
    }

    @Override
    public final void onSuccess(JSONObject jSONObject) {
        CetakActivity cetakActivity = this.activity;
        try {
            ObjectDataResponse objectDataResponse = new ObjectDataResponse(jSONObject, cetakActivity);
            if (((Boolean) objectDataResponse.success).booleanValue()) {
                // data is mapped only on success. A reply without a "data" object throws
                // JSONException, which the catch below handles.
                objectDataResponse.data = (com.m23.qitakomgrosir.models.objects.StrukModel) new JsonMapper().fromJson(com.m23.qitakomgrosir.models.objects.StrukModel.class, ((JSONObject) objectDataResponse.body).getJSONObject("data").toString());
            }
            if (((Boolean) objectDataResponse.success).booleanValue()) {
                cetakActivity.struk = (com.m23.qitakomgrosir.models.objects.StrukModel) objectDataResponse.data;
                // struk is assigned on this thread before DeferredTask(4, this) is queued to the
                // UI thread.
                cetakActivity.runOnUiThread(new DeferredTask(4, this));
                return;
            }
            // A failed reply shows the server's message, with ActionDispatcher(9, this) attached
            // to the dialog.
            new AlertDialogHelper(cetakActivity, 2131230849, cetakActivity.getString(2131951799), (String) objectDataResponse.message, new ActionDispatcher(9, this));
        } catch (Exception e) {
            CrashReporter.getInstance().recordException(e);
            AppUtils.reportErrorLog(cetakActivity, "CetakActivity getStrukRequest()", e);
            new AlertDialogHelper(cetakActivity, 2131230849, cetakActivity.getString(2131952171), cetakActivity.getString(2131951801));
        }
    }
}
