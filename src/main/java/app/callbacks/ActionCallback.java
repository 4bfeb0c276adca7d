/*
 * Routes many unrelated UI, network and Play services callbacks through one object: each interface
 * method switches on the final kind field, casts target to the type that kind expects, and calls
 * into that screen, fragment, dialog or request. Some methods ignore kind altogether, and some
 * hand off to a sibling: onPaymentMethodSelected passes kinds 2 and 3 to onPaymentMethodSelected2,
 * and onCancel passes kinds 19 and 21 to onCancel2. A kind paired with the wrong target type fails
 * with a ClassCastException at the first cast. A static helper separately checks the KasirCart
 * SQLite table layout against an expected schema.
 */
package app.callbacks;

import confirm.PaymentSummaryDialog;

import app.adapter.OnClickDispatcher;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;
import client.ServiceClient;

import app.binding.TujuanInputBinding;
import app.binding.TujuanCardInputBinding;

import app.otp.BiometricDialogClickListener;
import android.os.CountDownTimer;
import app.history.InboxFragment;
import fragment.LogoutConfirmListener;
import app.otp.HomeFragment;
import app.otp.TicketClickListener;
import app.otp.RegisterDownlineFragment;
import app.otp.RewardFragment;

import app.callback2.ReceiptFragment;
import app.callback2.MessageDialogFragment;

import callbacks.PaymentMethodListener;
import transactions.TransactionResultListener;

import app.ui.dialog.DialogCallback;
import app.ui.dialog.TwoStringListener;
import callbacks.ResponseListener;
import app.listener.AdapterCallback;

import app.history.HistoryBaseFragment;
import app.history.TransactionLoader;
import app.history.PrintResponseHandler;
import app.history.PaymentHistoryFragment;
import app.history.PosTransactionFragment;
import app.history.RedeemHistoryFragment;
import app.history.SaldoHistoryFragment;
import app.history.TransactionHistoryFragment;

