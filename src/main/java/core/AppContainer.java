package core;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.EditProdukActivity;
import com.m23.qitakomgrosir.activity.HapusAkunActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.File;
import java.util.HashMap;

import javax.crypto.Cipher;

import api.ApiRequest;
import api.BaseRequest;
import api.LoginRequestState;
import app.adapter.ProdukSelectListener;
import app.alert.AlertDialogHelper;
import app.callback.ActionDispatcher;
import app.callback.SubmitCallback;
import app.dispatch2.AdapterUpdateRunnable;
import app.listeners.BiometricSettingsClickListener;
import app.listeners.CipherCallback;
import app.listeners.HapusAkunClickListener;
import app.listeners.KasirEditProdukClickListener;
import app.listeners.KategoriResponseListener;
import app.listeners.MultiCallbackHandler;
import app.listeners.NorbeBexCallback;
import app.ui.dialog.ActionCallback;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogHelper;
import callbacks.ResponseListener;

import org.json.JSONObject;

/**
 * The app-wide container: {@link #getInstance(Context)} (also get / from / of) holds the one Volley
 * request queue every command is sent through. The screens read it under several names (session,
 * dialogHelper, alertHelper, ...): all hold the same queue.
 * <p>
 * Instances made with {@code new AppContainer(kind, target)} are callbacks; the kind picks the
 * job and target (also read as owner, handler, host, holder, payload) is the screen or listener
 * it acts on:
 * <ul>
 * <li>6: biometric unlock being turned on, the prompt unlocked the cipher (target
 * BiometricSettingsClickListener);</li>
 * <li>7, 8, 10, 14, 20, 28: holders of their target for the dialogs and list rows that read it
 * (receipt edit dialog, device, downline and reward rows, price editor, cashier payment);</li>
 * <li>11: reply of "getResellerEDC" (NorbeBexActivity);</li>
 * <li>12: the EDC registration success dialog was closed (NorbeBexCallback);</li>
 * <li>15: reply of "getProdukByKodeProduk" (EditHargaProdukActivity);</li>
 * <li>16: reply of "getMenu" (EditProdukActivity);</li>
 * <li>22: account deletion confirmed (HapusAkunClickListener);</li>
 * <li>23, 25, 27: a cashier cart row was written to the local database;</li>
 * <li>26: a product of the cashier list was tapped (KasirActivity);</li>
 * <li>29: the new POS category was saved (KasirEditProdukClickListener).</li>
 * </ul>
 */
public final class AppContainer implements ResponseListener, CipherCallback, ActionCallback, DialogCallback, ProdukSelectListener, database.CartChangeListener {
    private static final int ERROR_ICON = 2131230849;
    private static final int SUCCESS_ICON = 2131230937;
    private static final int LOADING_ICON = 2131231026;

    /**
     * One shared instance, created on first use by getInstance.
     */
    private static AppContainer instance;

    public RequestQueue session;
    public RequestQueue dialogHelper;
    public RequestQueue alertHelper;
    public RequestQueue alertDialogHelper;
    public RequestQueue alertDialog;
    public RequestQueue compDialog;
    public RequestQueue dialog;
    public RequestQueue helper;
    public RequestQueue service;
    /** The queue in the shared instance; the target in a callback. */
    public Object holder;
    public Object payload;

    public final int kind;
    public final Object target;
    public final Object owner;
    public final Object handler;
    public final Object host;

    /**
     * Only getInstance builds this one; kind -1 keeps it out of every callback branch.
     */
    private AppContainer(Context context) {
        this.kind = -1;
        this.target = null;
        this.owner = null;
        this.handler = null;
        this.host = null;
        // A started queue with a disk cache in the app's cache dir, as Volley.newRequestQueue
        // makes it.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(new File(context.getApplicationContext().getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
        // The queue is started here, so requests that callers add run without any further setup.
        queue.start();
        // Every alias points at the same queue; giving one field a different queue would split the
        // screens' requests across two queues.
        this.session = queue;
        this.dialogHelper = queue;
        this.alertHelper = queue;
        this.alertDialogHelper = queue;
        this.alertDialog = queue;
        this.compDialog = queue;
        this.dialog = queue;
        this.helper = queue;
        this.service = queue;
        this.holder = queue;
        this.payload = queue;
    }

