package app.callbacks;

import summary.PaymentSummaryDialog;

import pickers.DateRangePicker;

import client.ClientAction;
import client.ConnectionFailedCallback;
import client.ServiceBindingCallback;
import client.ServiceClient;

import bindings.OtpBindingImpl;
import bindings.PinBindingImpl;

import fragments.BiometricPromptCallback;
import fragments.DialogTimer;
import fragments.InboxFragment;
import fragments.LogoutCallback;
import fragments.MainAkunFragment;
import fragments.PromptCallback;
import app.otp.RegisterDownlineFragment;
import fragments.TimedDialogFragment;

import confirm.OperatorConfirmSheet;
import confirm.ProductConfirmSheet;

import callbacks.PaymentMethodListener;
import transactions.TransactionActionListener;
import transactions.TransactionResultListener;
import transactions.TransactionStatusListener;

import listeners.ConfirmationListener;
import listeners.DismissListener;
import callbacks.ResponseListener;
import listeners.SelectionListener;

import history.BaseHistoryFragment;
import history.HistoryPageListener;
import history.HistorySyncCallback;
import app.history.PaymentHistoryFragment;
import history.PosTransactionHistoryFragment;
import app.history.RedeemHistoryFragment;
import app.history.SaldoHistoryFragment;
import app.history.TransactionHistoryFragment;

import actions.BoundAction;
import sections.ListItem;
import alerts.AlertPopup;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import connection.BindingResult;
import failures.FailureForwarder;
import filters.HistoryFilterDialog;
import maps.Maps;
import api.ApiRequest;
import network.DefaultApiRequest;
import network.FilteredApiRequest;
import payment.PaymentMethodPicker;
import provider.ModelProvider;
import relay.ForwardingCallback;
import requests.PaymentTransactionRequest;
import requests.TransactionTask;
import responses.ResponseCallback;
import app.ui.DeferredTask;
import app.callback2.TransaksiSelectionFragment;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.room.util.TableInfo;
import tasks.UiTask;
import tokens.TokenTaskCallback;
import androidx.room.RoomOpenHelper;
import viewmodels.HistoryFilterViewModel;
import viewmodels.OtpViewModel;
import viewmodels.PaymentViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.google.firebase.messaging.FirebaseMessaging;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiRitaActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiSimpleActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiVoucherActivity;
import com.m23.qitakomgrosir.models.objects.InboxModel;
import com.m23.qitakomgrosir.models.objects.KolektifTransaksiModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentItemModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.ListResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import kotlin.collections.MapsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

import schema.SchemaReader;

/**
 * Shared callback whose behaviour depends on {@code kind};
 * {@code target} is the object it acts on.
 */
