package app.dispatch;

import app.adapter.MultiTypeHistoryAdapter;
import app.adapter.OnClickDispatcher;

import app.binding.PaymentViewModelBinding;
import app.binding.TujuanTransaksiBinding;
import app.binding.TujuanFormBinding;
import app.binding.TujuanInputBinding;

import app.history.ActionDispatcher;
import app.history.CommissionHistoryFragment;
import app.history.HistoryBaseFragment;
import app.history.HistoryTransferFragment;
import app.history.InboxFragment;
import app.history.PaymentHistoryFragment;
import app.history.PosTransactionFragment;
import app.history.RecapHistoryFragment;
import app.history.TransactionHistoryFragment;
import app.history.TransactionLoader;
import app.history.UiUpdateTask;

import app.listeners.DialogClickListener;
import app.listeners.DialogDismissListener;

import app.callbacks.ActionCallback;

import app.ui.DeferredTask;

import app.callback2.OperatorFragment;

import app.ui2.PaymentMethodFragment;

import app.tasks.TaskResult;
import app.tasks.TaskOptions;

import app.bridge.TaskBundle;

import app.transaction.BiometricAvailabilityChecker;
import app.transaction.LoginRedirectHandler;

import api.ApiRequest;
import api.BaseRequest;
import api.CommandRequest;

import payment.ui.QrisFragment;

import fragment.LogoutConfirmListener;
import app.otp.ProductListFragment;
import app.otp.HomeFragment;
import app.otp.PaymentFragment;

import com.google.crypto.tink.proto.EncryptedKeyset;
import com.google.crypto.tink.proto.Keyset.Key;
import com.google.crypto.tink.proto.KeyData.KeyMaterialType;
import proto.KeyStatus;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import layout.IncludedLayouts;

import viewmodel.TransactionFilter;
import viewmodel.TransactionViewModel;
import viewmodel.TujuanViewModel;

import accessibility.VersionedHelper;
import accessibility.VersionedHelperApi26;
import accessibility.ViewRenderer;

import stage.Stage;

import crypto.KeyTemplates;
import crypto.KeysetUtil;
import crypto.Prefixes;
import com.google.crypto.tink.PrimitiveSet;
import com.google.crypto.tink.PrimitiveWrapper;

import session.SessionEvent;

import api.BaseResponse;

import app.dispatch2.AdapterUpdateRunnable;

import helpers.EditTextHelper;

import purchase.PurchaseCallback;
import permissions.PurchaseTask;

import app.request.HistoryRequest;

import event.EventTransformer;


import concurrent.ExecutorUtils;
import app.alert.AlertDialogHelper;
import com.android.volley.RequestQueue;

import task.TaskHandle;

import inject.TransportProvider;

import builder.DialogBuilderBase;


import app.handler.OmniProdukCallback;

import action.ActionListener;

import factory.Factory;

import provider.Providers;
import provider.ValueProvider;

import binder.Binder;

import media.MediaCallback;

import pool.PoolItem;

import com.google.crypto.tink.Aead;

import app.listener.AdapterCallback;
import callbacks.ResponseListener;

import sections.ListItem;

import content.ContentDelegate;

import transport.Encoding;
import transport.EventPayload;
import transport.EventTransport;
import transport.Priority;

import handler.ResultHandler;

import runtime.TransportImpl;

import dialogs.DialogBuilder;

import alert.DialogParams;

import result.ResultCallback;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.m23.qitakomgrosir.activity.AlatBantuActivity;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.DaftarProdukActivity;
import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.EditProfilActivity;
import com.m23.qitakomgrosir.activity.GantiPinActivity;
import com.m23.qitakomgrosir.activity.HapusAkunActivity;
import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.activity.PrivacyActivity;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.models.objects.HistoryPaymentModel;
import com.m23.qitakomgrosir.models.objects.HistoryTransaksiModel;
import com.m23.qitakomgrosir.models.objects.HistoryTransferModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.PosTransactionModel;
import com.m23.qitakomgrosir.models.objects.PreferenceMenuModel;
import com.m23.qitakomgrosir.models.objects.StrukModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.io.CharConversionException;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.logging.Logger;

import org.json.JSONObject;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;
import android.widget.TextView;

