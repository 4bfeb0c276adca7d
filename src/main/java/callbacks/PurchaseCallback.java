package callbacks;

import android.app.Activity;
import android.content.Context;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukModel;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import api.BaseResponse;
import app.alert.AlertDialogHelper;
import app.listeners.BiometricSettingsClickListener;
import app.transaction.TransactionRequest;
import app.ui.dialog.DialogHelper;
import json.JsonMapper;

/**
 * Callback of one purchase or PIN-protected request, picked by kind, holding the three things
 * its screen handed over (owner, value, extra).
 * <ul>
 * <li>PaymentMethodListener, once the payment method is chosen, with owner the screen, value the
 * destination number and extra the product: 7 NewTransaksiSingleProduk (payment, jenis 6, waits
 * for the result); 8 TransaksiElektrikFilterOperator, 9 ...FilterProduk, 10 ...Nominal,
 * 11 ...PilihOperator, 12 ...PilihProduk (direct purchase, jenis 1). Each builds the screen's
 * transaction and asks for the PIN; the screen sends it when the PIN arrives.</li>
 * <li>ResponseListener: 3 the deleteBiometric reply (owner the kind-7 app.callback.ActionDispatcher
 * of the biometric settings, value the loading dialog, extra the unlocked cipher); 13 the
 * getSidompulProdukDetail reply (owner TransaksiSidompulActivity, value the loading dialog, extra
 * the picked product), which buys the product with its full detail.</li>
 * </ul>
 */
public class PurchaseCallback implements PaymentMethodListener, ResponseListener {
    public final int kind;
    public final Object owner;
    public final Object value;
    public final Object extra;

    /**
     * The boolean is never read. kind picks the job, and owner, value and extra are cast
     * differently for each kind.
     */
    public PurchaseCallback(Object owner, Object value, Object extra, int kind, boolean unused) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel method) {
        // Both casts run before the switch for every kind that reaches this handler. value must be
        // the destination number as a String and extra a ProductModel.
        String nomor = (String) this.value;
        ProductModel product = (ProductModel) this.extra;
        switch (this.kind) {
            case 7: {
                NewTransaksiSingleProduk activity = (NewTransaksiSingleProduk) this.owner;
                // Jenis 6 with the last flag 1 is the payment that waits for its result. The
                // request is kept on the screen so the screen can send it once the PIN arrives.
                activity.request = new TransactionRequest(nomor, product, activity.kategoriMenu, method, 6, 0, 1, activity);
                activity.request.showPinDialog();
                return;
            }
            case 8: {
                TransaksiElektrikFilterOperatorActivity activity = (TransaksiElektrikFilterOperatorActivity) this.owner;
                // Stored in the screen's loader field, where the screen finds it when the PIN
                // comes back.
                activity.loader = elektrik(nomor, product, activity.kategoriMenu, method, activity);
                return;
            }
            case 9: {
                TransaksiElektrikFilterProdukActivity activity = (TransaksiElektrikFilterProdukActivity) this.owner;
                activity.loader = elektrik(nomor, product, activity.kategoriMenu, method, activity);
                return;
            }
            case 10: {
                TransaksiElektrikNominalActivity activity = (TransaksiElektrikNominalActivity) this.owner;
                activity.loader = elektrik(nomor, product, activity.kategoriMenu, method, activity);
                return;
            }
            case 11: {
                TransaksiElektrikPilihOperatorActivity activity = (TransaksiElektrikPilihOperatorActivity) this.owner;
                activity.loader = elektrik(nomor, product, activity.kategoriMenu, method, activity);
                return;
            }
            // Every kind not matched above lands here, 12 included, and the owner is cast to
            // TransaksiElektrikPilihProdukActivity. A different owner throws ClassCastException.
            default: {
                TransaksiElektrikPilihProdukActivity activity = (TransaksiElektrikPilihProdukActivity) this.owner;
                activity.loader = elektrik(nomor, product, activity.kategoriMenu, method, activity);
                return;
            }
        }
    }

    /** A direct electric-product purchase for the number; the PIN is asked for at once. */
    private static TransactionRequest elektrik(String nomor, ProductModel product, KategoriMenuModel menu, PaymentMethodModel method, Context context) {
        // Jenis 1 with both flags 0 is a direct purchase, unlike the waiting payment of kind 7.
        TransactionRequest request = new TransactionRequest(nomor, product, menu, method, 1, 0, 0, context);
        request.showPinDialog();
        return request;
    }

    @Override
    public void onResponse(JSONObject response) {
        ((DialogHelper) this.value).dismissDialog();
        switch (this.kind) {
            case 3: {
                // Kind 3's owner is an ActionDispatcher. Its target is the click listener that
                // holds the settings screen.
                BiometricSettingsActivity activity = ((BiometricSettingsClickListener) ((app.callback.ActionDispatcher) this.owner).getTarget()).activity;
                try {
                    BaseResponse reply = new PlainJsonResponse(response, activity);
                    if (reply.success) {
                        // The PIN kept for biometric unlock is dropped, so the switch offers to
                        // turn it on again.
                        AppUtils.getEncryptedPrefs(activity).edit().remove(activity.getString(R.string.pref_biometric_value)).apply();
                        activity.biometricEnabled = false;
                        // showEnableButton changes views, so it goes to the UI thread; this reply
                        // runs on the network thread.
                        activity.runOnUiThread(activity::showEnableButton);
                        new AlertDialogHelper(activity, R.drawable.ic_success, activity.getString(R.string.success_title), reply.message);
                    } else {
                        new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), reply.message);
                    }
                } catch (Exception e) {
                    // Any parse or storage error is logged under this label and shown as the
                    // generic error, so the user always gets an answer.
                    AppUtils.reportErrorLog(activity, "BiometricSettingsActivity DeleteBiometricRequest()", e);
                    new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message));
                }
                return;
            }
            // Kind 13 and every other kind land here, so the owner must be a
            // TransaksiSidompulActivity.
            default: {
                TransaksiSidompulActivity activity = (TransaksiSidompulActivity) this.owner;
                try {
                    BaseResponse reply = new PlainJsonResponse(response, activity);
                    // success alone is not enough. Without a "data" object there is no detail to
                    // buy with, so the server's message is shown instead.
                    if (reply.success && reply.response.optJSONObject("data") != null) {
                        SidompulProdukModel detail = (SidompulProdukModel) new JsonMapper().fromJsonClass(SidompulProdukModel.class,
                                reply.response.getJSONObject("data").toString());
                        // The purchase starts on the UI thread with the full detail from the
                        // server, not the product picked from the list.
                        activity.runOnUiThread(() -> activity.buySidompulProduk(detail));
                    } else {
                        new AlertDialogHelper(activity, R.drawable.ic_wrong, "Gagal Mengambil Produk", reply.message);
                    }
                } catch (Exception e) {
                    AppUtils.reportErrorLog(activity, "TransaksiSidompulActivity GetSidompulProdukDetailRequest()", e);
                    new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message));
                }
                return;
            }
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        ((DialogHelper) this.value).dismissDialog();
        // FALSE means the error is not handled here. The request shows its default error dialog
        // after the loader has closed.
        return Boolean.FALSE;
    }
}
