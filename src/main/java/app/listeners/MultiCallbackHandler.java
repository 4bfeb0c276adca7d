/*
 * Routes callbacks from many screens and dialogs through one class. kind picks the behaviour, and
 * target is the object each branch casts to reach its screen. The class implements many listener
 * interfaces, and most methods switch on kind, so a given instance only gives sensible results for
 * the callbacks its kind was made for. Network replies are parsed into response models, and UI
 * changes are posted with runOnUiThread. Parse failures are logged with AppUtils.reportErrorLog
 * and usually shown in an alert or end the screen.
 */
package app.listeners;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import com.android.volley.VolleyError;
import app.callback.SubmitCallback;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.activity.KasirManageProdukActivity;
import com.m23.qitakomgrosir.activity.KasirTransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.activity.RegisterDownlineActivity;
import com.m23.qitakomgrosir.activity.Splash;
import com.m23.qitakomgrosir.activity.TopupActivity;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.TransferSaldoActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.models.responses.OperatorProductsResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.util.ArrayList;

import app.adapter.ProdukSelectListener;
import app.alert.AlertDialogHelper;
import com.android.volley.RequestQueue;
import api.ApiRequest;
import api.LoginRequestState;
import api.BaseResponse;
import callbacks.DialogActionListener;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;
import confirm.PaymentSummaryDialog;
import app.ui.dialog.ActionCallback;
import dialogs.ConfirmCallback;
import app.ui.dialog.DialogCallback;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.PaymentMethodSelectListener;
import app.ui.dialog.RekeningSavedListener;
import app.ui.dialog.StateCallback;
import app.callback2.ReceiptFragment;
import loading.LoadingHelper;
import androidx.appcompat.widget.Toolbar;
import com.google.android.gms.tasks.OnFailureListener;
import transactions.TransactionResultListener;
import results.TransactionResultRunnable;
import topup.TopupRequestCallback;
import app.transaction.TransactionRequest;
import transfer.TransferConfirmTask;
import app.ui.DeferredTask;
import app.dispatch2.AdapterUpdateRunnable;

import org.json.JSONObject;