public class TaskDispatcher implements HeaderHolder, InverseBindingListener, AdapterCallback, ResultCallback, ResponseListener,
        TransactionLoader, ActionListener, ValueProvider, ContentDelegate, PurchaseCallback, MediaCallback {
    public final int kind;
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18 builds its provider graph around a separate kind-17 dispatcher that holds the
     * checker. The same kind-17 instance is handed to every factory, so they all share one source.
     */
    public TaskDispatcher(BiometricAvailabilityChecker biometricAvailabilityChecker) {
        this.kind = 18;
        TaskDispatcher taskDispatcher = new TaskDispatcher(17, biometricAvailabilityChecker);
        ValueProvider provide = Providers.provide(new Factory(taskDispatcher, 1));
        ValueProvider provide2 = Providers.provide(new OmniProdukCallback(taskDispatcher, provide, 4, false));
        ValueProvider provide3 = Providers.provide(new Factory(taskDispatcher, 0));
        ValueProvider provide4 = Providers.provide(new Binder(provide2, provide3, taskDispatcher, 17));
        this.target = Providers.provide(new ActionDispatcher(2, provide4));
    }

    /** The name the session coordinator (OmniProdukCallback.logSessionStart) calls. */
    public void logEvent(SessionEvent sessionEvent) {
        logSessionEvent(sessionEvent);
    }

    public void logSessionEvent(SessionEvent sessionEvent) {
        ((TransportImpl) ((EventTransport) ((TransportProvider) this.target).get())).send("FIREBASE_APPQUALITY_SESSION", new Encoding("json"), new EventTransformer(11, this)).enqueue(new EventPayload(sessionEvent, Priority.DEFAULT), new ResultHandler(2));
    }

    /**
     * Rethrows any Throwable without declaring it. The cast is unchecked, so checked exceptions
     * escape as they are.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    public boolean onResult(int i, int i2, Bundle bundle) {
        return false;
    }

    public TaskDispatcher(Context context) {
        this.kind = 25;
        this.target = new LoginRedirectHandler(context);
    }

    /**
     * getClass is called only to throw on null before the value is stored.
     */
    public TaskDispatcher(ContentInfo obj) {
        this.kind = 23;
        obj.getClass();
        this.target = (ContentInfo) obj;
    }

    /**
     * Kind 26 picks the helper by SDK level: API 26 and above get the API-26 helper. Every other
     * kind gets an ArrayDeque used as the PoolItem pool.
     */
    public TaskDispatcher(int i) {
        this.kind = i;
        switch (i) {
            case 26:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.target = new VersionedHelperApi26(this);
                    return;
                } else {
                    this.target = new VersionedHelper(this);
                    return;
                }
            default:
                this.target = new ArrayDeque();
                return;
        }
    }

    /**
     * Target may be null when no provider matches the uri. close and query handle that case.
     */
    public TaskDispatcher(Context context, Uri uri) {
        this.kind = 16;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Clears the host list and the adapter, marks the adapter as loading and reloads page 1. The
     * order matters: old rows must be gone before the first page arrives. A deferred task is then
     * posted after 5000 ms on the main thread.
     */
    @Override
    public void resetState() {
        ProductListFragment fragment = (ProductListFragment) this.target;
        RecyclerView list = fragment.recyclerView;
        if (list != null) {
            list.clearOnScrollListeners();
        }
        MultiTypeHistoryAdapter adapter = fragment.adapter;
        adapter.items.size();
        adapter.items.clear();
        adapter.refreshItems();
        adapter.loading = Boolean.valueOf(true);
        fragment.loadData(1);
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredTask(28, this), 5000);
    }

    @Override
    public void cancel() {
        ((TaskHandle) this.target).cancel();
    }

    @Override
    public boolean isLoading() {
        switch (this.kind) {
            case 8:
                return false;
            case 10:
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setProgress(int i) {
        ((TaskHandle) this.target).setProgress(i);
    }

    /**
     * Kind 8 queries the inbox, kind 10 the commission history, and all other kinds the recap
     * history. Requests with a set timeout use 60000 ms. Only the recap callback is wrapped.
     */
    @Override
    public void load(int page, String startDate, String endDate, HistoryRequest callback) {
        switch (this.kind) {
            case 8:
                InboxFragment fragment = (InboxFragment) this.target;
                new CommandRequest(String.valueOf(page), startDate, endDate, fragment.context, fragment.loadingDialog, callback);
                return;
            case 10:
                CommissionHistoryFragment fragment2 = (CommissionHistoryFragment) this.target;
                BaseRequest request = new CommandRequest(fragment2.context);
                HashMap params = EditTextHelper.buildParams("page", String.valueOf(page), "startdate", startDate);
                params.put("enddate", endDate);
                request.timeout = 60000;
                request.sendCommand("getHistoryKomisi", params, fragment2.loadingDialog, callback);
                return;
            default:
                RecapHistoryFragment fragment3 = (RecapHistoryFragment) this.target;
                OmniProdukCallback wrappedCallback = new OmniProdukCallback(this, 2, callback);
                BaseRequest request2 = new ApiRequest(fragment3.context);
                HashMap params2 = EditTextHelper.buildParams("page", String.valueOf(page), "startdate", startDate);
                params2.put("enddate", endDate);
                request2.timeout = 60000;
                request2.sendCommand("getHistoryRekapTransaksi", params2, fragment3.loadingDialog, wrappedCallback);
                return;
        }
    }

    @Override
    public Object getValue() {
        return ((BiometricAvailabilityChecker) this.target).value;
    }

    @Override
    public void acquire(PurchaseTask purchaseTask, int i) {
        AppUtils.showPermissionSettingsDialog(((QrisFragment) ((OnClickDispatcher) this.target).delegate).context, purchaseTask, i);
    }

    @Override
    public void onChange() {
        switch (this.kind) {
            case 1:
                TujuanFormBinding tujuanFormBinding = (TujuanFormBinding) this.target;
                String charSequence = ((TextView) tujuanFormBinding.mboundView1).getText().toString();
                TujuanViewModel tujuanViewModel = tujuanFormBinding.mViewModel;
                if (tujuanViewModel != null) {
                    MutableLiveData input = tujuanViewModel.price;
                    if (input != null) {
                        input.setValue(charSequence);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                TujuanInputBinding tujuanInputBinding = (TujuanInputBinding) this.target;
                String charSequence2 = ((TextView) tujuanInputBinding.amountInput).getText().toString();
                TransactionViewModel transactionViewModel = tujuanInputBinding.viewModel;
                if (transactionViewModel != null) {
                    MutableLiveData amountInput = transactionViewModel.amountInput;
                    if (amountInput != null) {
                        amountInput.setValue(charSequence2);
                        return;
                    }
                    return;
                }
                return;
            default:
                PaymentViewModelBinding paymentViewModelBinding = (TujuanTransaksiBinding) this.target;
                String charSequence3 = ((TextView) paymentViewModelBinding.tujuanInput).getText().toString();
                TransactionViewModel transactionViewModel2 = paymentViewModelBinding.viewModel;
                if (transactionViewModel2 != null) {
                    MutableLiveData tujuanInput = transactionViewModel2.tujuanText;
                    if (tujuanInput != null) {
                        tujuanInput.setValue(charSequence3);
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Closes the unstable provider client. A null client is ignored. Each close style is tried in
     * turn, and any failure is rethrown unchecked.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
            if (contentProviderClient == null) {
                return;
            }
            if (contentProviderClient instanceof AutoCloseable) {
                ((AutoCloseable) contentProviderClient).close();
                return;
            }
            if (contentProviderClient instanceof ExecutorService) {
                ExecutorUtils.shutdown((ExecutorService) contentProviderClient);
                return;
            }
            contentProviderClient.release();
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public Object buildResult() {
        return new TaskResult((Stage) ((TaskBundle) this.target).firstStage, (Stage) ((TaskBundle) this.target).secondStage, (Stage) ((TaskBundle) this.target).thirdStage, (Stage) ((TaskBundle) this.target).fourthStage, (TaskOptions) ((TaskBundle) this.target).firstOptions, (TaskOptions) ((TaskBundle) this.target).secondOptions, (IncludedLayouts) ((TaskBundle) this.target).included);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public int getFlags2() {
        return ((ContentInfo) this.target).getFlags();
    }

    /**
     * Only kind 19 asks for a retry. Every other kind returns false.
     */
    @Override
    public Boolean shouldRetry(VolleyError volleyError) {
        switch (this.kind) {
            case 6:
                return Boolean.valueOf(false);
            case 19:
                return Boolean.valueOf(true);
            default:
                return Boolean.valueOf(false);
        }
    }

    /**
     * Kind 6 loads rewards, kind 19 loads payment methods, and any other kind loads operators and
     * then requests the first operator's data. A failure in kind 19 is swallowed with no message.
     */
    @Override
    public void onResponse(JSONObject object) {
        switch (this.kind) {
            case 6: {
                PaymentFragment fragment = (PaymentFragment) this.target;
                try {
                    Context context = fragment.context;
                    BaseResponse response = new ListDataResponse(object, context, 18);
                    if ((Boolean) response.success) {
                        ((Activity) fragment.context).runOnUiThread(new AdapterUpdateRunnable(this, 29, response));
                    } else {
                        Context context1 = fragment.context;
                        String title = fragment.getString(2131951805);
                        String message = (String) response.message;
                        new AlertDialogHelper(context1, 2131230849, title, message);
                    }
                } catch (Exception e) {
                    AppUtils.logError(fragment.context, "HadiahActivity GetRewardsRequest()", e);
                    Context context = fragment.context;
                    String title = fragment.getString(2131952171);
                    String message = fragment.getString(2131951805);
                    new AlertDialogHelper(context, 2131230849, title, message);
                }
                return;
            }
            case 19: {
                PaymentMethodFragment fragment = (PaymentMethodFragment) this.target;
                try {
                    Context context = fragment.context;
                    ListDataResponse response = new ListDataResponse(object, context, 11);
                    if ((Boolean) response.success) {
                        ((Activity) fragment.context).runOnUiThread(() -> fragment.adapter.setItems(PaymentMethodModel.getSection(response.data)));
                        ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 5, response));
                    }
                } catch (Exception e) {}
                return;
            }
            default: {
                OperatorFragment fragment = (OperatorFragment) this.target;
                try {
                    Context context = fragment.context;
                    ListDataResponse response = new ListDataResponse(object, context, 10);
                    if ((Boolean) response.success) {
                        // Only the first operator is used. An empty list throws, and that is
                        // caught below as a generic error.
                        OperatorModel model = (OperatorModel) response.data.get(0);
                        String operatorid = model.getOperatorid();
                        Context context1 = fragment.context;
                        RequestQueue loadingDialog = fragment.dialog;
                        OmniProdukCallback operatorCallback = new OmniProdukCallback(fragment, 13, model);
                        new ApiRequest(16, loadingDialog, operatorCallback, context1, operatorid);
                    } else {
                        Context context1 = fragment.context;
                        new AlertDialogHelper(context1, 2131230849, 2131951810, 2131952115);
                    }
                } catch (Exception e) {
                    AppUtils.logError(fragment.context, "TransaksiCariProdukFragment getOperatorsRequest()", e);
                    Context context = fragment.context;
                    new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                }
                return;
            }
        }
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public void applyItem(PurchaseTask purchaseTask, int i) {
        int i2 = i;
        AppUtils.showPermissionDialog(((QrisFragment) ((OnClickDispatcher) this.target).delegate).context, purchaseTask, i2);
    }

    /**
     * Returns null when there is no client or the remote call fails, so callers must check for
     * null.
     */
    @Override
    public Cursor query(Uri uri, String[] strArr, String[] strArr2) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        Cursor cursor = null;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            cursor = contentProviderClient.query(uri, strArr, "query = ?", strArr2, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
        }
        return cursor;
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.target).getSource();
    }

    public ViewRenderer getRenderer(int i) {
        return null;
    }

    public ViewRenderer getPlaceholder(int i) {
        return null;
    }

    @Override
    public void onItemClick(ListItem item) {
        Object target = this.target;
        switch (this.kind) {
            case 4: {
                HomeFragment fragment = (HomeFragment) target;
                String id = ((PreferenceMenuModel) item.data).getId();
                // Menu ids are strings. Unknown ids, and id "2", do nothing.
                switch (id) {
                    case "1":
                        fragment.startActivity(new Intent(fragment.context, DaftarProdukActivity.class));
                        break;
                    case "3":
                        fragment.startActivity(new Intent(fragment.context, PrivacyActivity.class));
                        break;
                    case "4": {
                        Intent intent = new Intent(fragment.context, EditProfilActivity.class);
                        intent.putExtra("user", (Parcelable) fragment.viewModel.user.getValue());
                        fragment.startActivity(intent);
                        break;
                    }
                    case "5":
                        fragment.startActivity(new Intent(fragment.context, BiometricSettingsActivity.class));
                        break;
                    case "6":
                        fragment.startActivity(new Intent(fragment.context, GantiPinActivity.class));
                        break;
                    case "7": {
                        Intent intent = new Intent(fragment.context, HapusAkunActivity.class);
                        intent.putExtra("user", (Parcelable) fragment.viewModel.user.getValue());
                        fragment.startActivity(intent);
                        break;
                    }
                    case "8":
                        fragment.startActivity(new Intent(fragment.context, AlatBantuActivity.class));
                        break;
                    case "9": {
                        // ask for confirmation before logging out
                        DialogBuilder builder = new DialogBuilder(fragment.context);
                        DialogParams params = (DialogParams) builder.params;
                        params.title = "Logout";
                        params.message = "Yakin Ingin Keluar Akun?";
                        builder.setNegativeButton("Tidak", new DialogDismissListener(1));
                        builder.setPositiveButton("Ya", new LogoutConfirmListener(0, this));
                        builder.show();
                        break;
                    }
                    case "10":
                        fragment.startActivity(new Intent(fragment.context, DeviceListActivity.class));
                        break;
                    default:
                        break;
                }
                return;
            }
            // Status 1 and status 2 each add a second option with its own label. Any other status
            // offers only the receipt.
            case 9: {
                PosTransactionModel transaction = (PosTransactionModel) item.data;
                CharSequence[] options = new CharSequence[2];
                options[0] = "Struk";
                PosTransactionFragment fragment = (PosTransactionFragment) target;
                options[1] = fragment.getString(2131951814);
                if (transaction.getStatus() == 1) {
                    options[1] = fragment.getString(2131951814);
                } else if (transaction.getStatus() == 2) {
                    options[1] = fragment.getString(2131952159);
                } else {
                    options = new CharSequence[]{"Struk"};
                }
                DialogBuilderBase builder = new DialogBuilder(fragment.context);
                DialogParams params = (DialogParams) builder.params;
                params.title = "Opsi";
                DialogClickListener listener = new DialogClickListener(this, transaction, 2);
                params.items = options;
                params.itemClickListener = listener;
                builder.show();
                return;
            }
            case 11: {
                HistoryBaseFragment fragment = (PaymentHistoryFragment) target;
                Intent intent = new Intent(fragment.context, PaymentDetailActivity.class);
                intent.putExtra("paymentid", String.valueOf(((HistoryPaymentModel) item.data).getId()));
                fragment.context.startActivity(intent);
                return;
            }
            case 14: {
                HistoryTransaksiModel transaksi = (HistoryTransaksiModel) item.data;
                TransactionHistoryFragment fragment = (TransactionHistoryFragment) target;
                Intent intent = new Intent(fragment.context, TransaksiDetailActivity.class);
                intent.putExtra("transaksi", transaksi);
                fragment.startActivity(intent);
                return;
            }
            default: {
                HistoryTransferModel transfer = (HistoryTransferModel) item.data;
                HistoryTransferFragment fragment = (HistoryTransferFragment) target;
                StrukModel model = StrukModel.buildTransferStruk(fragment.context, transfer.getId(), transfer.getIddownline(), transfer.getNama(),
                        "Sukses", transfer.getJam(), transfer.getTanggal(), String.valueOf(transfer.getJumlah()));
                Intent intent = new Intent(fragment.context, CetakActivity.class);
                intent.putExtra("transfer_struk", model);
                intent.putParcelableArrayListExtra("transfer_struk_cols", model.getColumns());
                fragment.startActivity(intent);
                return;
            }
        }
    }

    /**
     * Kind 23 prints the wrapped ContentInfo, and kind 27 prints keyset info rather than key
     * material.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 23:
                return "ContentInfoCompat{" + ((ContentInfo) this.target) + "}";
            case 27:
                return KeysetUtil.getKeysetInfo((Keyset) this.target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Turns the held Keyset into a wrapped primitive of class cls. It requires kind 27, the value
     * built by read.
     */
    public Object getPrimitive(Class cls) throws GeneralSecurityException {
        Logger logger = KeyTemplates.logger;
        Keyset keyset = (Keyset) this.target;
        int marker = KeysetUtil.marker;
        int primaryKeyId = keyset.getPrimaryKeyId();
        int enabledKeys = 0;
        boolean hasPrimary = false;
        boolean allPublic = true;
        // validate the enabled keys before any primitive is created
        for (Key key : (List<Key>) keyset.getKeyList()) {
            if (key.getStatus() != KeyStatus.ENABLED) {
                continue;
            }
            if (!key.hasKeyData()) {
                throw new GeneralSecurityException(String.format("key %d has no key data", Integer.valueOf(key.getKeyId())));
            }
            if (key.getOutputPrefixType() == OutputPrefixType.UNKNOWN_PREFIX) {
                throw new GeneralSecurityException(String.format("key %d has unknown prefix", Integer.valueOf(key.getKeyId())));
            }
            if (key.getStatus() == KeyStatus.UNKNOWN_STATUS) {
                throw new GeneralSecurityException(String.format("key %d has unknown status", Integer.valueOf(key.getKeyId())));
            }
            // A second ENABLED key with the primary id makes the primary ambiguous, so it is an
            // error.
            if (key.getKeyId() == primaryKeyId) {
                if (hasPrimary) {
                    throw new GeneralSecurityException("keyset contains multiple primary keys");
                }
                hasPrimary = true;
            }
            if (key.getKeyData().getKeyMaterialType() != KeyMaterialType.ASYMMETRIC_PUBLIC) {
                allPublic = false;
            }
            enabledKeys++;
        }
        if (enabledKeys == 0) {
            throw new GeneralSecurityException("keyset must contain at least one ENABLED key");
        }
        // A keyset made only of public asymmetric keys may lack a primary. Any other keyset must
        // have exactly one enabled primary.
        if (!hasPrimary && !allPublic) {
            throw new GeneralSecurityException("keyset doesn't contain a valid primary key");
        }
        PrimitiveSet primitiveSet = PrimitiveSet.newPrimitiveSet(cls);
        java.util.HashMap entries = new java.util.HashMap();
        // Second pass builds one primitive per ENABLED key, in keyset order.
        for (Key key : (List<Key>) keyset.getKeyList()) {
            if (key.getStatus() == KeyStatus.ENABLED) {
                Object createPrimitive = KeyTemplates.createPrimitive(key.getKeyData().getTypeUrl(), key.getKeyData().getValue(), cls);
                if (key.getStatus() != KeyStatus.ENABLED) {
                    throw new GeneralSecurityException("only ENABLED key is allowed");
                }
                // five-byte prefix of a marker byte and the key id, or the empty prefix
                int ordinal = key.getOutputPrefixType().ordinal();
                // Prefix per output-prefix ordinal. Ordinals 1, 2 and 4 give five bytes: a marker
                // byte (1 for ordinal 1, 0 for ordinals 2 and 4) followed by the key id
                // big-endian. For example, key id 42 under ordinal 1 gives 01 00 00 00 2A. Ordinal
                // 3 uses the shared raw prefix, and any other ordinal is rejected.
                byte[] prefix;
                if (ordinal == 1) {
                    prefix = ByteBuffer.allocate(5).put((byte) 1).putInt(key.getKeyId()).array();
                } else if (ordinal == 2) {
                    prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                } else if (ordinal == 3) {
                    prefix = Prefixes.RAW_PREFIX;
                } else if (ordinal == 4) {
                    prefix = ByteBuffer.allocate(5).put((byte) 0).putInt(key.getKeyId()).array();
                } else {
                    throw new GeneralSecurityException("unknown output prefix type");
                }
                PrimitiveSet.Entry primitiveEntry = primitiveSet.addPrimitive(createPrimitive, key);
                // Entries are grouped by identifier string. A fresh single-entry list is stored
                // first, and if the put returns an older list, the two are merged so keys with the
                // same prefix share one list. Each stored list is unmodifiable, so readers never
                // see a list change under them.
                ArrayList arrayList = new ArrayList();
                arrayList.add(primitiveEntry);
                String str = new String(primitiveEntry.getIdentifier(), java.nio.charset.StandardCharsets.UTF_8);
                List unmodifiableList = Collections.unmodifiableList(arrayList);
                List list = (List) entries.put(str, unmodifiableList);
                if (list != null) {
                    ArrayList arrayList2 = new ArrayList();
                    arrayList2.addAll(list);
                    arrayList2.add(primitiveEntry);
                    entries.put(str, Collections.unmodifiableList(arrayList2));
                }
                // The primary is chosen only while adding the key whose id equals the keyset's
                // primary id. The entry must be ENABLED and already findable by its own prefix,
                // otherwise IllegalArgumentException is thrown instead of
                // GeneralSecurityException.
                if (key.getKeyId() == keyset.getPrimaryKeyId()) {
                    if (primitiveEntry.getStatus() == KeyStatus.ENABLED) {
                        if (!primitiveSet.getPrimitive(primitiveEntry.getIdentifier()).isEmpty()) {
                            primitiveSet.setPrimary(primitiveEntry);
                        } else {
                            throw new IllegalArgumentException("the primary entry cannot be set to an entry which is not held by this primitive set");
                        }
                    } else {
                        throw new IllegalArgumentException("the primary entry has to be ENABLED");
                    }
                }
            }
        }
        // The wrapper is looked up by the primitive class passed in. If no wrapper is registered
        // for that class, the call fails even when every key was valid.
        ConcurrentHashMap concurrentHashMap = KeyTemplates.wrapperRegistry;
        Class cls2 = primitiveSet.getPrimitiveClass();
        PrimitiveWrapper primitiveWrapper = (PrimitiveWrapper) concurrentHashMap.get(cls2);
        if (primitiveWrapper != null) {
            return primitiveWrapper.wrap(primitiveSet);
        }
        throw new GeneralSecurityException("No wrapper found for " + cls2.getName());
    }

    /**
     * Takes a pooled item, or makes a new one when the pool is empty. Only the deque access is
     * locked.
     */
    public PoolItem obtain() {
        PoolItem item;
        synchronized ((ArrayDeque) this.target) {
            item = (PoolItem) ((ArrayDeque) this.target).poll();
        }
        if (item == null) {
            return new PoolItem();
        }
        return item;
    }

    /**
     * The pool holds at most 10 items. Extra items are dropped.
     */
    public void release(PoolItem item) {
        synchronized ((ArrayDeque) this.target) {
            if (((ArrayDeque) this.target).size() < 10) {
                ((ArrayDeque) this.target).offer(item);
            }
        }
    }

    /** Gives a write lock back to the pool (the name the disk-cache locker uses). */
    public void recycle(P0.b_2 item) {
        release((PoolItem) item);
    }

    /**
     * Stores the filter, clears history and loads page 1. If either date is empty, the last 30
     * days up to today are loaded instead. The "dd/MM/yyy" pattern renders today with a four-digit
     * year.
     */
    public void submitFilter(String str, String str2, String str3, String str4, String str5) {
        String format = new SimpleDateFormat("dd/MM/yyy", Locale.getDefault()).format(new Date());
        ActionCallback callback = (ActionCallback) this.target;
        TransactionHistoryFragment delegate = (TransactionHistoryFragment) callback.delegate;
        TransactionFilter filter = delegate.filter;
        filter.startDate = str;
        filter.endDate = str2;
        filter.type = str3;
        filter.sortBy = str4;
        filter.search = str5;
        filter.publish();
        delegate.applyFilterStyle();
        ((TransactionHistoryFragment) callback.delegate).clearHistory();
        if (str.equals("") || str2.equals("")) {
            ((TransactionHistoryFragment) callback.delegate).loadHistory(HistoryBaseFragment.formatDateDaysAgo(30), format, 1);
        } else {
            ((TransactionHistoryFragment) callback.delegate).loadHistory(str, str2, 1);
        }
    }

    /**
     * Parses an encrypted keyset and decrypts it with empty associated data. An empty ciphertext
     * fails before decryption, and a decrypted keyset with no keys also fails. Corrupt plaintext
     * is reported as GeneralSecurityException, not as a parse error.
     */
    public static final TaskDispatcher read(OmniProdukCallback reader, Aead aead) throws InvalidProtocolBufferException,
            CharConversionException, FileNotFoundException, GeneralSecurityException {
        EncryptedKeyset encryptedKeyset = EncryptedKeyset.parseFrom(reader.read(), ExtensionRegistryLite.getEmptyRegistry());
        // Rejects empty ciphertext before aead.decrypt is called.
        if (encryptedKeyset.getEncryptedKeyset().size() == 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        Keyset keyset;
        try {
            keyset = Keyset.parseFrom(aead.decrypt(encryptedKeyset.getEncryptedKeyset().toByteArray(), new byte[0]), ExtensionRegistryLite.getEmptyRegistry());
            if (keyset.getKeyCount() <= 0) {
                throw new GeneralSecurityException("empty keyset");
            }
        } catch (InvalidProtocolBufferException e) {
            throw new GeneralSecurityException("invalid keyset, corrupted key material");
        }
        return new TaskDispatcher(27, keyset);
    }
}
