package toast;

import android.content.Context;

import app.alert.AlertDialogHelper;
import app.listeners.ActionDispatcher;
import app.transaction.TransactionRequest;
import app.ui.dialog.DialogHelper;

import callbacks.ResponseListener;

import com.android.volley.VolleyError;
import com.m23.qitakomgrosir.models.responses.TransactionResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import org.json.JSONObject;

/**
 * State shared by a screen task and its callbacks; kind tells the uses apart. As kind 6 it is the
 * reply of a purchase status check (getTransaksi): the status is shown in a notice, and closing the
 * notice reports the checked purchase to the purchase listener (ActionDispatcher's default
 * onFinished). The other kinds only carry the fields their tasks fill (the cashier menu sheet, the
 * destination field with its saved-number button).
 */
public final class ToastTask implements ResponseListener {
    public final int kind;
    public Object context;
    public Object dialog;
    public Object recycler;
    public Object items;
    public Object input;
    public Object actionButton;
    public Object kategoriMenu;
    public Object request;
    public Object loadingDialog;
    public Object listener;
    public Object response;

    /**
     * For kinds whose tasks fill the fields later; the boolean is not read.
     */
    public ToastTask(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * context is taken from request, so request must not be null.
     */
    public ToastTask(TransactionRequest request, DialogHelper loadingDialog, Object listener, Object response, int kind) {
        this.kind = kind;
        this.request = request;
        this.context = request.context;
        this.loadingDialog = loadingDialog;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public void onResponse(JSONObject json) {
        Context ctx = (Context) this.context;
        ((DialogHelper) this.loadingDialog).dismissDialog();
        try {
            TransactionResponse checked = new TransactionResponse(json, ctx, 1);
            // A refused check gets a plain notice with no ActionDispatcher, so closing it reports
            // nothing, and response keeps its earlier value.
            if (!(Boolean) checked.success) {
                new AlertDialogHelper(ctx, 2131230849, "Gagal Cek Status", (String) checked.message);
                return;
            }
            // Stored before the notice opens, so ActionDispatcher 8 finds the checked purchase
            // when the notice closes.
            this.response = checked;
            int icon;
            String title;
            // Statuses 2 and 3 both count as failed. Any status not listed here shows its number
            // in the title.
            switch (checked.status) {
                case 0:
                    icon = 2131230987;
                    title = "Belum Proses";
                    break;
                case 1:
                    icon = 2131230937;
                    title = "Transaksi Berhasil";
                    break;
                case 2:
                case 3:
                    icon = 2131230849;
                    title = "Transaksi Gagal";
                    break;
                case 5:
                    icon = 2131230987;
                    title = "Sedang Diproses";
                    break;
                case 8:
                    icon = 2131230987;
                    title = "Pending";
                    break;
                case 23:
                    icon = 2131230987;
                    title = "Transaksi Diproses";
                    break;
                default:
                    icon = 2131230849;
                    title = "Status Unknown: " + checked.status;
                    break;
            }
            new AlertDialogHelper(ctx, icon, title, (String) checked.message, new ActionDispatcher(8, this));
        } catch (Exception e) {
            AppUtils.reportErrorLog(ctx, "TransaksiController getTransaksiStatus()", e);
            new AlertDialogHelper(ctx, 2131230849, "Gagal Memproses", "Gagal Mengecek Status Transaksi, Coba Beberapa Saat Lagi");
        }
    }

    @Override
    public Boolean onError(VolleyError error) {
        ((DialogHelper) this.loadingDialog).dismissDialog();
        // False leaves the error unhandled here, as in the other listeners.
        return false;
    }
}
