package app.callback;

import android.app.Activity;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.activity.RegisterDownlineActivity;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.models.objects.KolektifListNomorModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukModel;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.models.responses.PlainJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

import java.util.ArrayList;

import api.BaseResponse;
import api.LoginRequestState;
import app.alert.AlertDialogHelper;
import app.callback2.MessageDialogFragment;
import app.dispatch2.AdapterUpdateRunnable;
import app.listeners.DialogClickListener;
import app.listeners.EditDownlineClickListener;
import app.listeners.EditProfilClickListener;
import app.listeners.GantiPinClickListener;
import app.listeners.KasirEditProdukClickListener;
import app.listeners.KomplainClickListener;
import app.listeners.MultiCallbackHandler;
import app.listeners.ActionHandler;
import app.listeners.ReenableButtonRunnable;
import app.listeners.RegisterClickListener;
import app.listeners.ResultCallback;
import app.listeners.TopupClickListener;
import app.transaction.TransactionRequest;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogHelper;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;
import core.AppContainer;
import host.PinListener;
import loading.LoadingHelper;
import topup.TopupRequestCallback;

/**
 * The callback of a submitted form or confirmation; kind picks the job, owner is the object that
 * submitted (a click listener or the screen) and payload what it handed along (mostly the loading
 * dialog to close).
 * <ul>
 * <li>Server replies (ResponseListener): 6 hapusLogin, 7 updateDownlineStatus, 8 edcProduct
 * prices, 9 updateDownline, 10 editProfil, 11 gantiPin, 12 tukarHadiah, 14 deletePOSProduct,
 * 16 komplain, 17 register, 18 registerDownline, 22 hapusAkun. Each closes the loading dialog and shows the
 * server's message; on success the dialog's button runs the screen's next step.</li>
 * <li>19: the top-up payment summary was confirmed; sends the deposit ticket.</li>
 * <li>23: the collective purchase was confirmed; asks for the PIN, then sends the bulk
 * transaction.</li>
 * <li>28: the inquiry of a single product (jenisproduk 3) returned its bill.</li>
 * <li>29: the payment method of a Digipos product was chosen; asks for the PIN.</li>
 * </ul>
 */
public final class SubmitCallback implements ResponseListener, DialogCallback, PaymentMethodListener, PinListener, transactions.TransactionResultListener {
    /**
     * Picks every branch below. Kinds not listed in a switch fall to its default, so kind 18 takes
     * the RegisterDownlineActivity owner and the last log tag.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    /** The collective transaction of kind 23, kept between the confirmation and the PIN. */
    public TransactionRequest request;