public final class ActionCallback implements 
        TransactionResultListener,
        PaymentMethodListener,
        ResponseListener,
        SelectionListener,
        ServiceBindingCallback,
        ConnectionFailedCallback,
        androidx.databinding.InverseBindingListener,
        TransactionStatusListener,
        TransactionActionListener,
        DismissListener,
        ConfirmationListener,
        HistoryPageListener {

    /**
     * Selects which branch of each callback method runs, and therefore what runtime type target
     * must have; a kind that does not match the cast in a method fails with ClassCastException.
     */
    public final int kind;
    /**
     * Cast in each method to the type that kind implies; the cast is not checked here, so
     * construction with a mismatched pair only fails when a callback fires.
     */
    public final Object target;

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void release() {
    }

    private final void reset() {
    }

    /**
     * Reads the schema of the KasirCart table and compares it with the expected columns,
     * foreign keys and indices.
     */
    public static RoomOpenHelper.ValidationResult readTableInfo(SupportSQLiteDatabase db) throws IOException {
        // Thirteen expected columns; only uid carries a primary key position (1), and the last
        // argument 1 marks these as declared rather than read from the database (read columns use
        // 2).
        HashMap<String, TableInfo.Column> columns = new HashMap<>(13);
        columns.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        columns.put("product_img", new TableInfo.Column("product_img", "TEXT", false, 0, null, 1));
        columns.put("product_id", new TableInfo.Column("product_id", "TEXT", false, 0, null, 1));
        columns.put("product_name", new TableInfo.Column("product_name", "TEXT", false, 0, null, 1));
        columns.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        columns.put("stock", new TableInfo.Column("stock", "INTEGER", true, 0, null, 1));
        columns.put("harga_jual", new TableInfo.Column("harga_jual", "INTEGER", true, 0, null, 1));
        columns.put("harga_beli", new TableInfo.Column("harga_beli", "INTEGER", true, 0, null, 1));
        columns.put("total", new TableInfo.Column("total", "INTEGER", true, 0, null, 1));
        columns.put("discount_type", new TableInfo.Column("discount_type", "INTEGER", true, 0, null, 1));
        columns.put("discount", new TableInfo.Column("discount", "REAL", true, 0, null, 1));
        columns.put("ppn", new TableInfo.Column("ppn", "REAL", true, 0, null, 1));
        columns.put("pph", new TableInfo.Column("pph", "REAL", true, 0, null, 1));
        // The expected table declares no foreign keys and no indices, so any found in the database
        // makes the comparison fail.
        TableInfo expected = new TableInfo("KasirCart", columns, new HashSet<>(0), new HashSet<>(0));
        
        // table_info yields one row per column with name, type, notnull, pk and dflt_value, which
        // are read by index below.
        Cursor cursor = db.query("PRAGMA table_info(`KasirCart`)");
        Map actualColumns;
        try {
            // A result with no columns means the table does not exist, which compares as an empty
            // column map and so never equals the expected schema.
            if (cursor.getColumnCount() <= 0) {
                actualColumns = MapsKt.emptyMap();
            } else {
                int nameIndex = cursor.getColumnIndex("name");
                int typeIndex = cursor.getColumnIndex("type");
                int notNullIndex = cursor.getColumnIndex("notnull");
                int pkIndex = cursor.getColumnIndex("pk");
                int defaultValueIndex = cursor.getColumnIndex("dflt_value");
                MapBuilder columnsBuilder = new MapBuilder();
                while (cursor.moveToNext()) {
                    String cName = cursor.getString(nameIndex);
                    String cType = cursor.getString(typeIndex);
                    boolean cNotNull = cursor.getInt(notNullIndex) != 0;
                    int cPk = cursor.getInt(pkIndex);
                    String cDefault = cursor.getString(defaultValueIndex);
                    // Name and type must be present for every row; a null here throws rather than
                    // producing a partial column entry.
                    Intrinsics.checkNotNullExpressionValue(cName, "name");
                    Intrinsics.checkNotNullExpressionValue(cType, "type");
                    columnsBuilder.put(cName, new TableInfo.Column(cName, cType, cNotNull, cPk, cDefault, 2));
                }
                actualColumns = columnsBuilder.build();
            }
        } catch (Throwable th) {
            // Rethrows the original failure after closing the cursor, with any close failure
            // attached to it, so the cursor is released on both paths.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(cursor, th);
            }
        }
        // Only reached on success; the failing path has already closed the cursor in the finally
        // block above.
        cursor.close();

        Cursor foreignKeysCursor = db.query("PRAGMA foreign_key_list(`KasirCart`)");
        SetBuilder foreignKeys;
        try {
            int idColumnIndex = foreignKeysCursor.getColumnIndex("id");
            int seqColumnIndex = foreignKeysCursor.getColumnIndex("seq");
            int tableColumnIndex = foreignKeysCursor.getColumnIndex("table");
            int onDeleteColumnIndex = foreignKeysCursor.getColumnIndex("on_delete");
            int onUpdateColumnIndex = foreignKeysCursor.getColumnIndex("on_update");
            // Reads every column link of every foreign key up front, which moves the cursor, so it
            // is rewound to -1 before the main loop.
            Iterable iterable = SchemaReader.readForeignKeyColumns(foreignKeysCursor);
            foreignKeysCursor.moveToPosition(-1);
            SetBuilder couldBeForeignKeys = new SetBuilder();
            while (foreignKeysCursor.moveToNext()) {
                // A composite foreign key spans several rows sharing one id; only the row with seq
                // 0 builds the key, and its columns are gathered from all links with that id.
                if (foreignKeysCursor.getInt(seqColumnIndex) != 0) {
                    continue;
                }
                int id = foreignKeysCursor.getInt(idColumnIndex);
                ArrayList columnNames = new ArrayList();
                ArrayList referenceColumnNames = new ArrayList();
                ArrayList sortedColumns = new ArrayList();
                for (Object obj : iterable) {
                    if (((TableInfo.ForeignKeyWithSequence) obj).getId() == id) {
                        sortedColumns.add(obj);
                    }
                }
                for (Object obj : sortedColumns) {
                    TableInfo.ForeignKeyWithSequence column = (TableInfo.ForeignKeyWithSequence) obj;
                    columnNames.add(column.getFrom());
                    referenceColumnNames.add(column.getTo());
                }
                String tableName = foreignKeysCursor.getString(tableColumnIndex);
                // Table, on_delete and on_update are required for each key; a null throws rather
                // than creating a key with missing parts.
                Intrinsics.checkNotNullExpressionValue(tableName, "cursor.getString(tableColumnIndex)");
                String onDelete = foreignKeysCursor.getString(onDeleteColumnIndex);
                Intrinsics.checkNotNullExpressionValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                String onUpdate = foreignKeysCursor.getString(onUpdateColumnIndex);
                Intrinsics.checkNotNullExpressionValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                couldBeForeignKeys.add(new TableInfo.ForeignKey(tableName, onDelete, onUpdate, columnNames, referenceColumnNames));
            }
            foreignKeys = (SetBuilder) couldBeForeignKeys.build();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(foreignKeysCursor, th);
            }
        }
        foreignKeysCursor.close();

        SetBuilder indices = null;
        Cursor indicesCursor = db.query("PRAGMA index_list(`KasirCart`)");
        try {
            int nameIndex = indicesCursor.getColumnIndex("name");
            int originIndex = indicesCursor.getColumnIndex("origin");
            int uniqueIndex = indicesCursor.getColumnIndex("unique");
            // If any of the three columns is absent the index set stays null, meaning unknown,
            // instead of empty.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                SetBuilder result = new SetBuilder();
                while (indicesCursor.moveToNext()) {
                    // Only indices with origin "c" are compared; ones SQLite creates itself for
                    // primary key or UNIQUE constraints are skipped.
                    if ("c".equals(indicesCursor.getString(originIndex))) {
                        String indexName = indicesCursor.getString(nameIndex);
                        // The unique column is 1 for unique indices; any other value counts as
                        // non-unique.
                        boolean unique = indicesCursor.getInt(uniqueIndex) == 1;
                        Intrinsics.checkNotNullExpressionValue(indexName, "name");
                        TableInfo.Index index = SchemaReader.readIndex(db, indexName, unique);
                        if (index == null) {
                            // An unreadable index leaves the index set unknown
                            result = null;
                            break;
                        }
                        result.add(index);
                    }
                }
                // result is null only after an unreadable index, and then indices stays null.
                if (result != null) {
                    indices = (SetBuilder) result.build();
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(indicesCursor, th);
            }
        }
        indicesCursor.close();

        TableInfo actual2 = new TableInfo("KasirCart", actualColumns, foreignKeys, indices);
        // Mismatch returns a message with both schemas rather than throwing, so the caller decides
        // how to report it.
        if (!expected.equals(actual2)) {
            String errorMessage = "KasirCart(com.m23.qitakomgrosir.models.entity.KasirCart).\n Expected:\n" + expected + "\n Found:\n" + actual2;
            return new RoomOpenHelper.ValidationResult(false, errorMessage);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    // ==================== onResult ====================
    @Override
    public void onResult(BindingResult result) {
        ServiceClient client = (ServiceClient) target;
        // Any non-zero status is a failure; it is reported only when a failure callback is set,
        // and the service is not requested either way.
        if (result.statusCode != 0) {
            ConnectionFailedCallback callback = client.failedCallback;
            if (callback != null) {
                callback.onError(result);
                return;
            }
            return;
        }
        client.requestService(null, client.getScopes());
    }

    // ==================== onProductSelected ====================
    @Override
    public void onProductSelected(int i, String message, String detail, String reference, ProductModel productModel, OperatorModel operatorModel) {
        switch (kind) {
            case 0:
                // Code 2 keeps the screen open; every other result closes it.
                if (i != 2) ((TransaksiElektrikPilihProdukActivity) target).finish();
                break;
            case 1:
                if (i == 1) {
                    // target wraps the activity two TaskDispatcher levels deep, for example
                    // TaskDispatcher(TaskDispatcher(activity)).
                    TransaksiOmniActivity activity = ((TransaksiOmniActivity) ((TaskDispatcher) ((TaskDispatcher) target).target).target);
                    activity.selectedProduct = productModel;
                    activity.selectedOperator = operatorModel;
                    // The selection is stored on the activity before the sheet is shown so later
                    // steps can read the chosen product and operator.
                    activity.confirmSheet = ProductConfirmSheet.newInstance(activity.inputNumber, message, detail, reference, activity.category.getNama());
                    TransaksiOmniActivity activity2 = ((TransaksiOmniActivity) ((TaskDispatcher) ((TaskDispatcher) target).target).target);
                    activity2.showConfirmSheet(activity2.confirmSheet, activity2.category.getNama());
                }
                break;
            case 4:
                if (i == 1) {
                    TransaksiPpobPilihOperatorActivity activity = (TransaksiPpobPilihOperatorActivity) target;
                    // Only result code 1 opens the confirm sheet; other codes are ignored for this
                    // kind.
                    activity.confirmSheet = OperatorConfirmSheet.newInstance(activity.inputNumber, message, detail, reference, activity.category.getNama(), activity.product.getKodepproduk());
                    activity.showConfirmSheet(activity.confirmSheet, activity.category.getNama());
                }
                break;
            case 5:
                if (i != 2) ((TransaksiRitaActivity) target).finish();
                break;
            case 6:
                if (i != 2) ((TransaksiSimpleActivity) target).finish();
                break;
            default:
                // 502 leaves the voucher screen; any other code is recorded as a collective
                // transaction whose status is the code as text, for example 1 becomes "1".
                if (i == 502) {
                    ((TransaksiVoucherActivity) target).onBackPressed();
                } else {
                    KolektifTransaksiModel item = new KolektifTransaksiModel(reference, String.valueOf(i), message, detail, productModel);
                    ((TransaksiSelectionFragment) ((TransaksiVoucherActivity) target).currentFragment).addTransaction(item);
                }
                break;
        }
    }

    // ==================== onError ====================
    @Override
    public void onError(BindingResult result) {
        ((FailureForwarder) target).onConnectionFailed(result);
    }

    // ==================== onPaymentMethodSelected ====================
    @Override
    public void onPaymentMethodSelected(PaymentMethodModel paymentMethodModel) {
        PaymentMethodPicker dialog = (PaymentMethodPicker) target;
        // The picker's context must be a Context; it is also used as the summary dialog's context.
        Context context = (Context) dialog.context;
        ArrayList<PaymentItemModel> finalProducts = new ArrayList<>();
        
        // Add the original payment item first
        PaymentItemModel originalItem = dialog.getPaymentItem();
        // With no payment item the summary dialog opens with an empty list, and no admin fee is
        // added.
        if (originalItem != null) {
            finalProducts.add(originalItem);
            
            // Add an admin fee item unless the payment method id is "-1"
            if (!paymentMethodModel.getId().equals("-1")) {
                // The fee item is derived from the original item's price as text, so a price of
                // 10000 is passed as "10000".
                PaymentItemModel adminItem = PaymentItemModel.newAdminItem(context, paymentMethodModel, String.valueOf(originalItem.getPrice()));
                finalProducts.add(adminItem);
            }
        }
        
        // The chosen method travels with the summary dialog's callback so the confirmed payment
        // can use it.
        PaymentSummaryDialog summaryDialog = new PaymentSummaryDialog(context, finalProducts, new TaskDispatcher(dialog, 20, paymentMethodModel));
        summaryDialog.show();
    }

    // ==================== onNamesEntered ====================
    @Override
    public void onNamesEntered(String startDate, String endDate) {
        // The list is cleared before loading so page 1 for the new range does not append to rows
        // from the old range.
        DateRangePicker picker = (DateRangePicker) target;
        ((BaseHistoryFragment) picker.owner).resetList();
        ((BaseHistoryFragment) picker.owner).loadPage(startDate, endDate, 1);
    }

    // ==================== isLoading ====================
    @Override
    public boolean isLoading() {
        // These history kinds have no filter dialog; returning false tells the caller the event
        // was not handled.
        switch (kind) {
            case 24:
            case 26:
            case 27:
            case 28: {
                return false;
            }
            default: // transaction history: show the filter dialog
                Context context = ((TransactionHistoryFragment) target).context;
                ClientAction action = new ClientAction(13, this);
                HistoryFilterDialog filterDialog = new HistoryFilterDialog(0);
                filterDialog.keyword = "";
                filterDialog.statusText = "";
                filterDialog.context = context;
                filterDialog.callback = action;
                
                // The context must also be a lifecycle owner so the filter view model can be
                // obtained from it.
                filterDialog.viewModel = (HistoryFilterViewModel) new ModelProvider((androidx.lifecycle.T_2) context).get(HistoryFilterViewModel.class);
                
                // The dialog is shown on the UI thread and only when the activity is still alive;
                // true is returned even when nothing is shown.
                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new UiTask(20, filterDialog));
                    }
                }
                return true;
        }
    }

    // ==================== onPaymentMethodSelected2 ====================
    @Override
    public void onPaymentMethodSelected2(PaymentMethodModel paymentMethodModel) {
        switch (kind) {
            case 2: {
                TransaksiPpobActivity activity = (TransaksiPpobActivity) target;
                // The category's product value is sent as text; the flag argument here is 1,
                // unlike the product-search screen below, which passes 0.
                activity.paymentRequest = new PaymentTransactionRequest(activity.customerId, String.valueOf(activity.category.getProduk()), 
                        activity.category, paymentMethodModel, 6, 0, 1, activity);
                // A new request starts unconfirmed before execution.
                activity.paymentRequest.confirmed = Boolean.FALSE;
                activity.paymentRequest.execute();
                break;
            }
            default: {
                TransaksiPpobCariProdukActivity activity = (TransaksiPpobCariProdukActivity) target;
                activity.paymentRequest = new PaymentTransactionRequest(activity.customerId, activity.productCode, activity.category, 
                        paymentMethodModel, 6, 0, 0, activity);
                activity.paymentRequest.confirmed = Boolean.FALSE;
                activity.paymentRequest.execute();
                break;
            }
        }
    }

    // ==================== onConfirm() ====================
    @Override
    public void onConfirm() {
        switch (kind) {
            case 19: { // open the biometric settings
                BiometricPromptCallback prompt = (BiometricPromptCallback) target;
                Intent intent = new Intent(prompt.fragment.hostContext, BiometricSettingsActivity.class);
                prompt.fragment.hostContext.startActivity(intent);
                break;
            }
            default: {
                PromptCallback prompt = (PromptCallback) target;
                ((Activity) prompt.fragment.hostActivity).runOnUiThread(new DeferredTask(29, this));
                break;
            }
        }
    }

    // ==================== onChange() ====================
    // Two-way binding: copies the entered text into the view model
    @Override
    public void onChange() {
        switch (kind) {
            case 15: {
                OtpBindingImpl dlgRef = (OtpBindingImpl) target;
                // The entered OTP text is pushed only when both the view model and its live value
                // exist; otherwise the input is dropped.
                String otp = ((TextView)dlgRef.otpInput).getText().toString();
                OtpViewModel vm = dlgRef.viewModel;
                if (vm != null) {
                    androidx.lifecycle.y_2 ldOtp = vm.otp;
                    if (ldOtp != null) {
                        ldOtp.i(otp);
                    }
                }
                break;
            }
            default: {
                PinBindingImpl dlgRef = (PinBindingImpl) target;
                TextView pin = (TextView) dlgRef.pinInput;
                // The PIN text is read but not stored anywhere.
                String otp = pin.getText().toString();
                break;
            }
        }
    }

    // ==================== onFailure ====================
    @Override
    public Boolean onError(VolleyError volleyError) {
        // FALSE is always returned, whatever the error.
        return Boolean.FALSE;
    }

    // ==================== onCancel ====================
    @Override
    public void onCancel() {
        Log.d("kambing", "Payment method dialog cancelled");
        PaymentViewModel vm = (PaymentViewModel) ((PaymentMethodPicker) target).viewModel;
        // Hiding is signalled through the view model's visible value, so observers close the
        // dialog.
        vm.visible.i(Boolean.FALSE);
    }

    // ==================== onCancel2 ====================
    @Override
    public void onCancel2() {
        // Nothing to do for any kind
    }

    // ==================== load ====================
    @Override
    public void load(int n, String startDate, String endDate, ResponseCallback callback) {
        switch (kind) {
            case 24: { // POS transactions
                BaseHistoryFragment fragment = (PosTransactionHistoryFragment) target;
                // Only POS history routes its response through a forwarding wrapper; the other
                // kinds hand the callback straight to the request.
                ForwardingCallback relay = new ForwardingCallback(this, 1, callback);
                String page = String.valueOf(n);
                Context context = fragment.context;
                AlertPopup popup = fragment.popup;
                ApiRequest request = new DefaultApiRequest(context);
                // All kinds send the page number as text with the date range, for example page 1
                // as "1".
                HashMap map = Maps.hashMapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                // A 60-second timeout; the redeem request below leaves the request's own default.
                request.timeoutMs = 60000;
                request.sendCommand("getPOSTransactions", map, popup, relay);
                break;
            }
            case 26: { // payment history
                BaseHistoryFragment fragment = (PaymentHistoryFragment) target;
                String page = String.valueOf(n);
                Context context = fragment.context;
                AlertPopup popup = fragment.popup;
                ApiRequest request = new DefaultApiRequest(context);
                HashMap map = Maps.hashMapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                request.timeoutMs = 60000;
                request.sendCommand("getHistoryPayment", map, popup, callback);
                break;
            }
            case 27: { // redeem history
                BaseHistoryFragment fragment = (RedeemHistoryFragment) target;
                String page = String.valueOf(n);
                Context context = fragment.context;
                AlertPopup popup = fragment.popup;
                ApiRequest request = new DefaultApiRequest(context);
                HashMap map = Maps.hashMapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                // No timeout is set for this request.
                request.sendCommand("getRedeems", map, popup, callback);
                break;
            }
            case 28: { // saldo history
                BaseHistoryFragment fragment = (SaldoHistoryFragment) target;
                String page = String.valueOf(n);
                Context context = fragment.context;
                AlertPopup popup = fragment.popup;
                ApiRequest request = new DefaultApiRequest(context);
                HashMap map = Maps.hashMapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                request.timeoutMs = 60000;
                request.sendCommand("getHistorySaldo", map, popup, callback);
                break;
            }
            default: { // transaction history
                BaseHistoryFragment fragment = (TransactionHistoryFragment) target;
                String page = String.valueOf(n);
                // Get filter criteria from view model
                String tujuan = fragment.filterViewModel.tujuan;
                String status = fragment.filterViewModel.status;
                String produk = fragment.filterViewModel.produk;
                Context context = fragment.context;
                AlertPopup popup = fragment.popup;
                // Only transaction history uses the filtered request type.
                ApiRequest request = new FilteredApiRequest(context);
                HashMap map = Maps.hashMapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                map.put("tujuan", tujuan);
                map.put("status", status);
                map.put("produk", produk);
                request.timeoutMs = 60000;
                request.sendCommand("getHistoryTransaksi", map, popup, callback);
                break;
            }
        }
    }

    // ==================== onFinished ====================
    @Override
    public void onFinished() {
        switch (kind) {
            case 22: {
                TimedDialogFragment fragment = (TimedDialogFragment) ((TaskDispatcher) target).target;
                DialogTimer timer = fragment.timer;
                if (timer != null) {
                    // The timer is cancelled before dismissing so it cannot fire after the dialog
                    // is gone.
                    timer.cancel();
                }
                fragment.dismissInternal(false, false);
                break;
            }
            case 12: {
                TransactionTask task = (TransactionTask) target;
                // Reports a failed send as result code 2 with "0" placeholders and no product or
                // operator; listeners that treat 2 as keep-open leave the screen in place.
                task.listener.onProductSelected(2, "Gagal Mengirim Transaksi, Coba Beberapa Saat Lagi", "0", "0", null, null);
                break;
            }
            default: {
                HistorySyncCallback callback = (HistorySyncCallback) target;
                // Clearing first keeps the reload from appending to existing rows; the page kept
                // on the fragment is reloaded, not page 1.
                callback.fragment.resetList();
                // Reload the current page with the current date range
                BaseHistoryFragment fragment = callback.fragment;
                int page = fragment.page;
                String startDate = fragment.startDate;
                String endDate = fragment.endDate;
                fragment.loadPage(startDate, endDate, page);
                break;
            }
        }
    }

    // ==================== handleResponse ====================
    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (kind) {
            case 17: { // logout
                ClientAction action = (ClientAction) ((LogoutCallback) target).callback;
                try {
                    Context appContext = ((MainAkunFragment) action.target).context.getApplicationContext();
                    // Token and session are cleared before the login screen opens, so it starts
                    // signed out.
                    AppUtils.saveSecureValue(appContext.getApplicationContext(), "");
                    AppUtils.setSession(appContext.getApplicationContext(), "", null);
                    FirebaseMessaging.c().h.j(new TokenTaskCallback(6));
                    Intent intent = new Intent(((MainAkunFragment) action.target).context, LoginActivity.class);
                    // Tells the login screen it was not opened by the main activity.
                    intent.putExtra("mainactivity", false);
                    ((MainAkunFragment) action.target).startActivity(intent);
                    ((Activity) ((MainAkunFragment) action.target).context).finish();
                } catch (Exception e) {
                    Context ctx = ((MainAkunFragment) action.target).context;
                    AppUtils.reportErrorLog(ctx, "MainAkunFragment LogoutRequest()", e);
                    new AlertPopup(ctx, 2131230849, 2131952171, 2131952115);
                    // On failure the user stays on the current screen with an error popup.
                    return;
                }
                break;
            }
            default: { // city list for RegisterDownlineFragment
                RegisterDownlineFragment fragment = (RegisterDownlineFragment) target;
                try {
                    ListResponse responseGetKota = new ListResponse(jsonObject, fragment.context, 7);
                    // A response without items leaves the spinner unchanged.
                    if (responseGetKota.items != null) {
                        ArrayAdapter adapterKota = new ArrayAdapter<>(fragment.context, 2131558698, responseGetKota.items);
                        adapterKota.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) fragment.context).runOnUiThread(new BoundAction(this, 27, adapterKota));
                    }
                } catch (Exception e) {
                    AppUtils.reportErrorLog(fragment.context, "RegisterDownlineFragment GetKotaRequest()", e);
                    new AlertPopup(fragment.context, 2131230849, 2131952171, 2131951807);
                }
                break;
            }
        }
    }

    // ==================== onInboxItemClicked ====================
    @Override
    public void onInboxItemClicked(ListItem inboxItem) {
        InboxFragment fragment = (InboxFragment) target;
        InboxModel model = (InboxModel) inboxItem.data;
        // Only messages carrying a non-empty transaction id open the detail screen; others do
        // nothing when clicked.
        if (model.getIdtransaksi() != null && !model.getIdtransaksi().isEmpty()) {
            Intent intent = new Intent(fragment.context, TransaksiDetailActivity.class);
            intent.putExtra("idtrx", model.getIdtransaksi());
            fragment.startActivity(intent);
        }
    }
}
