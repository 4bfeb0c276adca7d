/*
 * Handles replies to a PosTransactionFragment request, with kind picking the branch: kind 0 reads
 * a status reply and shows a success or failure alert carrying its message, and any other kind
 * reads a transaction, builds a receipt from it and opens CetakActivity. Each path, errors
 * included, first dismisses the dialog passed in.
 */
package app.history;

import android.content.Intent;

import app.alert.AlertDialogHelper;
import app.callbacks.ActionCallback;
import callbacks.ResponseListener;
import app.response.StatusResponse;
import app.ui.dialog.DialogHelper;

import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.StrukModel;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

public final class PrintResponseHandler implements ResponseListener {
    /**
     * 0 selects the status branch; any other value takes the print branch.
     */
    public final int kind;
    public final PosTransactionFragment fragment;
    public final DialogHelper dialog;

    public PrintResponseHandler(PosTransactionFragment frag, DialogHelper dialogHelper, int kind) {
        this.kind = kind;
        this.fragment = frag;
        this.dialog = dialogHelper;
    }

    @Override
    public void onResponse(JSONObject json) {
        switch (kind) {
            case 0: {
                PosTransactionFragment frag = fragment;
                // Dismissed before parsing, so a reply that fails to parse still closes the
                // dialog.
                dialog.dismissDialog();

                try {
                    StatusResponse response = new StatusResponse(json, frag.context);
                    // success is a boxed Boolean; a null there fails the unboxing, and the catch
                    // reports it through AppUtils.handleError.
                    if ((Boolean) response.success) {
                        new AlertDialogHelper(frag.context, 2131230937, frag.getString(2131951690), (String) response.message, new ActionCallback(25, this));
                    } else {
                        new AlertDialogHelper(frag.context, 2131230849, frag.getString(2131951796), (String) response.message);
                    }
                } catch (Exception e) {
                    AppUtils.handleError(frag.context, "KasirRiwayatPenjualanFragment updateStatus()", e);
                }
                return;
            }
            default: {
                PosTransactionFragment frag = fragment;
                dialog.dismissDialog();

                try {
                    // The parsed data is cast to PosTransactionModel; a failure anywhere in this
                    // block is logged and recorded to Crashlytics, and the print screen is not
                    // opened.
                    PosTransactionModel model = (PosTransactionModel) new ObjectDataResponse(json, frag.context, 3).data;
                    StrukModel struk = StrukModel.buildKasirStruk(frag.context, model);
                    Intent intent = new Intent(frag.context, CetakActivity.class);
                    // The receipt and its column list go into the intent as extras.
                    intent.putExtra("transfer_struk", struk);
                    intent.putParcelableArrayListExtra("transfer_struk_cols", struk.getColumns());
                    frag.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                return;
            }
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        dialog.dismissDialog();
        return null;
    }
}