    /**
     * All target aliases hold the same object. kind decides which type each callback casts it to,
     * so a target of the wrong type throws a ClassCastException.
     */
    public AppContainer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.owner = target;
        this.handler = target;
        this.host = target;
        this.holder = target;
        this.payload = target;
    }

    /**
     * Synchronized, so two first calls on different threads cannot build two queues.
     */
    public static synchronized AppContainer getInstance(Context context) {
        if (instance == null) {
            instance = new AppContainer(context);
        }
        return instance;
    }

    public static AppContainer get(Context context) {
        return getInstance(context);
    }

    public static AppContainer from(Context context) {
        return getInstance(context);
    }

    public static AppContainer of(Context context) {
        return getInstance(context);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Every kind other than 11 and 15 falls to default and is read as the getMenu reply, so
        // its target must be an EditProdukActivity.
        switch (this.kind) {
            case 11: {
                NorbeBexActivity activity = (NorbeBexActivity) this.target;
                // The loader is closed before parsing, so it also closes when the reply cannot be
                // read.
                activity.loader.dismissDialog();
                try {
                    ObjectDataResponse edc = new ObjectDataResponse(response, activity, 5);
                    activity.runOnUiThread(new AdapterUpdateRunnable(edc, this, 8, false));
                } catch (Exception e) {
                    AppUtils.reportErrorLog(activity, "NorbeBexActivity GetResellerEDCRequest()", e);
                    new AlertDialogHelper(activity, ERROR_ICON, R.string.error_title, R.string.error_message);
                }
                return;
            }
            case 15: {
                // The menu's own product: the price list shows it alone (DeferredTask 7).
                EditHargaProdukActivity activity = (EditHargaProdukActivity) this.target;
                try {
                    ObjectDataResponse product = new ObjectDataResponse(response, activity, 4);
                    if ((Boolean) product.success) {
                        activity.selectedProduct = (com.m23.qitakomgrosir.models.objects.ProductModel) product.data;
                        activity.runOnUiThread(new app.ui.DeferredTask(7, this));
                    } else {
                        // On failure the server's own message is shown as the dialog text.
                        new AlertDialogHelper(activity, ERROR_ICON, activity.getString(R.string.error_title), (String) product.message);
                    }
                } catch (Exception e) {
                    AppUtils.reportErrorLog(activity, "EditHargaProdukActivity GetProdukByKodeProdukRequest()", e);
                    new AlertDialogHelper(activity, ERROR_ICON, R.string.error_title, R.string.error_message);
                }
                return;
            }
            default: {
                EditProdukActivity activity = (EditProdukActivity) this.target;
                try {
                    ListDataResponse menus = new ListDataResponse(response, activity, 4);
                    // The activity and the adapter get the same list, and the adapter's loading
                    // flag is cleared, before the refresh is posted.
                    activity.products = menus.items;
                    activity.adapter.items = menus.items;
                    activity.adapter.loading = Boolean.FALSE;
                    // Only the refresh runs on the UI thread; the assignments above run on the
                    // calling thread.
                    activity.runOnUiThread(activity.adapter::notifyDataSetChanged);
                } catch (Exception e) {
                    AppUtils.reportErrorLog(activity, "EditProdukActivity GetMenuRequest()", e);
                    new AlertDialogHelper(activity, ERROR_ICON, R.string.error_title, R.string.error_message);
                }
            }
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Only kind 11 opens a loader, so it must be closed on error too, or it stays on screen.
        if (this.kind == 11) {
            ((NorbeBexActivity) this.target).loader.dismissDialog();
        }
        return Boolean.FALSE;
    }

    /** Kind 6: stores the PIN under the unlocked cipher, so a later prompt can open it. */
    @Override
    public void onCipherReady(String pin, Cipher cipher) {
        // The target is the click listener; the screen is its activity.
        BiometricSettingsActivity activity = ((BiometricSettingsClickListener) this.target).activity;
        try {
            // The enabled flag and the disable button change only after the value is stored; if
            // storing throws, they stay as they were and an error dialog shows.
            AppUtils.storeBiometricValue(activity, pin, cipher);
            activity.biometricEnabled = Boolean.TRUE;
            activity.showDisableButton();
            new AlertDialogHelper(activity, SUCCESS_ICON, activity.getString(R.string.biometric_enabled_title), activity.getString(R.string.biometric_enabled_message));
        } catch (Exception e) {
            AppUtils.reportErrorLog(activity, "BiometricSettingsActivity enableBiometric()", e);
            new AlertDialogHelper(activity, ERROR_ICON, R.string.error_title, R.string.error_message);
        }
    }

    /** Kind 12: after the registration succeeded, the EDC screen shows its new status. */
    @Override
    public void onFinished() {
        ((NorbeBexCallback) this.target).activity.loadResellerEdc();
    }

    /** Kind 22: the account deletion request goes to the server. */
    @Override
    public void onConfirm() {
        HapusAkunActivity activity = ((HapusAkunClickListener) this.target).activity;
        // The loading dialog is passed on to SubmitCallback, which takes the reply under kind 22.
        DialogHelper loading = new DialogHelper(activity, LOADING_ICON, "", "");
        BaseRequest request = new LoginRequestState(activity);
        // The encrypted flag must be set before sendCommand for it to take effect.
        request.encrypted = Boolean.TRUE;
        request.sendCommand("hapusAkun", new HashMap(), activity.session, new SubmitCallback(this, 22, loading));
    }

    /**
     * Cancelling needs no action here.
     */
    @Override
    public void onCancel() {
    }

    /** Kind 26: the tapped product goes into the cart (database work, so off the UI thread). */
    @Override
    public void onProdukSelected(PosProdukModel product) {
        // AdapterUpdateRunnable 12 writes the product to the cart database, so it runs on a new
        // thread.
        new Thread(new AdapterUpdateRunnable(this.target, 12, product)).start();
    }

    /**
     * Kinds 23, 25 and 27 (a line keyed in on the price keypad): the cart changed in the database,
     * so the cashier screen reloads it.
     */
    public void refreshKasir() {
        // Each kind reaches KasirActivity through a different chain of targets. 23 holds another
        // AppContainer whose target is a KategoriResponseListener, 27 holds an ActionDispatcher,
        // and the rest hold an AdapterUpdateRunnable. The casts must match how the callback was
        // built.
        switch (this.kind) {
            case 23:
                ((KategoriResponseListener) ((AppContainer) this.target).target).activity.loadInBackground();
                return;
            case 27:
                ((app.listeners.KasirClickListener) ((ActionDispatcher) this.target).target).activity.loadInBackground();
                return;
            default:
                ((KasirActivity) ((AdapterUpdateRunnable) this.target).owner).loadInBackground();
        }
    }

    /** Kind 29: the category list of the product form is loaded again. */
    public void onConfirmed(boolean success) {
        // success is ignored, so the list reloads either way.
        reloadCategories();
    }

    public void onDone() {
        reloadCategories();
    }

    private void reloadCategories() {
        KasirEditProdukActivity activity = ((KasirEditProdukClickListener) this.target).activity;
        // MultiCallbackHandler 2 takes the reply for this activity.
        new ApiRequest(activity).sendCommand("getPOSCategories", new HashMap<>(), activity.session, new MultiCallbackHandler(2, activity));
    }
}
