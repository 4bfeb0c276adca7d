/*
 * Routes callbacks from many screens through one class: each instance pairs a kind number with a
 * target object, and each interface method switches on kind, casts target to the screen or helper
 * that kind expects and acts on it. Results come in from network replies, dialogs, payment pickers
 * and Play services tasks. Most branches finish an activity, show a receipt fragment, reload a
 * list or pass a parsed transaction on to another listener. The default branch of onFinished feeds
 * a stored TransactionResponse into a listener's onTransactionResult, a method this class also
 * implements. Kind and target must match, because the branches cast without checking.
 */
package app.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.MenuItem;

import com.android.volley.VolleyError;
import app.callback.SubmitCallback;
import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.activity.KasirTransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.KategoriMenuActivity;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.RegisterDownlineActivity;
import com.m23.qitakomgrosir.activity.Splash;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSidompulActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.KategoriModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.TransactionDetailResponse;
import com.m23.qitakomgrosir.models.responses.TransactionResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import app.adapter.KategoriSelectListener;
import api.ApiRequest;
import base.BaseActivity;
import callbacks.ActionListener;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;
import transactions.TransactionResultListener;
import app.transaction.TransactionRequest;
import kotlinx.coroutines.CancellableContinuation;
import app.crash.CrashReporter;
import app.ui.dialog.ActionCallback;
import dialogs.ConfirmCallback;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.RekeningSavedListener;
import kotlin.ResultKt;
import app.callback2.ReceiptFragment;
import app.bridge.MenuItemClickListener;
import app.navigation.MenuNavigator;
import app.alert.AlertDialogHelper;
import network.RequestExecutor;
import com.android.volley.Response;
import com.android.volley.Request;
import app.otp.PinEntryFragment;
import purchase.PurchaseTask;
import results.TransactionResultRunnable;
import app.dispatch2.AdapterUpdateRunnable;
import app.ui.DeferredTask;
import tasks.TaskCompleteListener;
import tasks.TaskListener;
import com.google.android.gms.tasks.Task;
import toast.ToastTask;

import org.json.JSONObject;

import androidx.fragment.app.FragmentTransaction;

public final class ActionDispatcher implements ActionCallback, ConfirmCallback, RekeningSavedListener, MenuItemClickListener, KategoriSelectListener, ResponseListener, TaskCompleteListener, TransactionResultListener, PaymentMethodListener, TaskListener, ActionListener {
    /**
     * Picks the branch each callback takes, and a number only means something within one method.
     * Kind 5 is the login flow in both onResponse and onErrorResponse, while onRekeningSaved reads
     * 1 and 2 and sends every other kind to its default.
     */
    public final int kind;
    /**
     * Object the callbacks act on. Each branch casts it to the type its kind expects, so a kind
     * paired with the wrong target throws ClassCastException when that callback fires.
     */
    public Object target;

    public ActionDispatcher(int kind) {
        this.kind = kind;
    }

