/*
 * Adapts a single stored object to several unrelated interfaces: RecyclerView layout measurement,
 * a package-name provider, a task continuation, analytics-to-crash breadcrumb forwarding,
 * Bluetooth paired-device listing, settings JSON parsing and bottom-navigation fragment switching.
 * The one mutable delegate field is shared by every method, and each method casts it to the type
 * it needs. An instance therefore works only for the methods matching the object it was built
 * with, and the wrong call throws ClassCastException. registerReceiver is the one method that
 * writes the field after construction, and logEvent depends on it having been called first.
 */
package app.bridge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;

import app.listeners.MultiCallbackHandler;
import app.otp.HomeFragment;
import app.otp.ProductListFragment;
import app.otp.TabsFragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import c5.ContextProvider;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import androidx.appcompat.view.menu.MenuBuilder;
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection;
import m3.AnalyticsEventListener;
import m3.VersionedSettingsTransform;
import n0.ChildViewAccessor;
import n3.StringProvider;
import o3.BreadcrumbEventReceiver;
import o3.BreadcrumbTask;
import o3.CrashController;
import o3.SessionData;
import u1.ActionListener;
import v3.SettingsModel;
import v3.SettingsTransform;

import java.util.Set;
import java.util.concurrent.Callable;

import org.json.JSONException;
import org.json.JSONObject;

public final class DelegatingAdapter implements ProductAdapterOwner, AnalyticsEventListener, StringProvider, ChildViewAccessor, Continuation, ActionListener, MenuBuilder.Callback {
    // Wrapped object; its type depends on which of the interfaces this instance serves.
    public Object delegate;

    @Override
    public int getItemCount() {
        // Reports the layout manager's currently attached child views, not the size of the
        // adapter's data set.
        return ((RecyclerView.LayoutManager) delegate).getChildCount();
    }

    @Override
    public View getChildAt(int i) {
        return ((RecyclerView.LayoutManager) delegate).getChildAt(i);
    }

    public DelegatingAdapter(Object obj) {
        // The object passed in fixes which group of methods can be used on this instance.
        delegate = obj;
    }

    @Override
    public int getAvailableSpace() {
        RecyclerView.LayoutManager childLayoutManager = (RecyclerView.LayoutManager) delegate;
        // Only the bottom padding is subtracted, so a height of 800 with bottom padding 16 gives
        // 784, whatever the top padding is.
        return childLayoutManager.getHeight() - childLayoutManager.getPaddingBottom();
    }

