/*
 * Second multi-role handler for the home fragment, covering the settings, running-text and
 * category-list replies, category and menu selection, the page-index observer and the
 * pull-to-refresh reload. The kind set at construction picks the branch: 0 handles settings, 1 the
 * running text, 2 is the category adapter's selection listener, 3 observes the view model's
 * itemCount, 4 is the refresh listener, and 5 reaches the default branch for the category list.
 * Replies write into the fragment's shared fields and post their view work to the main thread.
 */
package app.otp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.activity.KategoriMenuActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;
import com.m23.qitakomgrosir.models.responses.AppConfigResponse;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.HomeSectionAdapter;
import app.adapter.KategoriSelectListener;
import app.crash.CrashReporter;
import app.alert.AlertDialogHelper;
import app.dispatch2.AdapterUpdateRunnable;
import app.navigation.MenuNavigator;
import callbacks.ResponseListener;
import app.swipe.CountObserver;
import app.ui.DeferredTask;

import org.json.JSONObject;

public final class HomeSettingsHandler extends HomeRefreshCallback implements CountObserver, ResponseListener, KategoriSelectListener, Observer {
    // Selects which request or callback this handler serves.
    public final int kind;
    public final MainHomeFragment home;

    public HomeSettingsHandler(MainHomeFragment mainHomeFragment, int i) {
        super(mainHomeFragment);
        this.kind = i;
        this.home = mainHomeFragment;
    }

    @Override
    public void onKategoriSelected(KategoriModel kategori) {
        MainHomeFragment mainHomeFragment = this.home;
        // The chosen category travels to KategoriMenuActivity as the "kategori" extra, so
        // KategoriModel has to be a type an Intent extra accepts.
        Intent intent = new Intent(mainHomeFragment.context, (Class<?>) KategoriMenuActivity.class);
        intent.putExtra("kategori", kategori);
        mainHomeFragment.startActivity(intent);
    }

    @Override
    public void reloadAfterDelay() {
        // Reapplies the saved theme colors, reissues every home request, then posts DeferredTask
        // code 26 to the main thread 5000 ms later; each pull repeats all three steps.
        MainHomeFragment mainHomeFragment = this.home;
        mainHomeFragment.refreshSettings2();
        mainHomeFragment.loadHomeData();
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(26, this), 5000L);
    }

    @Override
    public void onMenuSelected(KategoriMenuModel kategoriMenu) {
        MenuNavigator.open(this.home.context, kategoriMenu);
    }

    @Override
    public void onChanged(Object obj) {
        Integer num = (Integer) obj;
        MainHomeFragment mainHomeFragment = this.home;
        // The value is used as a pager page, and nothing happens until the banner adapter exists;
        // the first value after that also attaches the pager if nothing has. For example, a value
        // of 2 with three banners shows the third banner. The value is unboxed, so a null would
        // throw.
        if (mainHomeFragment.bannerAdapter != null) {
            if (mainHomeFragment.viewPager.getAdapter() == null) {
                MainHomeFragment.setupTabLayout(mainHomeFragment);
            }
            mainHomeFragment.viewPager.setCurrentItem(num);
        }
    }

    @Override
    public Boolean onError(VolleyError volleyError) {
        // Kind 0, for settings, shows an alert and answers TRUE; kind 1, for the running text,
        // answers TRUE silently; every other kind answers FALSE.
        switch (this.kind) {
            case 0:
                new AlertDialogHelper(this.home.context, 2131230849, 2131952139, 2131951888);
                return Boolean.TRUE;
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
                    AppConfigResponse appConfigResponse = new AppConfigResponse(response, mainHomeFragment.context);
                    // Colors are saved and the update check runs only when the call succeeded and
                    // both colors are present, so a reply without colors also skips checkAppUpdate
                    // and leaves settings unset.
                    if (((Boolean) appConfigResponse.success).booleanValue() && appConfigResponse.primaryColor != null && appConfigResponse.secondaryColor != null) {
                        Context context = mainHomeFragment.context;
                        String primaryColor = appConfigResponse.primaryColor;
                        SharedPreferences.Editor edit = AppUtils.getAppPreferences(context).edit();
                        edit.putString(AppUtils.buildPrefKey(context, 2131952095), primaryColor);
                        // apply writes asynchronously; refreshSettings2 reads these keys again, so
                        // the new colors show on the next refresh rather than at once.
                        edit.apply();
                        Context context2 = mainHomeFragment.context;
                        String secondaryColor = appConfigResponse.secondaryColor;
                        SharedPreferences.Editor edit2 = AppUtils.getAppPreferences(context2).edit();
                        edit2.putString(AppUtils.buildPrefKey(context2, 2131952134), secondaryColor);
                        edit2.apply();
                        MainHomeFragment.checkAppUpdate(mainHomeFragment, appConfigResponse);
                    }
                    return;
                } catch (Exception e) {
                    AppUtils.reportErrorLog(mainHomeFragment.context, "MainhomeFragment GetSettingsRequest()", e);
                    new AlertDialogHelper(mainHomeFragment.context, 2131230849, 2131952171, 2131952115);
                    return;
                }
            case 1:
                MainHomeFragment mainHomeFragment2 = this.home;
                try {
                    ProtectedJsonResponse protectedJsonResponse = new ProtectedJsonResponse(response, mainHomeFragment2.context);
                    // As with the popup, a missing key is ignored and the response is still posted
                    // to the main thread with code 25, whatever payload holds.
                    try {
                        if (((Boolean) protectedJsonResponse.success).booleanValue()) {
                            protectedJsonResponse.payload = ((JSONObject) protectedJsonResponse.response).getJSONObject("data").getString("runningtext");
                        }
                    } catch (Exception ignored) {
                    }
                    ((Activity) mainHomeFragment2.context).runOnUiThread(new AdapterUpdateRunnable(this, 25, protectedJsonResponse));
                    return;
                } catch (Exception e2) {
                    // The raw exception message is shown to the user in a toast as well as being
                    // logged.
                    Toast.makeText(mainHomeFragment2.context, e2.getMessage(), Toast.LENGTH_SHORT).show();
                    AppUtils.reportErrorLog(mainHomeFragment2.context, "MainhomeFragment GetRunningTextRequest()", e2);
                    return;
                }
            default:
                MainHomeFragment mainHomeFragment3 = this.home;
                try {
                    // The category list is stored on the fragment and in categoryAdapter, whose
                    // loading flag is cleared before DeferredTask code 27 runs on the main thread;
                    // categories also feeds the adapter built on a later view creation.
                    ListDataResponse listDataResponse = new ListDataResponse(response, mainHomeFragment3.context, 4);
                    mainHomeFragment3.categories = listDataResponse.items;
                    HomeSectionAdapter homeSectionAdapter = mainHomeFragment3.categoryAdapter;
                    homeSectionAdapter.items = listDataResponse.items;
                    homeSectionAdapter.loading = Boolean.FALSE;
                    ((Activity) mainHomeFragment3.context).runOnUiThread(new DeferredTask(27, this));
                    return;
                } catch (Exception e3) {
                    CrashReporter.getInstance().record(e3);
                    AppUtils.reportErrorLog(mainHomeFragment3.context, "MainhomeFragment GetKategoriRequest()", e3);
                    new AlertDialogHelper(mainHomeFragment3.context, 2131230849, 2131952171, 2131952115);
                    return;
                }
        }
    }
}