    public ActionDispatcher(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Kind 10 with a RequestExecutor wrapping the handler is the form postRequest needs, because
     * postRequest casts target to RequestExecutor without reading kind.
     */
    public ActionDispatcher(Handler handler) {
        this.kind = 10;
        this.target = new RequestExecutor(handler, 0);
    }

    @Override
    public final void onRekeningSaved() {
        // Kinds 1 and 2 come from the method and rekening list listeners. After a save each issues
        // a new ApiRequest whose fresh listener rebuilds its adapter in onResponse.
        switch (this.kind) {
            case 1:
                MethodListener methodListener = (MethodListener) this.target;
                KasirManageMethodActivity kasirManageMethodActivity = methodListener.activity;
                // Request type 9 with a new MethodListener, whose onResponse prepends the fixed
                // entry and replaces methodsAdapter's items.
                new ApiRequest(kasirManageMethodActivity, kasirManageMethodActivity.session, new MethodListener(kasirManageMethodActivity), 9);
                return;
            case 2:
                RekeningListener rekeningListener = (RekeningListener) this.target;
                KasirManageMethodActivity kasirManageMethodActivity2 = rekeningListener.activity;
                // Request type 11 with a kind-0 RekeningListener, whose onResponse refills
                // tabAdapter.
                new ApiRequest(kasirManageMethodActivity2, kasirManageMethodActivity2.session, new RekeningListener(kasirManageMethodActivity2, 0), 11);
                return;
            default:
                // Any other kind forwards to the PurchaseTask's listener with a null
                // PaymentMethodModel.
                PurchaseTask purchaseTask = (PurchaseTask) this.target;
                ((PaymentMethodListener) purchaseTask.listener).onPaymentSelected(null);
                return;
        }
    }

    @Override
    public final void onKategoriSelected(KategoriModel kategoriModel) {
    }

    @Override
    public final void onProductSelected(int status, String message, String saldo, String idTrx, ProductModel productModel, OperatorModel operatorModel) {
        // A product selection is handled exactly like a transaction result, so both paths share
        // the per-kind branches below.
        onTransactionResult(status, message, saldo, idTrx, productModel, operatorModel);
    }

    @Override
    public final void onTransactionResult(int status, String message, String saldo, String idTrx, ProductModel productModel, OperatorModel operatorModel) {
        switch (this.kind) {
            case 11:
                SubmitCallback holder = (SubmitCallback) this.target;
                // On the collective screen, status 502 leaves through onBackPressed instead of
                // adding a row.
                if (status == 502) {
                    ((NewTransaksiKolektif) holder.owner).onBackPressed();
                    return;
                }
                // Any other status becomes a row, with the status stored as its decimal string;
                // for example, 1 becomes "1".
                KolektifTransaksiModel kolektifTransaksiModel = new KolektifTransaksiModel(idTrx, String.valueOf(status), message, saldo, productModel);
                ((NewTransaksiKolektif) holder.owner).fragment.addTransaksi(kolektifTransaksiModel);
                return;
            case 13:
                NewTransaksiPilihOperator newTransaksiPilihOperator = (NewTransaksiPilihOperator) this.target;
                // Kinds 13 to 15 share one rule. A product with jenisproduk 3 gets a
                // ReceiptFragment titled with the menu name; otherwise the screen closes unless
                // status is 2, which keeps it open. Kind 13 also takes the receipt path when no
                // product is set.
                if (newTransaksiPilihOperator.product == null || newTransaksiPilihOperator.product.getJenisproduk() == 3) {
                    newTransaksiPilihOperator.showFragment(ReceiptFragment.newInstance(newTransaksiPilihOperator.selectedNumber, message, saldo, idTrx, newTransaksiPilihOperator.menu.getNama(), newTransaksiPilihOperator.menu.getProduk()), newTransaksiPilihOperator.menu.getNama());
                    return;
                } else if (status != 2) {
                    newTransaksiPilihOperator.finish();
                    return;
                } else {
                    return;
                }
            case 14:
                NewTransaksiPrefixFilter newTransaksiPrefixFilter = (NewTransaksiPrefixFilter) this.target;
                if (newTransaksiPrefixFilter.product.getJenisproduk() == 3) {
                    newTransaksiPrefixFilter.showFragment(ReceiptFragment.newInstance(newTransaksiPrefixFilter.selectedNumber, message, saldo, idTrx, newTransaksiPrefixFilter.menu.getNama(), newTransaksiPrefixFilter.menu.getProduk()), newTransaksiPrefixFilter.menu.getNama());
                    return;
                } else if (status != 2) {
                    newTransaksiPrefixFilter.finish();
                    return;
                } else {
                    return;
                }
            case 15:
                NewTransaksiSingleProduk newTransaksiSingleProduk = (NewTransaksiSingleProduk) this.target;
                if (newTransaksiSingleProduk.product.getJenisproduk() == 3) {
                    newTransaksiSingleProduk.showFragment(ReceiptFragment.newInstance(newTransaksiSingleProduk.selectedNumber, message, saldo, idTrx, newTransaksiSingleProduk.menu.getNama(), newTransaksiSingleProduk.menu.getProduk()), newTransaksiSingleProduk.menu.getNama());
                    return;
                } else if (status != 2) {
                    newTransaksiSingleProduk.finish();
                    return;
                } else {
                    return;
                }
            // Kinds 16, 17, 19 and 23 show no receipt; they finish their screen for any status
            // other than 2.
            case 16:
                if (status != 2) {
                    ((TransaksiDigiposActivity) this.target).finish();
                    return;
                } else {
                    return;
                }
            case 17:
                if (status != 2) {
                    ((TransaksiElektrikActivity) this.target).finish();
                    return;
                } else {
                    return;
                }
            case 19:
                if (status != 2) {
                    ((TransaksiElektrikPilihOperatorActivity) this.target).finish();
                    return;
                } else {
                    return;
                }
            case 20:
                TransaksiPpobActivity transaksiPpobActivity = (TransaksiPpobActivity) this.target;
                // Kind 20 shows the receipt for every status and uses the category's produk value.
                transaksiPpobActivity.showFragment(ReceiptFragment.newInstance(transaksiPpobActivity.customerNumber, message, saldo, idTrx, transaksiPpobActivity.kategoriMenu.getNama(), transaksiPpobActivity.kategoriMenu.getProduk()), transaksiPpobActivity.kategoriMenu.getNama());
                return;
            case 21:
                TransaksiPpobCariProdukActivity transaksiPpobCariProdukActivity = (TransaksiPpobCariProdukActivity) this.target;
                // Kind 21 reacts only to status 1. It keeps the fragment in receiptFragment and
                // takes the product code from the selected product, not the category; any other
                // status changes nothing.
                if (status == 1) {
                    transaksiPpobCariProdukActivity.receiptFragment = ReceiptFragment.newInstance(transaksiPpobCariProdukActivity.customerNumber, message, saldo, idTrx, transaksiPpobCariProdukActivity.kategoriMenu.getNama(), transaksiPpobCariProdukActivity.selectedProduct.getKodepproduk());
                    transaksiPpobCariProdukActivity.showFragment(transaksiPpobCariProdukActivity.receiptFragment, transaksiPpobCariProdukActivity.kategoriMenu.getNama());
                    return;
                }
                return;
            case 23:
                if (status != 2) {
                    ((TransaksiSidompulActivity) this.target).finish();
                    return;
                } else {
                    return;
                }
            // The default kind is the voucher screen. Its result is re-posted to the UI thread as
            // a TransactionResultRunnable kind 1 carrying this dispatcher, with arguments in the
            // order status, idTrx, message, saldo, product.
            default:
                ((TransaksiVoucherActivity) this.target).runOnUiThread(new TransactionResultRunnable(this, status, idTrx, message, saldo, productModel, 1));
                return;
        }
    }

    public final void postRequest(Request volleyRequest, Response response, AdapterUpdateRunnable adapterUpdateRunnable) {
        // Delivery is recorded on the request under its own monitor before the response is handed
        // on, so the request already counts as delivered while the TaskRunner waits in the
        // executor.
        synchronized (volleyRequest) {
            volleyRequest.markDelivered();
        }
        // The marker tags the request's Volley event log at posting time. A TaskRunner kind 1 then
        // carries the response and the given AdapterUpdateRunnable through the RequestExecutor.
        volleyRequest.addMarker("post-response");
        ((RequestExecutor) this.target).execute(new TaskRunner(volleyRequest, response, adapterUpdateRunnable, 1, false));
    }

    @Override
    public final void onMenuSelected(KategoriMenuModel kategoriMenuModel) {
        KategoriMenuActivity kategoriMenuActivity = (KategoriMenuActivity) this.target;
        // The category screen finishes right after opening the chosen menu, so going back from
        // that menu does not return to it.
        MenuNavigator.open(kategoriMenuActivity, kategoriMenuModel);
        kategoriMenuActivity.finish();
    }

    @Override
    public final void onPaymentSelected(PaymentMethodModel paymentMethodModel) {
        switch (this.kind) {
            case 12:
                NewTransaksiNominalActivity newTransaksiNominalActivity = (NewTransaksiNominalActivity) this.target;
                // Nominal screen: the request is stored in the activity's purchaseTask field,
                // confirmation is switched off, and the request shows its own PIN dialog.
                newTransaksiNominalActivity.purchaseTask = new TransactionRequest(newTransaksiNominalActivity.selectedNumber, newTransaksiNominalActivity.product, newTransaksiNominalActivity.menu, paymentMethodModel, 6, 0, 1, newTransaksiNominalActivity);
                newTransaksiNominalActivity.purchaseTask.confirmEnabled = Boolean.FALSE;
                newTransaksiNominalActivity.purchaseTask.showPinDialog();
                return;
            case 18:
                TransaksiElektrikInqueryActivity transaksiElektrikInqueryActivity = (TransaksiElektrikInqueryActivity) this.target;
                // The electric inquiry screen builds its request with different numeric arguments.
                // Instead of calling showPinDialog, it shows a PinEntryFragment itself and makes
                // the activity the listener of both the request and the fragment.
                transaksiElektrikInqueryActivity.loader = new TransactionRequest(transaksiElektrikInqueryActivity.customerNumber, transaksiElektrikInqueryActivity.selectedProduct, transaksiElektrikInqueryActivity.kategoriMenu, paymentMethodModel, 1, 3, 0, transaksiElektrikInqueryActivity);
                transaksiElektrikInqueryActivity.loader.confirmEnabled = Boolean.FALSE;
                transaksiElektrikInqueryActivity.loader.listener = transaksiElektrikInqueryActivity;
                PinEntryFragment pinEntryFragment = new PinEntryFragment();
                pinEntryFragment.listener = transaksiElektrikInqueryActivity;
                // The fragment manager comes from the request's context, cast to BaseActivity, so
                // that context must be a BaseActivity.
                androidx.fragment.app.FragmentManager fragmentManager = ((BaseActivity) transaksiElektrikInqueryActivity.loader.context).getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // Showing the fragment through an explicit transaction tagged "pin" applies the
                // open transition.
                pinEntryFragment.show(transaction, "pin");
                return;
            default:
                // Any other kind is the PPOB operator screen, handled like kind 12 but stored in
                // loader.
                TransaksiPpobPilihOperatorActivity transaksiPpobPilihOperatorActivity = (TransaksiPpobPilihOperatorActivity) this.target;
                transaksiPpobPilihOperatorActivity.loader = new TransactionRequest(transaksiPpobPilihOperatorActivity.customerNumber, transaksiPpobPilihOperatorActivity.selectedProduct, transaksiPpobPilihOperatorActivity.kategoriMenu, paymentMethodModel, 6, 0, 0, transaksiPpobPilihOperatorActivity);
                transaksiPpobPilihOperatorActivity.loader.confirmEnabled = Boolean.FALSE;
                transaksiPpobPilihOperatorActivity.loader.showPinDialog();
                return;
        }
    }

    @Override
    public final void onComplete(Task taskInstance) {
        // Bridges a Play services Task to a Kotlin coroutine continuation. A task exception
        // resumes it with a failure, a cancelled task cancels it with no cause, and otherwise the
        // task result resumes it as a success.
        Exception exception = taskInstance.getException();
        if (exception == null) {
            boolean empty = taskInstance.isCanceled();
            CancellableContinuation taskResultCallback = (CancellableContinuation) this.target;
            if (empty) {
                taskResultCallback.cancel(null);
            } else {
                taskResultCallback.resumeWith(taskInstance.getResult());
            }
        } else {
            ((CancellableContinuation) this.target).resumeWith(ResultKt.createFailure(exception));
        }
    }

    @Override
    public final void onSplashResult(Object obj) {
        // obj must be a String. The same value goes first to the settings request and then to
        // token registration, in that order.
        String str = (String) obj;
        Splash splash = (Splash) this.target;
        Splash.requestSettings(splash, str);
        Splash.registerToken(splash, str);
    }

    @Override
    public final void onFinished() {
        switch (this.kind) {
            case 0:
                // Kind 0 comes from PosProdukResponseHandler's error alert. The product editor
                // returns result code 0 (Activity.RESULT_CANCELED) and closes.
                PosProdukResponseHandler posProdukResponseHandler = (PosProdukResponseHandler) this.target;
                ((KasirEditProdukClickListener) posProdukResponseHandler.source.listener).activity.setResult(0);
                ((KasirEditProdukClickListener) posProdukResponseHandler.source.listener).activity.finish();
                return;
            // Kinds 6 and 7 close the registration screens when their flow reports finished. Kind
            // 6 reaches its activity through a RegisterClickListener held as owner.
            case 6:
                ((RegisterClickListener) ((SubmitCallback) this.target).owner).activity.finish();
                return;
            case 7:
                ((RegisterDownlineActivity) ((SubmitCallback) this.target).owner).finish();
                return;
            default:
                // The default kind replays a stored TransactionResponse. Its status, message,
                // saldo and idTrx pass through unchanged, and payload and detail are cast to the
                // product and operator models.
                ToastTask toastTask = (ToastTask) this.target;
                ((TransactionResultListener) toastTask.listener).onTransactionResult(((TransactionResponse) toastTask.response).status, (String) ((TransactionResponse) toastTask.response).message, ((TransactionResponse) toastTask.response).saldo, ((TransactionResponse) toastTask.response).idTrx, (ProductModel) ((TransactionResponse) toastTask.response).payload, (OperatorModel) ((TransactionResponse) toastTask.response).detail);
                return;
        }
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Only one menu item is handled. It sends request type 13 for the screen's transactionId,
        // with a MultiCallbackHandler kind 8 bound to the screen.
        if (menuItem.getItemId() == 2131362445) {
            KasirTransaksiDetailActivity kasirTransaksiDetailActivity = (KasirTransaksiDetailActivity) this.target;
            int flag = KasirTransaksiDetailActivity.DEFAULT_FLAG;
            new ApiRequest(13, kasirTransaksiDetailActivity.session, new MultiCallbackHandler(8, kasirTransaksiDetailActivity), kasirTransaksiDetailActivity, kasirTransaksiDetailActivity.transactionId);
            return true;
        }
        // Returning false for any other item lets the menu's default handling run.
        return false;
    }

    @Override
    public final Boolean onErrorResponse(VolleyError volleyError) {
        switch (this.kind) {
            // For login (kind 5), a network error only dismisses the dialog held in
            // TaskRunner.first.
            case 5:
                ((DialogHelper) ((TaskRunner) this.target).first).dismissDialog();
                return Boolean.FALSE;
            // Any other kind closes the transaction detail screen when the request fails.
            default:
                ((TransaksiDetailActivity) this.target).finish();
                return Boolean.FALSE;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) {
        switch (this.kind) {
            case 5:
                TaskRunner taskRunner = (TaskRunner) this.target;
                // Kind 5 is the login OTP reply. The dialog is dismissed inside the try, so a
                // failure there also ends in the error alert.
                LoginActivity loginActivity = (LoginActivity) taskRunner.owner;
                try {
                    ((DialogHelper) taskRunner.first).dismissDialog();
                    TransactionResponse transactionResponse = new TransactionResponse(jSONObject, loginActivity, 0);
                    if (((Boolean) transactionResponse.success).booleanValue()) {
                        // On success, the idTrx field is decrypted with a keystore RSA key and
                        // stored as a secure value, and saldo is saved to encrypted preferences
                        // under a key built from a string resource.
                        AppUtils.saveSecureValue(loginActivity.getApplicationContext(), AppUtils.decryptRsaWithKeystore(loginActivity, transactionResponse.idTrx));
                        Context applicationContext = loginActivity.getApplicationContext();
                        String str = transactionResponse.saldo;
                        SharedPreferences.Editor editor = AppUtils.getEncryptedPrefs(applicationContext).edit();
                        editor.putString(AppUtils.buildPrefKey(applicationContext, 2131951673), str);
                        // apply writes asynchronously: the value is in memory at once but may
                        // reach disk later.
                        editor.apply();
                        // After storing, the app subscribes to its push topic and posts
                        // LoginOtpRunnable mode 0 to the UI thread; a failed login posts mode 1
                        // with the same response instead.
                        FirebaseMessaging.getInstance().subscribeToTopic(AppUtils.PUSH_TOPIC);
                        loginActivity.runOnUiThread(new LoginOtpRunnable(this, transactionResponse, 0));
                        return;
                    }
                    loginActivity.runOnUiThread(new LoginOtpRunnable(this, transactionResponse, 1));
                    return;
                } catch (Exception e) {
                    // Any exception is recorded with the crash reporter and the app's error log,
                    // then shown in an alert built from resource strings.
                    CrashReporter.getInstance().recordException(e);
                    AppUtils.reportErrorLog(loginActivity, "LoginActivity LoginOtpRequest()", e);
                    new AlertDialogHelper(loginActivity, 2131230849, loginActivity.getString(2131952171), loginActivity.getString(2131952115));
                    return;
                }
            default:
                TransaksiDetailActivity transaksiDetailActivity = (TransaksiDetailActivity) this.target;
                try {
                    // Any other kind is the transaction detail reply. The parsed transaction is
                    // kept on the activity and bound to the view, and a DeferredTask kind 19
                    // follows on the UI thread.
                    HistoryTransaksiModel transaction = transaksiDetailActivity.transaction = new TransactionDetailResponse(jSONObject, transaksiDetailActivity, 0).transaction;
                    transaksiDetailActivity.binding.bind(transaction);
                    transaksiDetailActivity.runOnUiThread(new DeferredTask(19, this));
                    return;
                } catch (Exception e) {
                    // A parse failure is logged and closes the screen, the same outcome as a
                    // network error.
                    AppUtils.reportErrorLog(transaksiDetailActivity, "TransaksiDetailActivity GetTransaksiDetailRequest()", e);
                    transaksiDetailActivity.finish();
                    return;
                }
        }
    }

}