public class MultiCallbackHandler implements
        ActionCallback,
        ResponseListener,
        ConfirmCallback,
        RekeningSavedListener,
        StateCallback,
        ProdukSelectListener,
        TransactionResultListener,
        OnFailureListener,
        PaymentMethodSelectListener,
        Toolbar.OnMenuItemClickListener,
        DialogCallback,
        DialogActionListener,
        PaymentMethodListener {

    /**
     * Tag deciding which branch every callback method takes; the same number can mean different
     * things in different methods, such as 2 in onError and onResponse versus other uses.
     */
    public final int kind;
    /**
     * Object the callbacks act on; its runtime type depends on both kind and the method called,
     * and a mismatch throws ClassCastException.
     */
    public final Object target;

    public MultiCallbackHandler(int callbackKind, Object callbackTarget) {
        this.kind = callbackKind;
        this.target = callbackTarget;
    }

    /**
     * Reloads the list on the method management screen after a save: kind 3 refreshes payment
     * methods, and any other kind refreshes the account list.
     */
    @Override
    public void onRekeningSaved() {
        switch (kind) {
            case 3: {
                KasirManageMethodActivity method = ((MethodListener) target).activity;
                // The ApiRequest is not stored; building it with a fresh MethodListener and tag 9
                // is all this step does.
                new ApiRequest(method, method.session, new MethodListener(method), 9);
                return;
            }

            default: {
                KasirManageMethodActivity manage = ((RekeningListener) target).activity;
                // Same pattern for accounts, with a RekeningListener in mode 0 and tag 11.
                new ApiRequest(manage, manage.session, new RekeningListener(manage, 0), 11);
                return;
            }
        }
    }

    /**
     * Shares its logic with onToggled, so both interfaces get the same reload.
     */
    @Override
    public void onStateChanged(boolean archived) {
        onToggled(archived);
    }

    /**
     * Reloads the product list only when the flag is true; a false flag does nothing. Kind 5
     * reaches the screen through a ProdukClickListener, and every other kind through a
     * KasirProdukCallback.
     */
    @Override
    public void onToggled(boolean archived) {
        switch (kind) {
            case 5: {
                if (archived) {
                    ((ProdukClickListener) target).activity.loadProducts();
                    return;
                } else {
                    return;
                }
            }

            default: {
                if (archived) {
                    ((KasirProdukCallback) target).activity.loadProducts();
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Forwards to onSelection so both listener interfaces share one implementation.
     */
    @Override
    public void onProductSelected(int kategori, String inquiry, String number, String reference, ProductModel product, OperatorModel operatorModel) {
        onSelection(kategori, inquiry, number, reference, product, operatorModel);
    }

    /**
     * Handles a finished product choice on the purchase screens; which screen is chosen by kind,
     * and kategori decides whether it closes, stays or shows a receipt.
     */
    @Override
    public void onSelection(int kategori, String inquiry, String number, String reference, ProductModel product, OperatorModel operatorModel) {
        switch (kind) {
            // The collective purchase screen gets the result on its UI thread; note that reference
            // is passed before inquiry here, unlike the parameter order of this method.
            case 21:
                ((NewTransaksiKolektif) target).runOnUiThread(new TransactionResultRunnable(this,
                        kategori, reference, inquiry, number, product, 0));
                return;

            // The operator filter screen finishes for any kategori except 2, which leaves it open.
            case 26:
                if (kategori == 2) {
                    return;
                } else {
                    ((TransaksiElektrikFilterOperatorActivity) target).finish();
                    return;
                }

            case 27:
                // The product-filter screen closes unless the result is kategori 2, like the
                // other purchase screens.
                if (kategori == 2) {
                    return;
                } else {
                    ((TransaksiElektrikFilterProdukActivity) target).finish();
                    return;
                }

            // The inquiry screen shows a receipt only when kategori is 1, built from the screen's
            // customer number, menu name and selected product code, with the menu name also used
            // as the fragment title.
            case 28:
                TransaksiElektrikInqueryActivity act = (TransaksiElektrikInqueryActivity) target;
                if (kategori == 1) {
                    act.showFragment(ReceiptFragment.newInstance(act.customerNumber, inquiry, number, reference,
                            act.kategoriMenu.getNama(), act.selectedProduct.getKodepproduk()), act.kategoriMenu.getNama());
                    return;
                } else {
                    return;
                }

            // Any other kind is the nominal screen, which closes on any kategori except 2.
            default:
                if (kategori == 2) {
                    return;
                } else {
                    ((TransaksiElektrikNominalActivity) target).finish();
                    return;
                }
        }
    }

    /**
     * Opens the product edit screen for the tapped product, passed as the "produk" extra, through
     * the manage screen's result launcher.
     */
    @Override
    public void onProdukSelected(PosProdukModel ordersModel) {
        KasirManageProdukActivity host = (KasirManageProdukActivity) target;
        Intent intent = new Intent(host, KasirEditProdukActivity.class);
        intent.putExtra("produk", ordersModel);
        host.addProductLauncher.launch(intent);
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel model) {
        // Kind 18 is the top-up picker; the purchase kinds (22, 23 and the default) come from
        // PurchaseTask with the same call and go on to the PIN step.
        if (kind != 18) {
            onMethodChosen(model);
            return;
        }
        TopupActivity active = ((TopupClickListener) target).activity;
        // An id of "-1" skips the payment summary and sends the top-up request straight away with
        // a progress dialog; any other method first shows the summary.
        if (model.getId().equals("-1")) {
            DialogHelper progress = new DialogHelper(active, 2131231026, "", "");
            String nominal = active.getNominal();
            RequestQueue session = active.session;
            TopupRequestCallback callback = new TopupRequestCallback(active, progress, -1, 2);
            new LoginRequestState(-1, session, callback, active, nominal);
        } else {
            // The summary lists two rows built from the same nominal: the top-up amount and the
            // admin item for the chosen method.
            ArrayList<PaymentItemModel> items = new ArrayList<>();

            PaymentItemModel item = PaymentItemModel.newTopupItem(active, String.valueOf(active.getNominal()));
            items.add(item);

            item = PaymentItemModel.newAdminItem(active, model, String.valueOf(active.getNominal()));
            items.add(item);

            // Confirming the summary goes to SubmitCallback tag 19, which carries the chosen
            // method.
            PaymentSummaryDialog dialog = new PaymentSummaryDialog(active, items, new SubmitCallback(this, 19, model));
            dialog.show();
        }
    }

    /**
     * Builds the purchase request for the chosen payment method and asks for the PIN. The three
     * branches differ only in which screen class target is cast to.
     */
    @Override
    public void onMethodChosen(PaymentMethodModel model) {
        switch (kind) {
            case 22: {
                NewTransaksiPilihOperator pilihOperator = (NewTransaksiPilihOperator) target;
                // The request is stored on the screen before the PIN dialog opens, so later steps
                // can reach it through purchaseTask.
                pilihOperator.purchaseTask = new TransactionRequest(
                        pilihOperator.selectedNumber, pilihOperator.product, pilihOperator.menu, model, 6, 0, 1, pilihOperator
                );
                TransactionRequest request = pilihOperator.purchaseTask;
                // confirmEnabled is cleared before showPinDialog, so it is already false when the
                // dialog appears.
                request.confirmEnabled = false;
                request.showPinDialog();
                return;
            }
            case 23: {
                NewTransaksiPrefixFilter prefixFilter = (NewTransaksiPrefixFilter) target;
                prefixFilter.purchaseTask = new TransactionRequest(
                        prefixFilter.selectedNumber, prefixFilter.product, prefixFilter.menu, model, 6, 0, 1, prefixFilter
                );
                TransactionRequest request = prefixFilter.purchaseTask;
                request.confirmEnabled = false;
                request.showPinDialog();
                return;
            }
            default: {
                NewTransaksiSingleProduk singleProduk = (NewTransaksiSingleProduk) target;
                singleProduk.purchaseTask = new TransactionRequest(
                        singleProduk.selectedNumber, singleProduk.product, singleProduk.menu, model, 6, 0, 1, singleProduk
                );
                TransactionRequest request = singleProduk.purchaseTask;
                request.confirmEnabled = false;
                request.showPinDialog();
                return;
            }
        }
    }

    /**
     * Runs the balance transfer after confirmation, using the amount, PIN and loading row kept on
     * the TransferConfirmTask target.
     */
    @Override
    public void onConfirm() {
        TransferConfirmTask task = (TransferConfirmTask) target;
        TransferSaldoActivity activity = (TransferSaldoActivity) task.activity;
        String amount = (String) task.amount;
        String pin = (String) task.pin;
        LoadingHelper loading = (LoadingHelper) task.loading;
        activity.performTransfer(amount, pin, loading, 1);
    }

    /**
     * Dismissing the dialog needs no action here.
     */
    @Override
    public void onDismissed() {
    }

    /**
     * Closes or leaves a screen after a finished operation; most kinds reach the activity through
     * a nested owner or source field.
     */
    @Override
    public void onFinished() {
        switch (kind) {
            case 0: {
                // Kinds 0 and 1, the product add and update replies, finish the edit screen with
                // result -1, which is Activity.RESULT_OK.
                PosProdukResponseHandler handler = (PosProdukResponseHandler) target;
                ((ScreenContext) handler.source.listener).activity.setResult(-1);
                ((ScreenContext) handler.source.listener).activity.finish();
                return;
            }
            case 1: {
                PosProdukResponseHandler handler = (PosProdukResponseHandler) target;
                ((ScreenContext) handler.source.listener).activity.setResult(-1);
                ((ScreenContext) handler.source.listener).activity.finish();
                return;
            }
            // Kind 9 closes the complaint screen owned by the SubmitCallback target.
            case 9: {
                KomplainClickListener komplain = (KomplainClickListener) ((SubmitCallback) target).owner;
                komplain.activity.finish();
                return;
            }
            // Kind 11 closes the screen owned by the payment timer.
            case 11: {
                PaymentTimerRunnable timer = (PaymentTimerRunnable) target;
                timer.owner.activity.finish();
                return;
            }
            // After registration, the main screen is started before the register screen finishes,
            // so the register screen drops out of the back stack.
            case 12: {
                SubmitCallback callback = (SubmitCallback) target;
                ((RegisterClickListener) callback.owner).activity
                        .startActivity(new Intent(((RegisterClickListener) callback.owner).activity, MainActivity.class));
                ((RegisterClickListener) callback.owner).activity.finish();
                return;
            }
            // Any other kind closes the downline registration screen.
            default: {
                RegisterDownlineActivity downline = (RegisterDownlineActivity) ((SubmitCallback) target).owner;
                downline.finish();
                return;
            }
        }
    }

    /**
     * Cancelling needs no action here.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Only the complaint menu item is handled, by reloading the detail; returning true consumes
     * it, and false lets the toolbar treat other items normally.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.nav_komplain) {
            TransaksiDetailActivity detail = (TransaksiDetailActivity) target;
            detail.loadDetail();
            return true;
        }
        return false;
    }

    /**
     * Chooses the value returned to the caller on a network error; only kind 8 also acts, and kind
     * 2 returns null rather than false.
     */
    @Override
    public Boolean onError(VolleyError volleyError) {
        switch (kind) {
            case 2: {
                return null;
            }

            // The transaction detail screen cannot show anything without its data, so it closes on
            // error.
            case 8:
                ((KasirTransaksiDetailActivity) target).finish();
                return false;

            case 13:
                return false;

            case 14:
                return false;

            case 25:
                return false;

            default:
                return false;
        }
    }

    /**
     * Parses a JSON reply for the screen chosen by kind and hands UI changes to the main thread.
     * Parse exceptions are caught in each branch, so none reach the caller.
     */
    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (kind) {
            // Category list for the product edit screen; ListDataResponse is built with tag 12,
            // and success is read as a Boolean.
            case 2: {
                KasirEditProdukActivity handler = (KasirEditProdukActivity) target;
                try {
                    BaseResponse response = new ListDataResponse(jsonObject, handler, 12);
                    if ((Boolean) response.success) {
                        handler.runOnUiThread(new AdapterUpdateRunnable(this, 13, response));
                    } else {
                        // On a failed reply, the server's message is shown in an alert.
                        new AlertDialogHelper(
                                handler,
                                2131230849,
                                handler.getString(2131952171),
                                (String) response.message
                        );
                    }
                } catch (Exception ex) {
                    // A parse failure is only logged; no alert is shown.
                    AppUtils.reportErrorLog(handler, "KasirEditProdukActivity refreshKategori()", ex);
                }
                return;
            }
            // Transaction detail: the model is stored and bound before the deferred UI task runs.
            case 8: {
                KasirTransaksiDetailActivity handler = (KasirTransaksiDetailActivity) target;
                try {
                    ObjectDataResponse response = new ObjectDataResponse(jsonObject, handler, 3);
                    handler.transaction = (PosTransactionModel) response.data;
                    handler.binding.setTransaction(handler.transaction);
                    handler.runOnUiThread(new DeferredTask(16, this));
                } catch (Exception ex) {
                    AppUtils.reportErrorLog(handler, "KasirTransaksiDetailActivity GetTransaksiDetailRequest()", ex);
                    // If the reply cannot be parsed, the error is logged and the screen closes.
                    handler.finish();
                }
                return;
            }
            // Any reply ends the register screen; its content is not read.
            case 13: {
                ((RegisterClickListener) target).activity.finish();
                return;
            }
            // City list for registration, shown through a spinner adapter.
            case 14: {
                RegisterActivity handler = (RegisterActivity) target;
                try {
                    ListDataResponse response = new ListDataResponse(jsonObject, handler, 7);
                    // A reply without items leaves the spinner unchanged and shows no message.
                    if (response.items != null) {
                        ArrayAdapter adapter = new ArrayAdapter<>(
                                handler,
                                2131558698,
                                response.items
                        );
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        handler.runOnUiThread(new AdapterUpdateRunnable(this, 16, adapter));
                    }
                } catch (Exception ex) {
                    AppUtils.reportErrorLog(handler, "RegisterActivity GetKotaRequest()", ex);
                    new AlertDialogHelper(
                            handler,
                            2131230849,
                            handler.getString(2131952171),
                            handler.getString(2131951807)
                    );
                }
                return;
            }
            // Operator list; the parsed response goes to the UI without checking success here.
            case 25: {
                TransaksiElektrikActivity handler = (TransaksiElektrikActivity) target;
                try {
                    ListDataResponse response = new ListDataResponse(jsonObject, handler, 10);
                    handler.runOnUiThread(new AdapterUpdateRunnable(this, 20, response));
                } catch (Exception ex) {
                    AppUtils.reportErrorLog(handler, "TransaksiElektrikActivity GetOperatorsRequest()", ex);
                    new AlertDialogHelper(
                            handler,
                            2131230849,
                            handler.getString(2131952171),
                            handler.getString(2131951810)
                    );
                }
                return;
            }
            default: {
                TransaksiElektrikFilterProdukActivity handler = (TransaksiElektrikFilterProdukActivity) target;
                try {
                    // The first reply is the category's operators (getOperators); their products
                    // are then asked for, and that reply is filed under them.
                    if (handler.operators == null) {
                        // If the first reply fails to parse or has no items, the exception is
                        // caught and operators stays null, so the next reply is again read as
                        // operators.
                        handler.operators = new ListDataResponse(jsonObject, handler, 10).items;
                        ArrayList<String> ids = new ArrayList<>();
                        for (Object operator : handler.operators) {
                            ids.add(((OperatorModel) operator).getOperatorid());
                        }
                        // This handler is passed as the listener, so the products reply returns to
                        // this method. For example, three operators give a list of three ids for
                        // one request. Once operators is set, every later reply takes the products
                        // path.
                        new ApiRequest(ids, handler, handler.dataSource, this);
                        return;
                    }
                    // The products are parsed against the stored operators, so the reply can be
                    // filed under each one.
                    BaseResponse response = new OperatorProductsResponse(jsonObject, handler, handler.operators);
                    if ((Boolean) response.success) {
                        handler.runOnUiThread(new AdapterUpdateRunnable(this, 21, response));
                    } else {
                        new AlertDialogHelper(
                                handler,
                                2131230849,
                                "Gagal Mengambil Produk",
                                (String) response.message
                        );
                    }
                } catch (Exception ex) {
                    AppUtils.reportErrorLog(handler, "TransaksiElektrikFilterProdukActivity GetProdukByOperatorsRequest()", ex);
                    new AlertDialogHelper(
                            handler,
                            2131230849,
                            2131952171,
                            2131952115
                    );
                }
                return;
            }
        }
    }

    /**
     * Even when the task fails, the splash screen goes on to request settings and register the
     * token, each called with an empty string.
     */
    @Override
    public void onFailure(Exception volleyError) {
        Splash splash = (Splash) target;
        Splash.requestSettings(splash, "");
        Splash.registerToken(splash, "");
    }
}
