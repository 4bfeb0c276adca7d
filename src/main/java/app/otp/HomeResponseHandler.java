/*
 * Receives results for the home fragment and writes them straight into that fragment's public
 * fields: request responses, request errors, changes of the observed user, and the update-link
 * fallback. One class serves several roles, and the kind fixed at construction picks the branch: 0
 * handles the banner list, 1 the popup, 3 observes the user, and 4 and 5 reach the default
 * response branch that builds or refills the banner pager adapter. Work that touches views is
 * posted with runOnUiThread, which relies on the fragment's context being an Activity.
 */
package app.otp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.objects.UserModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.m23.qitakomgrosir.utils.Tools;

import app.adapter.HomeSectionAdapter;
import app.crash.CrashReporter;
import app.dispatch2.AdapterUpdateRunnable;
import app.network.ErrorListener;
import callbacks.ResponseListener;
import app.popup.PopupDialog;

import java.util.ArrayList;

import org.json.JSONObject;

public final class HomeResponseHandler implements ResponseListener, ErrorListener, Observer {
    // Selects which request or callback this handler serves.
    public final int kind;
    /**
     * The fragment whose fields this handler reads and writes; every other handler the fragment
     * creates shares it.
     */
    public final MainHomeFragment home;

    public HomeResponseHandler(MainHomeFragment mainHomeFragment, int i) {
        this.kind = i;
        this.home = mainHomeFragment;
    }

    @Override
    public void fallbackToCustomUpdate2() {
        // Opens settings.linkUpdate in whatever app handles a view intent, relying on
        // checkAppUpdate having stored settings first. If no app can handle the link, the failure
        // is recorded, logged and shown as a short toast instead of crashing the screen.
        MainHomeFragment mainHomeFragment = this.home;
        try {
            mainHomeFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainHomeFragment.settings.linkUpdate)));
        } catch (ActivityNotFoundException e) {
            CrashReporter.getInstance().record(e);
            AppUtils.reportErrorLog(mainHomeFragment.context, "MainHomeFragment fallbackToCustomUpdate()", e);
            Toast.makeText(mainHomeFragment.context, 2131952033, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onChanged(Object obj) {
        UserModel userModel = (UserModel) obj;
        MainHomeFragment mainHomeFragment = this.home;
        // A non-null user hides the login card and shows the user card; a null user does the
        // reverse.
        if (userModel != null) {
            mainHomeFragment.loginCard.setVisibility(View.GONE);
            mainHomeFragment.userCard.setVisibility(View.VISIBLE);
        } else {
            mainHomeFragment.userCard.setVisibility(View.GONE);
            mainHomeFragment.loginCard.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        // Only the popup handler, kind 1, answers TRUE; the banner handler and all other kinds
        // answer FALSE.
        switch (this.kind) {
            case 0:
                return Boolean.FALSE;
            case 1:
                return Boolean.TRUE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        switch (this.kind) {
            case 0:
                MainHomeFragment mainHomeFragment = this.home;
                try {
                    ListDataResponse listDataResponse = new ListDataResponse(response, mainHomeFragment.context, 0);
                    // If bannerAdapter is still null when this reply arrives, the assignment
                    // throws and the catch below only logs it; the default branch is the one that
                    // creates that adapter.
                    mainHomeFragment.bannerAdapter.items = listDataResponse.items;
                    ((Activity) mainHomeFragment.context).runOnUiThread(new AdapterUpdateRunnable(this, 24, listDataResponse));
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().record(e);
                    AppUtils.reportErrorLog(mainHomeFragment.context, "MainhomeFragment GetBannersRequest()", e);
                    return;
                }
            case 1:
                MainHomeFragment mainHomeFragment2 = this.home;
                try {
                    ProtectedJsonResponse protectedJsonResponse = new ProtectedJsonResponse(response, mainHomeFragment2.context);
                    try {
                        // A missing data object or popup key is ignored here, so the check below
                        // works on whatever payload already holds.
                        if (((Boolean) protectedJsonResponse.success).booleanValue()) {
                            protectedJsonResponse.payload = ((JSONObject) protectedJsonResponse.response).getJSONObject("data").getString("popup");
                        }
                    } catch (Exception ignored) {
                    }
                    if (((Boolean) protectedJsonResponse.success).booleanValue()) {
                        String popup = protectedJsonResponse.payload;
                        // The dialog is built only for non-empty text, and the literal text "null"
                        // is also treated as no popup.
                        if (popup != null && !popup.equals("") && !protectedJsonResponse.payload.equals("null")) {
                            new PopupDialog(mainHomeFragment2.context, protectedJsonResponse.payload);
                        }
                    }
                    return;
                } catch (Exception e2) {
                    CrashReporter.getInstance().record(e2);
                    AppUtils.reportErrorLog(mainHomeFragment2.context, "MainhomeFragment GetPopupRequest()", e2);
                    return;
                }
            default:
                MainHomeFragment mainHomeFragment3 = this.home;
                try {
                    ListDataResponse listDataResponse2 = new ListDataResponse(response, mainHomeFragment3.context, 0);
                    // The item count is stored on the view model before the adapter is touched, so
                    // it stays set even if the adapter work below fails.
                    mainHomeFragment3.viewModel.categoryCount = listDataResponse2.items.size();
                    HomeSectionAdapter homeSectionAdapter = mainHomeFragment3.bannerAdapter;
                    // An existing adapter only takes the new items and is told of the change on
                    // the main thread by HomeRunnable kind 0.
                    if (homeSectionAdapter != null) {
                        homeSectionAdapter.items = listDataResponse2.items;
                        ((Activity) mainHomeFragment3.context).runOnUiThread(new HomeRunnable(this, 0));
                        return;
                    }
                    Context context = mainHomeFragment3.context;
                    ArrayList items = listDataResponse2.items;
                    // Otherwise a new adapter is built and stored as bannerAdapter, and
                    // HomeRunnable kind 1 then attaches it to the pager and tabs through
                    // setupTabLayout.
                    HomeSectionAdapter homeSectionAdapter2 = new HomeSectionAdapter(1);
                    homeSectionAdapter2.loading = new Tools().getbase();
                    homeSectionAdapter2.extras = context;
                    homeSectionAdapter2.items = items;
                    mainHomeFragment3.bannerAdapter = homeSectionAdapter2;
                    ((Activity) mainHomeFragment3.context).runOnUiThread(new HomeRunnable(this, 1));
                    return;
                } catch (Exception e3) {
                    CrashReporter.getInstance().record(e3);
                    AppUtils.reportErrorLog(mainHomeFragment3.context, "MainHomeFragment GetBannersRequest()", e3);
                    return;
                }
        }
    }
}
