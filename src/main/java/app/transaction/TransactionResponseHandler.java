/*
 * Turns the server's reply to a transaction send into dialogs and listener calls. onResponse and
 * onError are the ResponseListener callbacks, and onCollectiveResult reads the collective reply
 * format. Each of them first dismisses the loading dialog the request created and then parses the
 * reply. onResponse chooses what to show from the result code, the payment method and the
 * transaction status. Dialogs are tied to TransactionDialogAction objects that share this handler,
 * so their buttons can report to the same listener, query the status again, or set forceTrx on the
 * same TransactionRequest.
 */
package app.transaction;

import app.alert.AlertDialogHelper;

import callbacks.CheckableListAdapter;
import app.callbacks.TaskDispatcher;

import callbacks.ResponseListener;
import transactions.TransactionResultListener;

import app.ui.dialog.ActionCallback;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.DialogResultCallback;

import results.ResultResponse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.PaymentModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse;
import com.m23.qitakomgrosir.models.responses.TransactionResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

/**
 * Handles the server responses to transaction requests.
 */
public final class TransactionResponseHandler implements ResponseListener {
    /**
     * Created by the request at send time. It is dismissed at the start of each callback and again
     * in the catch blocks, so a parse failure does not leave it showing.
     */
    public final DialogHelper loadingDialog;
    public final TransactionRequest request;
    /**
     * Receives results, either directly from here or later from TransactionDialogAction buttons.
     */
    public final TransactionResultListener callback;

    public TransactionResponseHandler(TransactionRequest request, DialogHelper loadingDialog, TransactionResultListener callback) {
        this.request = request;
        this.loadingDialog = loadingDialog;
        this.callback = callback;
    }

    public void onCollectiveResult(JSONObject response) {
        Context mcontext = request.context;
        try{
            loadingDialog.dismissDialog();
            ProtectedJsonResponse respond = new ProtectedJsonResponse(response, mcontext);
            // When the reply has a tujuan key, its value replaces the payload and is reported in
            // the listener's idTrx position.
            if (((JSONObject) respond.json).has("tujuan")) {
                respond.payload = ((JSONObject) respond.json).getString("tujuan");
            }
            if((Boolean) respond.success){
                TransactionResponse responseLocal = new TransactionResponse(response, mcontext, 1);
                callback.onProductSelected(responseLocal.status, (String) responseLocal.message, responseLocal.saldo, respond.payload, (ProductModel) responseLocal.payload, (OperatorModel) responseLocal.detail);

            }else{
                // Code 502 failures show an alert tied to a TaskDispatcher with 21. Other failures
                // report status 2 with saldo "0" directly.
                if(respond.code == 502){
                    new AlertDialogHelper(request.context, 2131230849, "Transaksi Gagal", (String) respond.message, new TaskDispatcher(this,21,respond));

                }else{
                    callback.onProductSelected(2, (String) respond.message, "0", respond.payload, null, null);

                }

            }

        } catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            loadingDialog.dismissDialog();
            AppUtils.reportErrorLog(mcontext,"TransaksiController KolektifRequest()",e);
            e.printStackTrace();
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        // Only the loading dialog is closed here, and false is returned to the caller.
        loadingDialog.dismissDialog();
        return false;
    }

