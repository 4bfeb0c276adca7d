/*
 * Response listener for three payment-dialog requests, chosen by mode. Mode 0 handles the
 * addPOSTransaction result, mode 1 turns a transaction into a receipt and opens the print
 * activity, and any other mode fills the payment-method list. Every branch dismisses the shared
 * DialogHelper loader, on error as well as success. The wrapped PaymentDialogState supplies the
 * context for alerts, the dialog to close, and the methods list and adapter to update.
 */
package app.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.StrukModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse;
import com.m23.qitakomgrosir.utils.AppUtils;
import core.AppContainer;
import app.handler.OmniProdukCallback;
import callbacks.ResponseListener;
import app.crash.CrashReporter;
import app.data.CallbackDispatcher;
import app.alert.AlertDialogHelper;
import app.listeners.KasirClickListener;
import api.BaseResponse;
import app.scan.ScanTaskRunnable;

import java.util.ArrayList;

import org.json.JSONObject;

public final class PosTransactionCallback implements ResponseListener {
    public final int mode;
    public final PaymentDialogState state;
    public final DialogHelper loader;

    public PosTransactionCallback(int mode, DialogHelper loader, PaymentDialogState state) {
        this.mode = mode;
        this.state = state;
        this.loader = loader;
    }

    @Override
    public final Boolean onErrorResponse(VolleyError volleyError) {
        switch (mode) {
            case 0:
                this.loader.dismissDialog();
                return false;
            case 1:
                this.loader.dismissDialog();
                return null;
            default:
                this.loader.dismissDialog();
                return null;
        }
    }

    @Override
    public final void onSuccess(JSONObject response) {
        switch (mode) {
            case 0:
                final PaymentDialogState dialogState = state;
                final Context context = dialogState.context;
                try {
                    loader.dismissDialog();
                    ProtectedJsonResponse transactionResponse = new ProtectedJsonResponse(response, context);
                    // success is checked twice: first to pull data.transaction_id into payload,
                    // then to choose the success path. A missing key throws JSONException into the
                    // catch below.
                    if ((Boolean) transactionResponse.success) {
                        transactionResponse.payload = ((JSONObject) transactionResponse.json).getJSONObject("data").getString("transaction_id");
                    }
                    if ((Boolean) transactionResponse.success) {
                        AppContainer kasirHolder = dialogState.kasirHolder;
                        // kasirHolder is optional. When present, its payload must be a
                        // KasirClickListener, whose activity gets a background ScanTaskRunnable on
                        // its databaseHolder and then a reload.
                        if (kasirHolder != null) {
                            KasirActivity kasirActivity = ((KasirClickListener) kasirHolder.payload).activity;
                            CallbackDispatcher databaseHolder = kasirActivity.databaseHolder;
                            new Thread(new ScanTaskRunnable(10, databaseHolder)).start();
                            kasirActivity.loadInBackground();
                        }
                        BaseResponse baseResponse = transactionResponse;
                        // The success alert carries the server message and an OmniProdukCallback
                        // holding this callback and the response; the payment dialog closes right
                        // after.
                        new AlertDialogHelper(context, 2131230937, context.getString(2131951690), (String) baseResponse.message, new OmniProdukCallback(this, 25, baseResponse));
                        dialogState.dialog.dismiss();
                        return;
                    }
                    new AlertDialogHelper(context, 2131230849, context.getString(2131951796), (String) transactionResponse.message);
                } catch (Exception e) {
                    // Any failure, including a bad response shape or a failed cast, ends in an
                    // error log and a generic alert.
                    AppUtils.reportErrorLog(context, "KasirPickMethodDialog AddPosTransactionRequest()", e);
                    new AlertDialogHelper(context, 2131230849, context.getString(2131952171), context.getString(2131952115));
                }
                return;
            case 1:
                final Context context2 = state.context;
                loader.dismissDialog();
                try {
                    // The receipt is built from the transaction in the response data and passed,
                    // with its columns, as extras to CetakActivity.
                    StrukModel buildKasirStruk = StrukModel.buildKasirStruk(context2, (PosTransactionModel) new ObjectDataResponse(response, context2, 3).data);
                    Intent intent = new Intent(context2, CetakActivity.class);
                    intent.putExtra("transfer_struk", buildKasirStruk);
                    intent.putParcelableArrayListExtra("transfer_struk_cols", buildKasirStruk.getColumns());
                    context2.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    CrashReporter.getInstance().report(e2);
                }
                return;
            default:
                final PaymentDialogState dialogState2 = state;
                final ArrayList list = dialogState2.methods;
                final Context context3 = dialogState2.context;
                try {
                    loader.dismissDialog();
                    ListDataResponse listDataResponse = new ListDataResponse(response, context3, 13);
                    if ((Boolean) listDataResponse.success) {
                        // An empty list shows a not-found alert and leaves the adapter untouched,
                        // so its loading flag is not cleared.
                        if (listDataResponse.items.size() == 0) {
                            new AlertDialogHelper(context3, 2131231109, "Tidak Ditemukan", "Silahkan tambahkan metode pembayaran terlebih dahulu");
                            return;
                        }
                        ((Activity) context3).runOnUiThread(() -> { list.addAll(listDataResponse.items);
                        dialogState2.adapter.items = list;
                        dialogState2.adapter.loading = Boolean.FALSE;
                        dialogState2.adapter.notifyDataSetChanged(); });
                        return;
                    }
                    new AlertDialogHelper(context3, 2131230849, "Gagal", (String) listDataResponse.message);
                } catch (Exception e3) {
                    // Failures in this mode are only printed, with no alert.
                    e3.printStackTrace();
                }
                return;
        }
    }
}