    /**
     * Arguments come in the order owner, kind, payload, unlike the field order.
     */
    public SubmitCallback(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    /** The screen a reply of this kind belongs to. */
    private Activity activity() {
        // Each kind casts the owner through a fixed chain. An owner of the wrong type throws
        // ClassCastException before any dialog is closed.
        switch (this.kind) {
            case 6:
                return (DeviceListActivity) ((ResultCallback) this.owner).owner;
            case 7:
            case 12:
                // Kinds 7 and 12 reach the screen in two steps: the listener's target is an
                // AppContainer, and that container's target is the Activity.
                return (Activity) ((AppContainer) ((DialogClickListener) this.owner).target).target;
            case 8:
                return (NorbeBexActivity) this.owner;
            case 9:
                return ((EditDownlineClickListener) this.owner).activity;
            case 10:
                return ((EditProfilClickListener) this.owner).activity;
            case 11:
                return ((GantiPinClickListener) this.owner).activity;
            case 14:
                return ((KasirEditProdukClickListener) ((ActionHandler) this.owner).listener).activity;
            case 16:
                return ((KomplainClickListener) this.owner).activity;
            case 17:
                return ((RegisterClickListener) this.owner).activity;
            case 22:
                return ((app.listeners.HapusAkunClickListener) ((AppContainer) this.owner).target).activity;
            default:
                return (RegisterDownlineActivity) this.owner;
        }
    }

    /** The dialog button's next step after a successful reply; null only closes the dialog. */
    private app.ui.dialog.ActionCallback onSuccess() {
        // The unqualified ActionDispatcher here is the one in this package. The error path and
        // onRequestResult use app.listeners.ActionDispatcher instead, which is a different class.
        switch (this.kind) {
            case 7:
                return new ActionDispatcher(12, this);
            case 9:
                return new ActionDispatcher(14, this);
            case 10:
                return new ActionDispatcher(18, this);
            case 11:
                return new ActionDispatcher(19, this);
            case 12:
                return new ActionDispatcher(20, this);
            case 14:
                return new ActionDispatcher(28, this);
            case 16:
                return new MultiCallbackHandler(9, this);
            case 17:
                return new MultiCallbackHandler(12, this);
            case 18:
                return new MultiCallbackHandler(18, this);
            default:
                return null;
        }
    }

    /** The tag of the error log, after the request it answers. */
    private String tag() {
        // Kind 8 logs under its own tag in onResponse and never reaches this method.
        switch (this.kind) {
            case 6:
                return "DeviceListActivity HapusLoginRequest()";
            case 7:
                return "DownlineListActivity UpdateDownlineStatusRequest()";
            case 9:
                return "EditDownlineActivity UpdateDownlineRequest()";
            case 10:
                return "EditProfilActivity EditProfilRequest()";
            case 11:
                return "GantiPinActivity GantiPinRequest()";
            case 12:
                return "HadiahActivity TukarHadiahRequest()";
            case 14:
                return "KasirEditProdukActivity DeletePosProdukRequest()";
            case 16:
                return "KomplainActivity KomplainRequest()";
            case 17:
                return "RegisterActivity RegisterRequest()";
            default:
                return "RegisterDownlineActivity RegisterDownlineRequest()";
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        Activity activity = activity();
        // Kind 8 has no DialogHelper payload and closes the screen's loader instead.
        if (this.kind == 8) {
            // The loader was shown before the price request; the prices go to the purchase step.
            ((NorbeBexActivity) activity).loader.dismissDialog();
            try {
                ObjectDataResponse prices = new ObjectDataResponse(response, activity, 0);
                // The parsed prices reach the screen through runOnUiThread as
                // AdapterUpdateRunnable kind 9.
                activity.runOnUiThread(new AdapterUpdateRunnable(this, 9, prices));
            } catch (Exception e) {
                AppUtils.reportErrorLog(activity, "NorbeBexActivity EdcProductRequest()", e);
                new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message));
            }
            return;
        }
        ((DialogHelper) this.payload).dismissDialog();
        try {
            BaseResponse reply = new PlainJsonResponse(response, activity);
            // Kind 22 is tested before the general success branch. Otherwise onSuccess would give
            // it null and the dialog would only close.
            if (reply.success && this.kind == 22) {
                // 22 hapusAkun: the account is gone, so the session ends and the button opens the
                // login screen.
                AppUtils.setSession(activity, "", null);
                new AlertDialogHelper(activity, activity.getDrawable(R.drawable.ic_success), activity.getString(R.string.success_title), reply.message, new app.transaction.LoginRedirectHandler(activity));
            } else if (reply.success) {
                new AlertDialogHelper(activity, R.drawable.ic_success, activity.getString(R.string.success_title), reply.message, onSuccess());
                if (this.kind == 6) {
                    // The removed device leaves the list at once.
                    ((DeviceListActivity) activity).loadLogins();
                }
            } else {
                new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), reply.message);
            }
        } catch (Exception e) {
            AppUtils.reportErrorLog(activity, tag(), e);
            // A registration whose reply cannot be read closes its form, like a finished one.
            app.ui.dialog.ActionCallback close = this.kind == 17 ? new app.listeners.ActionDispatcher(6, this)
                    : this.kind == 18 ? new app.listeners.ActionDispatcher(7, this) : null;
            // For kinds 17 and 18, the error dialog's button closes the form. For every other kind
            // it only closes the dialog.
            new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message), close);
        } finally {
            // The finally block runs even when the reply throws, so kind 9's button is enabled
            // again whatever the outcome.
            if (this.kind == 9) {
                activity.runOnUiThread(new ReenableButtonRunnable(this, 0));
            }
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // No error message is shown for any kind. The callback always answers FALSE.
        if (this.kind == 8) {
            ((NorbeBexActivity) activity()).loader.dismissDialog();
            return Boolean.FALSE;
        }
        ((DialogHelper) this.payload).dismissDialog();
        // Matches the finally block in onResponse, so kind 9's button comes back after a network
        // error too.
        if (this.kind == 9) {
            activity().runOnUiThread(new ReenableButtonRunnable(this, 0));
        }
        return Boolean.FALSE;
    }

    @Override
    public void onConfirm() {
        switch (this.kind) {
            case 19: {
                // The summary of a top-up with a payment method was accepted: the ticket is asked
                // for with that method.
                TopupActivity activity = ((TopupClickListener) ((MultiCallbackHandler) this.owner).target).activity;
                // A payment method id that is not numeric throws NumberFormatException out of
                // onConfirm.
                int metode = Integer.parseInt(((PaymentMethodModel) this.payload).getId());
                DialogHelper progress = new DialogHelper(activity, R.drawable.icloading, "", "");
                TopupRequestCallback callback = new TopupRequestCallback(activity, progress, metode, 2);
                new LoginRequestState(metode, activity.session, callback, activity, activity.getNominal());
                return;
            }
            default: {
                // Every checked number of the list is bought in one collective request; a bill
                // product (jenisproduk 3) is only inquired, and paid later from the results.
                NewTransaksiKolektif kolektif = (NewTransaksiKolektif) this.owner;
                StringBuilder tujuan = new StringBuilder();
                // The payload must be a list of KolektifListNomorModel. Numbers are joined with
                // "{&23}" only between entries, e.g. ["0811", "0812"] → "0811{&23}0812".
                for (Object nomor : (ArrayList) this.payload) {
                    if (tujuan.length() > 0) {
                        tujuan.append("{&23}");
                    }
                    tujuan.append(((KolektifListNomorModel) nomor).getNomor());
                }
                // jenisproduk 3 gives jenisTransaksi 5 (inquiry only). Every other jenisproduk
                // gives 1.
                int jenisTransaksi = kolektif.produk.getJenisproduk() == 3 ? 5 : 1;
                // Kept in the field because onRequestResult sends this same request once the PIN
                // is given.
                this.request = new TransactionRequest(tujuan.toString(), kolektif.produk, kolektif.kategoriMenu, null, jenisTransaksi, 0, 1, kolektif);
                this.request.collective = true;
                // Routes the PIN result back to onRequestResult of this callback.
                this.request.listener = this;
                this.request.showPinDialog();
                return;
            }
        }
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onRequestResult(LoadingHelper loadingHelper) {
        // The default branch needs onConfirm to have run first, since this.request is set only
        // there.
        switch (this.kind) {
            case 29: {
                TransaksiDigiposActivity activity = (TransaksiDigiposActivity) this.owner;
                // Sends the request that onPaymentMethodSelected stored as the screen's
                // paymentHandler.
                activity.paymentHandler.sendTransaction(loadingHelper, new app.listeners.ActionDispatcher(16, activity));
                return;
            }
            default:
                // The results of the collective request come back one by one to the list screen.
                ((NewTransaksiKolektif) this.owner).showResults();
                this.request.sendTransaction(loadingHelper, new app.listeners.ActionDispatcher(11, this));
                return;
        }
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel method) {
        // A Digipos package is bought under the menu's product, with its own code as the second
        // product code, the same way as the other operator catalogues.
        TransaksiDigiposActivity activity = (TransaksiDigiposActivity) this.owner;
        DigiposProdukModel product = (DigiposProdukModel) this.payload;
        // Without a product code no request is built. paymentHandler keeps its earlier value and
        // no PIN is asked.
        if (product.getKodeproduk() == null) {
            new AlertDialogHelper(activity, R.drawable.ic_wrong, activity.getString(R.string.error_title), activity.getString(R.string.error_message));
            return;
        }
        TransactionRequest request = new TransactionRequest(activity.nomor, activity.kategoriMenu.getProduk(), activity.kategoriMenu, method, 1, activity.kategoriMenu.getType(), 0, activity);
        request.productCode2 = product.getKodeproduk();
        request.listener = this;
        // Stored on the screen so that kind 29 in onRequestResult can send it after the PIN.
        activity.paymentHandler = request;
        request.showPinDialog();
    }

    /** Kind 28: the bill of the inquired number; on success it is shown for the payment step. */
    @Override
    public void onProductSelected(int status, String message, String amount, String reference, ProductModel product, OperatorModel operator) {
        NewTransaksiSingleProduk activity = (NewTransaksiSingleProduk) this.owner;
        // Only status 1 counts as success. Any other status shows the server's message under a
        // fixed title.
        if (status == 1) {
            activity.selectedProduct = product;
            activity.selectedOperator = operator;
            // The payload must be a String here. Product, operator and fragment are kept on the
            // screen for the payment step.
            activity.confirmFragment = MessageDialogFragment.newInstance((String) this.payload, message, amount, reference, activity.kategoriMenu.getNama());
            activity.showFragment(activity.confirmFragment, activity.kategoriMenu.getNama());
        } else {
            new AlertDialogHelper(activity, R.drawable.ic_wrong, "Transaksi Gagal", message);
        }
    }
}