    @Override
    public void onResponse(JSONObject response) {
        Context mcontext = request.context;
        try{
            loadingDialog.dismissDialog();
            ResultResponse responseLocalSuper = new ResultResponse(response, mcontext);
            // A successful reply is handled one of three ways. Code 19 shows a dialog tied to
            // action 0. A chosen payment method opens the payment screen. Otherwise the
            // transaction status picks the dialog.
            if((Boolean) responseLocalSuper.success){
                if(responseLocalSuper.code == 19){
                    try {
                        TransactionResponse responseLocal = new TransactionResponse(response, mcontext, 1);
                        new AlertDialogHelper(mcontext,
                                mcontext.getDrawable(2131231005),
                                (String) responseLocal.message,
                                mcontext.getString(2131952197),
                                new TransactionDialogAction(this, responseLocal, 0));
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppUtils.reportErrorLog(mcontext, "TransaksiController resendTransaksiDialog()", e);
                    }
                } else if ((request.paymentMethod != null) && !request.paymentMethod.getId().equals("-1")) {
                    final Intent intent = new Intent(mcontext, PaymentDetailActivity.class);
                    // The reply's data is read as a PaymentModel and its id is passed as the
                    // paymentid extra. mcontext must be an Activity, because it is finished
                    // afterwards.
                    PaymentModel paymentData = (PaymentModel) new ObjectDataResponse(response, mcontext, 8).data;
                    intent.putExtra("paymentid", String.valueOf(paymentData.getId()));
                    mcontext.startActivity(intent);
                    ((Activity) mcontext).finish();
                } else {
                    TransactionResponse serverResponse = new TransactionResponse(response, mcontext, 1);
                    // Each known status gets its own dialog and action number: status 0 gives
                    // action 1, 1 gives 2, 5 gives 3, 8 gives 4, 23 gives 5, and any other status
                    // gives 6.
                    switch (serverResponse.status) {
                        case 0:
                            new AlertDialogHelper(request.context,
                                    2131230987,
                                    "Belum Proses",  (String) serverResponse.message,
                                    (DialogResultCallback) new TransactionDialogAction(this, serverResponse, 1));
                            break;
                        case 1:
                            // When jenisTransaksi is 5 or confirmEnabled is false, the dialog is
                            // skipped and the result is reported at once.
                            if ((request.jenisTransaksi != 5) && request.confirmEnabled) {
                                new AlertDialogHelper(request.context, 2131230937,
                                        "Transaksi Berhasil", (String) serverResponse.message,
                                        (DialogResultCallback) new TransactionDialogAction(this, serverResponse, 2));
                            } else {
                                callback.onProductSelected(serverResponse.status, (String) serverResponse.message, serverResponse.saldo, serverResponse.idTrx, (ProductModel) serverResponse.payload, (OperatorModel) serverResponse.detail);
                            }
                            break;
                        case 2:
                        case 3:
                            // Statuses 2 and 3 show only an alert with no action attached, so the
                            // listener is not called for them.
                            new AlertDialogHelper(mcontext, 2131230849,
                                    "Transaksi Gagal",  (String) serverResponse.message);
                            break;
                        case 5:
                            new AlertDialogHelper(request.context, 2131230987,
                                    "Sedang Diproses", "Transaksi Berhasil Terkirim Dan Sedang Dalam Proses",
                                    (DialogResultCallback) new TransactionDialogAction(this, serverResponse, 3));
                            break;
                        case 8:
                            new AlertDialogHelper(request.context, 2131230987,
                                    "Pending",  "Transaksi Pending",
                                    (DialogResultCallback) new TransactionDialogAction(this, serverResponse, 4));
                            break;
                        case 23:
                            new AlertDialogHelper(request.context, 2131230987,
                                    "Transaksi Diproses",  (String) serverResponse.message,
                                    (DialogResultCallback) new TransactionDialogAction(this, serverResponse, 5));
                            break;
                        default:
                            // The title shows the raw status. For example, status 7 gives "Status
                            // Unknown: 7".
                            new AlertDialogHelper(request.context, 2131230849,
                                    "Status Unknown: " + serverResponse.status,  (String) serverResponse.message,
                                    (ActionCallback) new TransactionDialogAction(this, serverResponse, 6));
                            break;
                    }
                }

            }else{
                // An unsuccessful reply shows its message, tied to a TaskDispatcher with 22.
                new AlertDialogHelper(request.context, 2131230849,
                        "Transaksi Gagal", (String) responseLocalSuper.message, new TaskDispatcher(this, 22, responseLocalSuper));
            }
        } catch (Exception e){
            // Any exception thrown while parsing or building dialogs is logged and reported. An
            // alert tied to a CheckableListAdapter with 12 is then shown.
            loadingDialog.dismissDialog();
            AppUtils.reportErrorLog(mcontext,"TransaksiController TransaksiRequest()",e);
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(e);
            new AlertDialogHelper(request.context, 2131230849, "Gagal Memproses", "Gagal Mengirim Transaksi, Coba Beberapa Saat Lagi",
                    new CheckableListAdapter(12, this));
        }
    }
}