import app.dispatch2.AdapterUpdateRunnable;
import sections.ListItem;
import app.alert.AlertDialogHelper;
import builders.MapBuilder;
import builders.SetBuilder;
import checks.NullChecks;
import closing.Closeables;
import client.ServiceClient;
import com.google.android.gms.common.api.GoogleApiClient;
import app.filter.TransactionFilterDialog;
import helpers.EditTextHelper;
import api.ApiRequest;
import purchase.PurchaseTask;
import viewmodels.PaymentViewModel;
import androidx.lifecycle.ViewModelProvider;
import relay.ForwardingCallback;
import app.transaction.TransactionRequest;
import app.transaction.TransactionResponseHandler;
import app.request.HistoryRequest;
import app.ui.DeferredTask;
import app.callback2.TransaksiSelectionFragment;
import sqlite.SqlDatabase;
import tableschema.ForeignKeyLink;
import tableschema.SchemaColumn;
import tableschema.SchemaForeignKey;
import tableschema.SchemaIndex;
import tableschema.TableSchema;
import app.tasks.UiActionTask;
import validation.SchemaCheckResult;
import viewmodel.TransactionFilter;
import viewmodel.TransactionViewModel;
import androidx.lifecycle.MutableLiveData;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.volley.RequestQueue;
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
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import collections.EmptyMap;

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
        AdapterCallback,
        BaseGmsClient.ConnectionProgressReportCallbacks,
        BaseGmsClient.BaseOnConnectionFailedListener,
        androidx.databinding.InverseBindingListener,
        TwoStringListener,
        app.ui.dialog.ActionCallback,
        DialogCallback,
        TransactionLoader {

    /**
     * Chooses the branch each method takes. The kinds with their own cases are 0, 1, 4, 5 and 6 in
     * onProductSelected, 2 in onPaymentMethodSelected2, 12 and 22 in onFinished, 15 in onChange,
     * 17 in onResponse, 19 in onConfirm, and 24 and 26 to 28 in load and isLoading; any other
     * value falls into each method's default branch.
     */
    public final int kind;
    /**
     * Cast per branch to the concrete type that kind works on; for kinds 1 and 22 it is a
     * TaskDispatcher wrapper whose own target field holds the real screen.
     */
    public final Object target;
    /** The same object under the name the history filter's submit reads (app.dispatch.TaskDispatcher). */
    public final Object delegate;

    /**
     * delegate is always the same reference as target, so both names can be read interchangeably.
     */
    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.delegate = target;
    }

    private final void release() {
    }

    private final void reset() {
    }

    /**
     * Reads the schema of the KasirCart table and compares it with the expected columns,
     * foreign keys and indices.
     */
    public static SchemaCheckResult readTableInfo(SqlDatabase db) throws IOException {
        // The capacity of 13 matches the 13 expected columns. uid is the only column with a
        // nonzero primary-key position (1), and no column has a default value.
        HashMap<String, SchemaColumn> columns = new HashMap<>(13);
        columns.put("uid", new SchemaColumn("uid", "INTEGER", true, 1, null, 1));
        columns.put("product_img", new SchemaColumn("product_img", "TEXT", false, 0, null, 1));
        columns.put("product_id", new SchemaColumn("product_id", "TEXT", false, 0, null, 1));
        columns.put("product_name", new SchemaColumn("product_name", "TEXT", false, 0, null, 1));
        columns.put("quantity", new SchemaColumn("quantity", "INTEGER", true, 0, null, 1));
        columns.put("stock", new SchemaColumn("stock", "INTEGER", true, 0, null, 1));
        columns.put("harga_jual", new SchemaColumn("harga_jual", "INTEGER", true, 0, null, 1));
        columns.put("harga_beli", new SchemaColumn("harga_beli", "INTEGER", true, 0, null, 1));
        columns.put("total", new SchemaColumn("total", "INTEGER", true, 0, null, 1));
        columns.put("discount_type", new SchemaColumn("discount_type", "INTEGER", true, 0, null, 1));
        columns.put("discount", new SchemaColumn("discount", "REAL", true, 0, null, 1));
        columns.put("ppn", new SchemaColumn("ppn", "REAL", true, 0, null, 1));
        columns.put("pph", new SchemaColumn("pph", "REAL", true, 0, null, 1));
        // Both the foreign-key set and the index set are empty, so the table only matches when it
        // has no foreign keys and no indices with origin "c".
        TableSchema expected = new TableSchema(columns, new HashSet<>(0), new HashSet<>(0));
        
        // SQLite returns one row per table column, with name, type, notnull, pk and dflt_value
        // fields.
        Cursor cursor = db.query("PRAGMA table_info(`KasirCart`)");
        Map actualColumns;
        try {
            // A result with no columns yields an empty map, which can never equal the 13 expected
            // columns, so the check then reports a mismatch.
            if (cursor.getColumnCount() <= 0) {
                actualColumns = EmptyMap.INSTANCE;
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
                    // SQLite reports notnull as 0 or 1, which is turned into a boolean here.
                    boolean cNotNull = cursor.getInt(notNullIndex) != 0;
                    int cPk = cursor.getInt(pkIndex);
                    String cDefault = cursor.getString(defaultValueIndex);
                    NullChecks.checkNotNullValue(cName, "name");
                    NullChecks.checkNotNullValue(cType, "type");
                    // Read columns are built with 2 as their last argument, while the expected
                    // ones use 1.
                    columnsBuilder.put(cName, new SchemaColumn(cName, cType, cNotNull, cPk, cDefault, 2));
                }
                actualColumns = columnsBuilder.build();
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(cursor, th);
            }
        }
        cursor.close();

        // SQLite returns one row per column of each foreign key; rows of the same key share an id
        // and are numbered by seq from 0.
        Cursor foreignKeysCursor = db.query("PRAGMA foreign_key_list(`KasirCart`)");
        SetBuilder foreignKeys;
        try {
            int idColumnIndex = foreignKeysCursor.getColumnIndex("id");
            int seqColumnIndex = foreignKeysCursor.getColumnIndex("seq");
            int tableColumnIndex = foreignKeysCursor.getColumnIndex("table");
            int onDeleteColumnIndex = foreignKeysCursor.getColumnIndex("on_delete");
            int onUpdateColumnIndex = foreignKeysCursor.getColumnIndex("on_update");
            // The link rows are read from the same cursor first. The cursor is then rewound to
            // before the first row, so the loop below starts at row 0 whatever position that read
            // left behind.
            Iterable iterable = SchemaReader.readForeignKeyColumns(foreignKeysCursor);
            foreignKeysCursor.moveToPosition(-1);
            SetBuilder couldBeForeignKeys = new SetBuilder();
            while (foreignKeysCursor.moveToNext()) {
                // Only the seq 0 row opens a key. For example, a two-column key with rows (id 0,
                // seq 0) and (id 0, seq 1) produces one SchemaForeignKey, whose two column pairs
                // come from the links with id 0.
                if (foreignKeysCursor.getInt(seqColumnIndex) != 0) {
                    continue;
                }
                int id = foreignKeysCursor.getInt(idColumnIndex);
                ArrayList columnNames = new ArrayList();
                ArrayList referenceColumnNames = new ArrayList();
                ArrayList sortedColumns = new ArrayList();
                for (Object obj : iterable) {
                    if (((ForeignKeyLink) obj).id == id) {
                        sortedColumns.add(obj);
                    }
                }
                // Column order follows the order in which the link rows were read.
                for (Object obj : sortedColumns) {
                    ForeignKeyLink column = (ForeignKeyLink) obj;
                    columnNames.add(column.fromColumn);
                    referenceColumnNames.add(column.toColumn);
                }
                String tableName = foreignKeysCursor.getString(tableColumnIndex);
                NullChecks.checkNotNullValue(tableName, "cursor.getString(tableColumnIndex)");
                String onDelete = foreignKeysCursor.getString(onDeleteColumnIndex);
                NullChecks.checkNotNullValue(onDelete, "cursor.getString(onDeleteColumnIndex)");
                String onUpdate = foreignKeysCursor.getString(onUpdateColumnIndex);
                NullChecks.checkNotNullValue(onUpdate, "cursor.getString(onUpdateColumnIndex)");
                couldBeForeignKeys.add(new SchemaForeignKey(tableName, onDelete, onUpdate, columnNames, referenceColumnNames));
            }
            foreignKeys = couldBeForeignKeys.build();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(foreignKeysCursor, th);
            }
        }
        foreignKeysCursor.close();

        // null stands for an index set that could not be read, unlike an empty set.
        SetBuilder indices = null;
        Cursor indicesCursor = db.query("PRAGMA index_list(`KasirCart`)");
        try {
            int nameIndex = indicesCursor.getColumnIndex("name");
            int originIndex = indicesCursor.getColumnIndex("origin");
            int uniqueIndex = indicesCursor.getColumnIndex("unique");
            // If the result lacks any of the name, origin or unique columns, indices stays null.
            if (nameIndex != -1 && originIndex != -1 && uniqueIndex != -1) {
                SetBuilder result = new SetBuilder();
                while (indicesCursor.moveToNext()) {
                    // In SQLite, origin "c" marks an index made by CREATE INDEX. Indices made for
                    // UNIQUE or PRIMARY KEY constraints ("u" and "pk") are skipped, so only
                    // explicitly created indices are compared.
                    if ("c".equals(indicesCursor.getString(originIndex))) {
                        String indexName = indicesCursor.getString(nameIndex);
                        boolean unique = indicesCursor.getInt(uniqueIndex) == 1;
                        NullChecks.checkNotNullValue(indexName, "name");
                        SchemaIndex index = SchemaReader.readIndex(db, indexName, unique);
                        if (index == null) {
                            // An unreadable index leaves the index set unknown
                            result = null;
                            break;
                        }
                        result.add(index);
                    }
                }
                // After a failed index read, result is null and indices keeps its null value.
                if (result != null) {
                    indices = result.build();
                }
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(indicesCursor, th);
            }
        }
        indicesCursor.close();

        TableSchema actual2 = new TableSchema(actualColumns, foreignKeys, indices);
        if (!expected.equals(actual2)) {
            // The message shows the expected schema and the schema found, as given by their string
            // forms.
            String errorMessage = "KasirCart(com.m23.qitakomgrosir.models.entity.KasirCart).\n Expected:\n" + expected + "\n Found:\n" + actual2;
            return new SchemaCheckResult(false, errorMessage);
        }
        // A match carries no message.
        return new SchemaCheckResult(true, null);
    }

    // ==================== onResult ====================
    @Override
    public void onReportServiceBinding(ConnectionResult result) {
        // Ignores kind; target must be the ServiceClient being bound.
        ServiceClient client = (ServiceClient) target;
        // Error code 0 is ConnectionResult.SUCCESS. Any other code goes to the client's failure
        // listener if one is set, and is dropped otherwise.
        if (result.getErrorCode() != 0) {
            BaseGmsClient.BaseOnConnectionFailedListener callback = client.failedCallback;
            if (callback != null) {
                callback.onConnectionFailed(result);
                return;
            }
            return;
        }
        // On success the service is requested with the client's own scopes and a null first
        // argument.
        client.requestService(null, client.getScopes());
    }

    // ==================== onProductSelected ====================
    @Override
    public void onProductSelected(int i, String message, String detail, String reference, ProductModel productModel, OperatorModel operatorModel) {
        // i is the result code. Code 2 is the send-failure code that onFinished kind 12 passes, so
        // for kinds 0, 5 and 6 the screen finishes on every code except that failure and stays
        // open for a retry.
        switch (kind) {
            case 0:
                if (i != 2) ((TransaksiElektrikPilihProdukActivity) target).finish();
                break;
            case 1:
                // Kind 1 acts only on code 1. It stores the chosen product and operator on the
                // activity before showing the confirmation sheet, so later steps can read them.
                if (i == 1) {
                    // target wraps the activity two TaskDispatcher levels deep, for example
                    // TaskDispatcher(TaskDispatcher(activity)).
                    TransaksiOmniActivity activity = ((TransaksiOmniActivity) ((TaskDispatcher) ((TaskDispatcher) target).target).target);
                    activity.selectedProduct = productModel;
                    activity.selectedOperator = operatorModel;
                    MessageDialogFragment confirmSheet = MessageDialogFragment.newInstance(activity.phoneNumber, message, detail, reference, activity.kategoriMenu.getNama());
                    // Fetches the same activity again through both wrapper levels before showing
                    // the sheet under the category name.
                    TransaksiOmniActivity activity2 = ((TransaksiOmniActivity) ((TaskDispatcher) ((TaskDispatcher) target).target).target);
                    activity2.showFragment(confirmSheet, activity2.kategoriMenu.getNama());
                }
                break;
            case 4:
                // Kind 4 keeps the receipt fragment in the activity's searchView field. The
                // activity's selectedProduct must already be set, because its product code is read
                // here.
                if (i == 1) {
                    TransaksiPpobPilihOperatorActivity activity = (TransaksiPpobPilihOperatorActivity) target;
                    activity.searchView = ReceiptFragment.newInstance(activity.customerNumber, message, detail, reference, activity.kategoriMenu.getNama(), activity.selectedProduct.getKodepproduk());
                    activity.showFragment(activity.searchView, activity.kategoriMenu.getNama());
                }
                break;
            case 5:
                if (i != 2) ((TransaksiRitaActivity) target).finish();
                break;
            case 6:
                if (i != 2) ((TransaksiSimpleActivity) target).finish();
                break;
            // Voucher screen. Code 502 navigates back; every other code, including 2, becomes a
            // collective-transaction entry. For example, i = 1 with reference "R" and message "M"
            // gives KolektifTransaksiModel("R", "1", "M", detail, product). The activity's current
            // fragment must be a TransaksiSelectionFragment.
            default:
                if (i == 502) {
                    ((TransaksiVoucherActivity) target).onBackPressed();
                } else {
                    KolektifTransaksiModel item = new KolektifTransaksiModel(reference, String.valueOf(i), message, detail, productModel);
                    ((TransaksiSelectionFragment) ((TransaksiVoucherActivity) target).currentFragment).addTransaksi(item);
                }
                break;
        }
    }

    // ==================== onError ====================
    @Override
    public void onConnectionFailed(ConnectionResult result) {
        ((GoogleApiClient.OnConnectionFailedListener) target).onConnectionFailed(result);
    }

    // ==================== onPaymentMethodSelected ====================
    @Override
    public void onPaymentMethodSelected(PaymentMethodModel paymentMethodModel) {
        // The bill-payment screens (2 Ppob, 3 PpobCariProduk) hand their purchase's method on.
        if (kind == 2 || kind == 3) { onPaymentMethodSelected2(paymentMethodModel); return; }
        // For the other kinds, target is the purchase task, and its context field must hold a
        // Context.
        PurchaseTask dialog = (PurchaseTask) target;
        Context context = (Context) dialog.context;
        ArrayList<PaymentItemModel> finalProducts = new ArrayList<>();
        
        // Add the original payment item first
        PaymentItemModel originalItem = dialog.getPaymentItem();
        // Without a payment item the list stays empty, and the summary dialog still opens with no
        // rows.
        if (originalItem != null) {
            finalProducts.add(originalItem);
            
            // Add an admin fee item unless the payment method id is "-1"
            if (!paymentMethodModel.getId().equals("-1")) {
                // The admin fee item is built from the chosen method and the original item's
                // price, passed as a string.
                PaymentItemModel adminItem = PaymentItemModel.newAdminItem(context, paymentMethodModel, String.valueOf(originalItem.getPrice()));
                finalProducts.add(adminItem);
            }
        }
        
        // The summary's callback carries the task, the code 20 and the chosen method; the dialog
        // opens at once.
        PaymentSummaryDialog summaryDialog = new PaymentSummaryDialog(context, finalProducts, new PayloadCallback(dialog, 20, paymentMethodModel));
        summaryDialog.show();
    }

    // ==================== onNamesEntered ====================
    @Override
    public void onNamesEntered(String startDate, String endDate) {
        // The list is cleared before loading so page 1 for the new range does not append to rows
        // from the old range.
        // target is the date card's click listener (OnClickDispatcher 10), on the history list.
        HistoryBaseFragment fragment = (HistoryBaseFragment) ((OnClickDispatcher) target).target;
        fragment.clearHistory();
        fragment.loadHistory(startDate, endDate, 1);
    }

    // ==================== isLoading ====================
    @Override
    public boolean isLoading() {
        // The history loaders (24, 26, 27, 28) only report false and show nothing.
        switch (kind) {
            case 24:
            case 26:
            case 27:
            case 28: {
                return false;
            }
            default: // transaction history: show the filter dialog
                // Any other kind treats target as the transaction history fragment, opens its
                // filter dialog and reports true.
                Context context = ((TransactionHistoryFragment) target).context;
                // The dialog's callback is a kind 13 TaskDispatcher that wraps this object, so the
                // dialog's submit reaches the fragment through this callback's delegate field.
                app.dispatch.TaskDispatcher action = new app.dispatch.TaskDispatcher(13, this);
                TransactionFilterDialog filterDialog = new TransactionFilterDialog(0);
                filterDialog.context = context;
                filterDialog.callback = action;
                
                // The filter view model is scoped to the context's activity, so the dialog shares
                // filter state with anything else that uses that owner.
                filterDialog.filter = (TransactionFilter) new ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) context).get(TransactionFilter.class);
                
                // The dialog is posted to the UI thread only for a live activity. Otherwise it is
                // built but never shown, and true is still returned.
                if (context != null) {
                    Activity activity = (Activity) context;
                    if (!activity.isDestroyed()) {
                        activity.runOnUiThread(new UiActionTask(20, filterDialog));
                    }
                }
                return true;
        }
    }

    // ==================== onPaymentMethodSelected2 ====================
    public void onPaymentMethodSelected2(PaymentMethodModel paymentMethodModel) {
        // Kind 2 (Ppob) uses the category's product as the product code. Any other kind
        // (PpobCariProduk) uses the code of the activity's selected product, which must be set.
        switch (kind) {
            case 2: {
                TransaksiPpobActivity activity = (TransaksiPpobActivity) target;
                // The request is stored in the activity's loader field, so the activity keeps the
                // pending purchase while the PIN dialog is open.
                activity.loader = new TransactionRequest(activity.customerNumber, String.valueOf(activity.kategoriMenu.getProduk()), 
                        activity.kategoriMenu, paymentMethodModel, 6, 0, 1, activity);
                // The flag is switched off before showPinDialog, so the dialog starts with it
                // already false.
                activity.loader.confirmEnabled = Boolean.FALSE;
                activity.loader.showPinDialog();
                break;
            }
            default: {
                TransaksiPpobCariProdukActivity activity = (TransaksiPpobCariProdukActivity) target;
                activity.loader = new TransactionRequest(activity.customerNumber, activity.selectedProduct.getKodepproduk(), activity.kategoriMenu, 
                        paymentMethodModel, 6, 0, 0, activity);
                activity.loader.confirmEnabled = Boolean.FALSE;
                activity.loader.showPinDialog();
                break;
            }
        }
    }

    // ==================== onConfirm() ====================
    @Override
    public void onConfirm() {
        switch (kind) {
            case 19: { // open the biometric settings
                BiometricDialogClickListener prompt = (BiometricDialogClickListener) target;
                // Kind 19 opens the biometric settings screen from the fragment's appContext.
                Intent intent = new Intent(prompt.fragment.appContext, BiometricSettingsActivity.class);
                prompt.fragment.appContext.startActivity(intent);
                break;
            }
            default: {
                // Any other kind needs the fragment's appContext to be an Activity; the follow-up
                // work runs as a kind 29 DeferredTask on its UI thread.
                TicketClickListener prompt = (TicketClickListener) target;
                ((Activity) prompt.fragment.appContext).runOnUiThread(new DeferredTask(29, this));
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
                TujuanInputBinding dlgRef = (TujuanInputBinding) target;
                // Kind 15 pushes the typed text into the view model's tujuanText, but only when
                // both the view model and its LiveData exist. Otherwise the text is dropped.
                String otp = ((TextView)dlgRef.tujuanInput).getText().toString();
                TransactionViewModel vm = dlgRef.viewModel;
                if (vm != null) {
                    MutableLiveData<String> ldOtp = vm.tujuanText;
                    if (ldOtp != null) {
                        // LiveData.setValue must be called on the main thread, where
                        // inverse-binding change events arrive.
                        ldOtp.setValue(otp);
                    }
                }
                break;
            }
            default: {
                // Any other kind reads the card input's text.
                TujuanCardInputBinding dlgRef = (TujuanCardInputBinding) target;
                TextView pin = (TextView) dlgRef.tujuanInput;
                String otp = pin.getText().toString();
                break;
            }
        }
    }

    // ==================== onFailure ====================
    @Override
    public Boolean onError(VolleyError volleyError) {
        // Returns FALSE for every kind and whatever the error.
        return Boolean.FALSE;
    }

    // ==================== onCancel ====================
    @Override
    public void onCancel() {
        // Cancelling a confirm dialog (19 biometric prompt, 21 ticket cancel) does nothing.
        if (kind == 19 || kind == 21) { onCancel2(); return; }
        Log.d("kambing", "Payment method dialog cancelled");
        // The remaining kinds hide the payment method picker by setting the purchase task's
        // visible LiveData to false, which must happen on the main thread.
        PaymentViewModel vm = (PaymentViewModel) ((PurchaseTask) target).viewModel;
        vm.visible.setValue(Boolean.FALSE);
    }

    // ==================== onCancel2 ====================
    public void onCancel2() {
        // Nothing to do for any kind
    }

    // ==================== load ====================
    @Override
    public void load(int n, String startDate, String endDate, HistoryRequest callback) {
        // Each history kind calls its own API action with the page number as a string plus the
        // date range. For example, n = 3 sends "page"="3" with startdate and enddate.
        switch (kind) {
            case 24: { // POS transactions
                HistoryBaseFragment fragment = (PosTransactionFragment) target;
                // Only kind 24 wraps the caller's callback, in a ForwardingCallback that also
                // holds this object and the code 1; the other kinds pass the callback straight to
                // the request.
                ForwardingCallback relay = new ForwardingCallback(this, 1, callback);
                String page = String.valueOf(n);
                Context context = fragment.context;
                // The fragment's loadingDialog field goes in as the third argument of send.
                RequestQueue popup = fragment.loadingDialog;
                ApiRequest request = new ApiRequest(context);
                HashMap map = EditTextHelper.mapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                // A 60000 ms (60 s) timeout; kind 27 sets none and keeps ApiRequest's own value.
                request.timeoutMs = 60000;
                request.send("getPOSTransactions", map, popup, relay);
                break;
            }
            case 26: { // payment history
                HistoryBaseFragment fragment = (PaymentHistoryFragment) target;
                String page = String.valueOf(n);
                Context context = fragment.context;
                RequestQueue popup = fragment.loadingDialog;
                ApiRequest request = new ApiRequest(context);
                HashMap map = EditTextHelper.mapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                request.timeoutMs = 60000;
                request.send("getHistoryPayment", map, popup, callback);
                break;
            }
            case 27: { // redeem history
                HistoryBaseFragment fragment = (RedeemHistoryFragment) target;
                String page = String.valueOf(n);
                Context context = fragment.context;
                RequestQueue popup = fragment.loadingDialog;
                ApiRequest request = new ApiRequest(context);
                HashMap map = EditTextHelper.mapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                request.send("getRedeems", map, popup, callback);
                break;
            }
            case 28: { // saldo history
                HistoryBaseFragment fragment = (SaldoHistoryFragment) target;
                String page = String.valueOf(n);
                Context context = fragment.context;
                RequestQueue popup = fragment.loadingDialog;
                ApiRequest request = new ApiRequest(context);
                HashMap map = EditTextHelper.mapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                request.timeoutMs = 60000;
                request.send("getHistorySaldo", map, popup, callback);
                break;
            }
            default: { // transaction history
                HistoryBaseFragment fragment = (TransactionHistoryFragment) target;
                String page = String.valueOf(n);
                // Get filter criteria from view model
                String tujuan = fragment.viewModel.tujuan;
                String status = fragment.viewModel.status;
                String produk = fragment.viewModel.produk;
                Context context = fragment.context;
                RequestQueue popup = fragment.loadingDialog;
                ApiRequest request = new ApiRequest(context);
                HashMap map = EditTextHelper.mapOf("page", page, "startdate", startDate);
                map.put("enddate", endDate);
                // Transaction history also sends the fragment's current tujuan, status and produk
                // filters, as stored by the filter dialog.
                map.put("tujuan", tujuan);
                map.put("status", status);
                map.put("produk", produk);
                request.timeoutMs = 60000;
                request.send("getHistoryTransaksi", map, popup, callback);
                break;
            }
        }
    }

    // ==================== onFinished ====================
    @Override
    public void onFinished() {
        switch (kind) {
            case 22: {
                // Kind 22 cancels the reward countdown, if one is running, before dismissing, so
                // the timer cannot keep ticking for a dismissed fragment.
                RewardFragment fragment = (RewardFragment) ((TaskDispatcher) target).target;
                CountDownTimer timer = fragment.timer;
                if (timer != null) {
                    timer.cancel();
                }
                fragment.dismiss();
                break;
            }
            case 12: {
                TransactionResponseHandler task = (TransactionResponseHandler) target;
                // Kind 12 reports a failed send to the request's listener with code 2, "0" for
                // detail and reference, and no product or operator. For example, an ActionCallback
                // of kind 0 receiving this keeps its screen open.
                task.callback.onProductSelected(2, "Gagal Mengirim Transaksi, Coba Beberapa Saat Lagi", "0", "0", null, null);
                break;
            }
            default: {
                PrintResponseHandler callback = (PrintResponseHandler) target;
                // The other kinds clear the list first, so the reload replaces rows instead of
                // appending to them.
                callback.fragment.clearHistory();
                // Reload the current page with the current date range
                HistoryBaseFragment fragment = callback.fragment;
                // The page to reload comes from the fragment's period field; for example, period 3
                // reloads page 3 for the stored startDate and endDate.
                int page = fragment.period;
                String startDate = fragment.startDate;
                String endDate = fragment.endDate;
                fragment.loadHistory(startDate, endDate, page);
                break;
            }
        }
    }

    // ==================== handleResponse ====================
    @Override
    public void onResponse(JSONObject jsonObject) {
        switch (kind) {
            case 17: { // logout
                // Kind 17 ignores the JSON body. It reaches the home fragment through the logout
                // listener's dispatcher.
                app.dispatch.TaskDispatcher action = ((LogoutConfirmListener) target).callback;
                try {
                    Context appContext = ((HomeFragment) action.target).context.getApplicationContext();
                    // Clears the stored token and session and unsubscribes from the push topic
                    // before opening the login screen, so no later notification or request uses
                    // the old account.
                    AppUtils.setToken(appContext.getApplicationContext(), "");
                    AppUtils.setSession(appContext.getApplicationContext(), "", null);
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(AppUtils.PUSH_TOPIC);
                    Intent intent = new Intent(((HomeFragment) action.target).context, LoginActivity.class);
                    // The login screen gets "mainactivity" = false; the host activity is then
                    // finished, which removes it from the back stack.
                    intent.putExtra("mainactivity", false);
                    ((HomeFragment) action.target).startActivity(intent);
                    ((Activity) ((HomeFragment) action.target).context).finish();
                } catch (Exception e) {
                    Context ctx = ((HomeFragment) action.target).context;
                    // Any failure during logout is logged and shown as an alert, and the user
                    // stays signed in.
                    AppUtils.logException(ctx, "MainAkunFragment LogoutRequest()", e);
                    new AlertDialogHelper(ctx, 2131230849, 2131952171, 2131952115);
                    return;
                }
                break;
            }
            default: { // city list for RegisterDownlineFragment
                RegisterDownlineFragment fragment = (RegisterDownlineFragment) target;
                try {
                    // Any other kind parses the city list from the response, using the code 7.
                    ListDataResponse responseGetKota = new ListDataResponse(jsonObject, fragment.appContext, 7);
                    // A response without items changes nothing on screen.
                    if (responseGetKota.items != null) {
                        ArrayAdapter adapterKota = new ArrayAdapter<>(fragment.appContext, 2131558698, responseGetKota.items);
                        // The adapter is built here and handed to a kind 27 AdapterUpdateRunnable
                        // on the UI thread.
                        adapterKota.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        ((Activity) fragment.appContext).runOnUiThread(new AdapterUpdateRunnable(this, 27, adapterKota));
                    }
                } catch (Exception e) {
                    // A parse failure is logged under the fragment's name, and an alert is shown.
                    AppUtils.reportErrorLog(fragment.appContext, "RegisterDownlineFragment GetKotaRequest()", e);
                    new AlertDialogHelper(fragment.appContext, 2131230849, 2131952171, 2131951807);
                }
                break;
            }
        }
    }

    // ==================== onInboxItemClicked ====================
    @Override
    public void onItemClick(ListItem inboxItem) {
        // The inbox list (InboxFragment) and the inbox picker (kind 18, app.otp.ProductListFragment).
        androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) target;
        // Ignores kind; each list item's data must be an InboxModel.
        InboxModel model = (InboxModel) inboxItem.data;
        // Only items with a non-empty transaction id open the detail screen, which receives that
        // id as "idtrx"; other clicks do nothing.
        if (model.getIdtransaksi() != null && !model.getIdtransaksi().isEmpty()) {
            Intent intent = new Intent(fragment.requireContext(), TransaksiDetailActivity.class);
            intent.putExtra("idtrx", model.getIdtransaksi());
            fragment.startActivity(intent);
        }
    }
}