    @Override
    public Object get() {
        // The provider's result must be a Context. A null package name becomes an exception rather
        // than a returned null.
        String packageName = ((Context) ((ContextProvider) delegate).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Object then(Task taskInstance) throws Exception {
        // The finished task is ignored and the delegate Callable runs instead; anything it throws
        // propagates to the task chain.
        return ((Callable) delegate).call();
    }

    public DelegatingAdapter() {
        // Left null until registerReceiver supplies a receiver; until then logEvent drops every
        // event.
        delegate = null;
    }

    @Override
    public void registerReceiver(BreadcrumbEventReceiver breadcrumbEventReceiver) {
        // Replaces whatever the delegate held before, so this instance becomes a breadcrumb
        // forwarder from here on.
        this.delegate = breadcrumbEventReceiver;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    @Override
    public void logEvent(String str, Bundle bundle) {
        BreadcrumbEventReceiver breadcrumbEventReceiver = (BreadcrumbEventReceiver) this.delegate;
        // Without a registered receiver the event is silently discarded.
        if (breadcrumbEventReceiver != null) {
            try {
                // A breadcrumb reads like "$A$:{"name":"login","parameters":{"method":"email"}}",
                // though JSONObject does not fix key order.
                String str2 = "$A$:" + eventToJson(str, bundle);
                SessionData sessionData = breadcrumbEventReceiver.session;
                // The timestamp is relative to the session start; a start of 1000 and a current
                // time of 1500 give 500.
                long currentTimeMillis = System.currentTimeMillis() - sessionData.startTime;
                CrashController crashController = sessionData.controller;
                // Recording runs on the crash controller's executor, not on the caller's thread.
                crashController.executor.execute(new BreadcrumbTask(crashController, currentTimeMillis, str2));
            } catch (JSONException unused) {
                Log.w("FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    public BluetoothConnection[] getPairedDevices() {
        BluetoothAdapter bluetoothAdapter = (BluetoothAdapter) delegate;
        // A missing adapter and a disabled adapter both yield null rather than an empty array.
        if (bluetoothAdapter == null) {
            return null;
        }
        if (!bluetoothAdapter.isEnabled()) {
            return null;
        }
        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        // The array is sized to the bonded set, so a set with no devices returns an empty array,
        // not null.
        BluetoothConnection[] bluetoothDeviceInfoArr = new BluetoothConnection[bondedDevices.size()];
        if (bondedDevices.size() > 0) {
            int i = 0;
            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                BluetoothConnection bluetoothDeviceInfo = new BluetoothConnection();
                // Only the device is kept; name and address stay null and uuids stays an empty
                // byte array.
                bluetoothDeviceInfo.name = null;
                bluetoothDeviceInfo.uuids = new byte[0];
                bluetoothDeviceInfo.address = null;
                bluetoothDeviceInfo.device = bluetoothDevice;
                bluetoothDeviceInfoArr[i] = bluetoothDeviceInfo;
                i++;
            }
        }
        return bluetoothDeviceInfoArr;
    }

    public SettingsModel parseSettings(JSONObject jSONObject) throws JSONException {
        SettingsTransform defaultSettingsTransform;
        // getInt throws JSONException when "settings_version" is absent or not numeric, and that
        // exception reaches the caller.
        int i = jSONObject.getInt("settings_version");
        if (i == 3) {
            defaultSettingsTransform = new VersionedSettingsTransform(3);
        } else {
            Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
            // Any version other than 3, for example 2, is logged and falls back to this default
            // transform.
            defaultSettingsTransform = new ProductListAdapter();
        }
        // Whichever transform is chosen, the delegate must be a VersionedSettingsTransform, which
        // is passed along with the raw JSON.
        return defaultSettingsTransform.buildSettings((VersionedSettingsTransform) this.delegate, jSONObject);
    }

    @Override
    public int getDecoratedBottom(View view) {
        // The same layout params are read twice under two types; both refer to one
        // RecyclerView.LayoutParams object.
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutParams childLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Only the bottom inset is filled in; the other Rect sides stay 0.
        Rect rect = new Rect(0, 0, 0, ((RecyclerView.LayoutManager) delegate).getBottomDecorationHeight(view));
        // A view bottom of 200, a bottom decoration of 8 and a bottom margin of 4 give 212.
        return view.getBottom() + rect.bottom + layoutParams.bottomMargin;
    }

    @Override
    public int getDecoratedTop(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        RecyclerView.LayoutParams childLayoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        Rect rect = new Rect(0, ((RecyclerView.LayoutManager) delegate).getTopDecorationHeight(view), 0, 0);
        // A top of 100, a top decoration of 8 and a top margin of 4 give 88, the mirror of
        // getDecoratedBottom.
        return (view.getTop() - rect.top) - layoutParams.topMargin;
    }

    public static String eventToJson(String str, Bundle bundle) throws JSONException {
        JSONObject jSONObject = new JSONObject();
        JSONObject jSONObject2 = new JSONObject();
        // Each bundle value is put as-is, so nested values go through JSONObject.put's own
        // conversion.
        for (String str2 : bundle.keySet()) {
            Object obj = bundle.get(str2);
            jSONObject2.put(str2, obj);
        }
        // The parameters object is wrapped beside the event name, giving the two keys "name" and
        // "parameters".
        jSONObject.put("name", str);
        jSONObject.put("parameters", jSONObject2);
        return jSONObject.toString();
    }

    @Override
    public void onMenuModeChange(MenuBuilder menuBuilder) {
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        Fragment fragment = null;
        // The delegate must be a MultiCallbackHandler whose target is the MainActivity. When the
        // delegate is null, nothing happens and false is returned.
        Object navigationSelectionHolder = this.delegate;
        if (navigationSelectionHolder != null) {
            MainActivity mainActivity = (MainActivity) ((MultiCallbackHandler) navigationSelectionHolder).target;
            switch (menuItem.getItemId()) {
                case 2131361907:
                    // This tab needs a signed-in user; otherwise open the login screen instead.
                    if (mainActivity.viewModel.repository.getCurrentUser() == null) {
                        // The fragment stays null here, so control reaches the null check below
                        // and no transaction is made.
                        mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 3);
                        break;
                    }
                    HomeFragment homeFragment = mainActivity.homeTab;
                    fragment = homeFragment;
                    if (homeFragment == null) {
                        // The tab fragments are created on first selection and cached on the
                        // activity, so reselecting reuses the same instance.
                        mainActivity.homeTab = new HomeFragment();
                        fragment = mainActivity.homeTab;
                        break;
                    }
                    break;
                case 2131361908:
                    TabsFragment tabsFragment = mainActivity.tabsFragment;
                    fragment = tabsFragment;
                    if (tabsFragment == null) {
                        mainActivity.tabsFragment = new TabsFragment();
                        fragment = mainActivity.tabsFragment;
                        break;
                    }
                    break;
                case 2131361909:
                    // This item only reads the activity's field and never creates a fragment. If
                    // that field is null, no transaction is made.
                    fragment = mainActivity.homeFragment;
                    break;
                case 2131361910:
                    ProductListFragment productListFragment = mainActivity.productListFragment;
                    fragment = productListFragment;
                    if (productListFragment == null) {
                        mainActivity.productListFragment = new ProductListFragment();
                        fragment = mainActivity.productListFragment;
                        break;
                    }
                    break;
                default:
                    fragment = null;
                    break;
            }
            // Nothing to show for this item, so the selection is not taken.
            if (fragment == null) {
                // Returning here skips the fragment transaction entirely.
                return true;
            }
            FragmentManager supportFragmentManager = mainActivity.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            // Replace removes whatever fragment currently sits in that container before adding the
            // chosen one.
            fragmentTransaction.replace(2131362400, fragment);
            fragmentTransaction.commit();
        }
        // Reached after a committed transaction or when the delegate was null.
        return false;
    }
}
