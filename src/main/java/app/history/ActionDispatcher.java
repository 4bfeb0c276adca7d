/*
 * One final class stands in for many callback interfaces. Each constructor stores an integer kind
 * and a target object, and most methods cast target to the one type they expect, so a method works
 * only on instances built for it. The methods handleError, onItemSelected, onOperatorSelected and
 * handleResponse branch on kind to decide which fragment or holder target is. One group treats
 * target as a Tink Keyset.Builder: createKey draws a fresh id through nextUnusedKeyId and
 * hasKeyId, addKeyToKeyset appends the key, setPrimaryKey marks an enabled key primary, and
 * getPrimaryHandle builds the keyset; these methods are synchronized on the instance. Other groups
 * wrap a ContentInfo.Builder or a ContentProviderClient, or pass UI events and server responses on
 * to fragments.
 */
package app.history;

import purchase.PurchaseTask;
import app.action.Releasable;

import app.adapter.OnClickDispatcher;
import app.adapter.OperatorSelectListener;
import app.adapter.ProductListAdapter2;

import app.alert.AlertDialogHelper;
import com.android.volley.RequestQueue;

import app.binding.ViewRef;

import app.callback2.ActivityHolder;
import transaksi.CallbackDispatcher;
import app.callback2.DigiposProdukFragment;
import app.callback2.OperatorHostFragment;
import app.callback2.OperatorListFragment;
import app.callback2.OperatorListFragment2;
import app.callback2.OperatorPaymentFragment;
import app.callback2.OperatorPickerHolder;
import app.callback2.OperatorProdukFragment;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorSearchFragment;
import app.callback2.ProductPaymentFragment;
import app.callback2.ReceiptFragment;
import app.callback2.SimpleProdukFragment;
import app.callback2.TujuanFragment;
import app.host.TujuanHost;


import app.contentinfo.BuildResult;
import app.contentinfo.BuilderProvider;

import app.crash.CrashReporter;

import com.google.crypto.tink.Registry;

import com.google.crypto.tink.proto.Keyset.Key;
import com.google.crypto.tink.proto.KeyData;
import proto.KeyStatus;
import com.google.crypto.tink.proto.KeyTemplate;
import com.google.crypto.tink.proto.Keyset;
import com.google.crypto.tink.proto.OutputPrefixType;

import di.ProvidedDependency;

import app.dispatch.TaskDispatcher;

import androidx.appcompat.app.AppCompatActivity;

import android.view.inputmethod.InputContentInfo;


import layout.IncludedLayouts;

import sections.ListItem;

import app.listener.AdapterCallback;
import app.listener.ExtrasListener;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;

import app.request.HistoryRequest;

import app.otp.PinEntryFragment;

import provider.ValueProvider;

import api.BaseResponse;

import result.ResultCallback;

import app.sink.ContentSink;

import app.state.StateHolder;

import callbacks.PurchaseCallback;
import transactions.TransactionResultListener;

import app.tasks.LayoutHolder;
import app.tasks.UiActionTask;

import helpers.EditTextHelper;

import app.transaction.TransactionRequest;

import app.ui.dialog.ActionCallback;
import app.ui.dialog.ImageViewHolder;
import app.ui.dialog.PaymentMethodPickerDialog;

import app.ui2.PaymentMethodFragment;

import api.ApiRequest;
import api.LoginRequestState;

import payment.ui.QrisFragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.view.ContentInfo;

import androidx.fragment.app.FragmentManager;

import com.android.volley.VolleyError;
import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.simple.SimpleProdukKategoriModel;
import com.m23.qitakomgrosir.models.responses.DigiposProductsResponse;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.OperatorProductsResponse;
import com.m23.qitakomgrosir.utils.AppUtils;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import org.json.JSONObject;

/**
 * Shared callback implementation; {@code kind} selects the role an instance plays
 * and {@code target} holds the object it acts on.
 */
public final class ActionDispatcher implements TransactionLoader, ContentSink, ValueProvider, AdapterCallback, ResultCallback, Releasable, BuilderProvider, ResponseListener, OperatorSelectListener, ActionCallback, PaymentMethodListener, ExtrasListener, TransactionResultListener {
    /**
     * Fixed at construction. The kind-switching methods compare it against literal values, and the
     * specialised constructors set it themselves.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast made by whichever method is called on this instance; a
     * mismatch throws ClassCastException.
     */
    public final Object target;

    /**
     * Generic constructor for callers that choose the kind. The target must be the type that the
     * methods called later cast it to.
     */
    public ActionDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Wraps a KeyTemplate, built from the type URL and a copy of the whole keyValue array, in an
     * instance of kind 11. The template's prefix type is chosen below.
     */
    public static ActionDispatcher fromKeyData(String typeUrl, byte[] keyValue) {
        KeyTemplate.Builder builder = KeyTemplate.newBuilder();
        builder.setTypeUrl(typeUrl);
        ByteString value = ByteString.copyFrom(keyValue, 0, keyValue.length);
        builder.setValue(value);
        // The switch maps ordinals 0 to 3 onto the prefix types in this fixed order; any other
        // ordinal throws, so the order must stay in step with Tink's KeyTemplate.OutputPrefixType.
        int prefixOrdinal = com.google.crypto.tink.KeyTemplate.OutputPrefixType.TINK.ordinal();
        OutputPrefixType prefixType;
        switch (prefixOrdinal) {
            case 0:
                prefixType = OutputPrefixType.TINK;
                break;
            case 1:
                prefixType = OutputPrefixType.LEGACY;
                break;
            case 2:
                prefixType = OutputPrefixType.RAW;
                break;
            case 3:
                prefixType = OutputPrefixType.CRUNCHY;
                break;
            default:
                throw new IllegalArgumentException("Unknown output prefix type");
        }
        builder.setOutputPrefixType(prefixType);
        return new ActionDispatcher(11, builder.build());
    }

    /**
     * The target becomes a platform ContentInfo.Builder, which setLinkUri, setFlags, setExtras and
     * build all cast back. ContentInfo exists only from API 31, so this constructor needs that
     * level.
     */
    public ActionDispatcher(ClipData clipData, int i) {
        this.kind = 8;
        this.target = new ContentInfo.Builder(clipData, i);
    }

    public ActionDispatcher(Uri uri, ClipDescription clipDescription, Uri uri2) {
        this.kind = 28;
        // The platform InputContentInfo exists from API 25. Older devices get the androidx compat
        // wrapper, so the runtime type of target depends on the device.
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new InputContentInfo(uri, clipDescription, uri2);
        } else {
            this.target = new androidx.core.view.inputmethod.InputContentInfoCompat(uri, clipDescription, uri2);
        }
    }

    public ActionDispatcher(Context context, Uri uri) {
        this.kind = 1;
        // The client is null when no provider serves the URI, and both close and queryProvider
        // test for that. A non-null client must be released through close when it is no longer
        // needed.
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        ((ContentInfo.Builder) this.target).setLinkUri(linkUri);
    }

    @Override
    public Object provideInstance() {
        // The delegate's result is cast to ProvidedDependency, so a delegate that returns another
        // type throws ClassCastException before the null check runs.
        ProvidedDependency dependency = (ProvidedDependency) ((ValueProvider) this.target).provideInstance();
        if (dependency == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return dependency;
    }

    @Override
    public BuildResult build() {
        // Builds the ContentInfo from the state gathered in the builder, then wraps it first in a
        // TaskDispatcher and then in a BuildResult.
        return new BuildResult(new TaskDispatcher(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onProductSelected(int i, String token, String source, String feeno, ProductModel data, OperatorModel operatorModel) {
        OperatorPaymentFragment operatorPaymentFragment = (OperatorPaymentFragment) this.target;
        // Only code 1 does anything; any other value leaves the screen unchanged.
        if (i == 1) {
            ReceiptFragment newInstance = ReceiptFragment.newInstance(operatorPaymentFragment.nomor, token, source, feeno, operatorPaymentFragment.menu.getNama(), operatorPaymentFragment.product.getKodepproduk());
            FragmentManager fragmentManager = operatorPaymentFragment.getChildFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(operatorPaymentFragment.container.getId(), newInstance);
            // Because the transaction is on the back stack under "pilih", Back returns from the
            // receipt to the payment view instead of leaving the fragment.
            transaction.addToBackStack("pilih");
            transaction.commit();
        }
    }

    @Override
    public void close() {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient != null) {
            contentProviderClient.release();
        }
    }

    @Override
    public void setFlags(int flags) {
        ((ContentInfo.Builder) this.target).setFlags(flags);
    }

    public synchronized TaskDispatcher getPrimaryHandle() throws GeneralSecurityException {
        // Builds a snapshot of the builder, so keys added later are not in the returned handle's
        // keyset.
        Keyset keyset = ((Keyset.Builder) this.target).build();
        // An empty keyset is refused, so at least one addKeyToKeyset call must come first.
        if (keyset.getKeyCount() <= 0) {
            throw new GeneralSecurityException("empty keyset");
        }
        return new TaskDispatcher(27, keyset);
    }

    @Override
    public void load(int i, String startUnixDate, String endUnixDate, HistoryRequest loadCallback) {
        HistoryTransferFragment historyTransferFragment = (HistoryTransferFragment) this.target;
        // The page index is sent as text, so page 2 becomes "2". The dates arrive as strings and
        // are sent unchanged.
        String valueOf = String.valueOf(i);
        Context context = historyTransferFragment.context;
        RequestQueue progressHelper = historyTransferFragment.loadingDialog;
        LoginRequestState loginRequestState = new LoginRequestState(context);
        HashMap data = EditTextHelper.buildParams("page", valueOf, "startdate", startUnixDate);
        data.put("enddate", endUnixDate);
        // Gives the history query up to 60000 ms, one minute, before it times out.
        loginRequestState.timeoutMs = 60000;
        loginRequestState.sendCommand("getHistoryTransfer", data, progressHelper, loadCallback);
    }

    @Override
    public void setExtras(Bundle extras) {
        ((ContentInfo.Builder) this.target).setExtras(extras);
    }

    @Override
    public Object buildResultPair() {
        StateHolder stateHolder = (StateHolder) this.target;
        // Unpacks the pair. The first value must be a ViewRef and the second an IncludedLayouts,
        // or the casts throw.
        return new LayoutHolder((ViewRef) stateHolder.first, (IncludedLayouts) stateHolder.second);
    }

    public synchronized void addKeyToKeyset(KeyTemplate keyTemplate) throws GeneralSecurityException {
        // The new key gets an id that is not yet in this keyset. Adding a key does not make it
        // primary; setPrimaryKey is a separate step.
        Key createKey = createKey(keyTemplate);
        Keyset.Builder keysetBuilder = (Keyset.Builder) this.target;
        keysetBuilder.addKey(createKey);
    }

    public synchronized int nextUnusedKeyId() {
        int nextNonZeroInt;
        nextNonZeroInt = nextNonZeroInt();
        // Draws again while the candidate matches an existing id. Ids come from a space of about
        // 2^31 values, so a repeat draw is rare when the keyset is small.
        while (hasKeyId(nextNonZeroInt)) {
            nextNonZeroInt = nextNonZeroInt();
        }
        return nextNonZeroInt;
    }

    @Override
    public boolean isLoading() {
        // Always reports that nothing is loading, so callers that check this never wait.
        return false;
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel data) {
        ProductPaymentFragment productPaymentFragment = (ProductPaymentFragment) this.target;
        // Each payment method pick replaces any earlier checkRequest with a new one. It carries
        // the number, the product as text, the menu and the chosen method.
        productPaymentFragment.checkRequest = new TransactionRequest(productPaymentFragment.nomor, String.valueOf(productPaymentFragment.menu.getProduk()), productPaymentFragment.menu, data, 6, 2, 1, productPaymentFragment.context);
        // Confirmation stays off and the fragment becomes the request's listener. The PIN dialog
        // also reports back to the same fragment.
        productPaymentFragment.checkRequest.confirmEnabled = Boolean.FALSE;
        TransactionRequest transactionRequest = productPaymentFragment.checkRequest;
        transactionRequest.listener = productPaymentFragment;
        PinEntryFragment pinEntryFragment = new PinEntryFragment();
        pinEntryFragment.listener = productPaymentFragment;
        Context context = productPaymentFragment.context;
        // The cast requires the fragment's context to be an AppCompatActivity. The dialog goes on
        // the activity's fragment manager, not on the fragment's child manager.
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The PIN dialog shows with the standard open animation.
        transaction.setTransition(androidx.fragment.app.FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        pinEntryFragment.show(transaction, "pin");
    }

    public synchronized Key createKey(KeyTemplate keyTemplate) throws GeneralSecurityException {
        Key.Builder builder = Key.newBuilder();
        // Registry creates the key material and throws GeneralSecurityException when no key
        // manager is registered for the template's type URL.
        KeyData keyData = Registry.newKeyData(keyTemplate);
        builder.setKeyData(keyData);
        int nextUnusedKeyId = nextUnusedKeyId();
        builder.setKeyId(nextUnusedKeyId);
        // New keys start enabled, which setPrimaryKey requires before it will accept a key.
        builder.setStatus(KeyStatus.ENABLED);
        OutputPrefixType prefixType = keyTemplate.getOutputPrefixType();
        // A template with no prefix type gets TINK, so every created key has a concrete prefix.
        if (prefixType == OutputPrefixType.UNKNOWN_PREFIX) {
            prefixType = OutputPrefixType.TINK;
        }
        builder.setOutputPrefixType(prefixType);
        return builder.build();
    }

    public synchronized boolean hasKeyId(int i) {
        // Checks every key in turn. An empty keyset never matches, so any id is free in that case.
        Iterator it = Collections.unmodifiableList(((Keyset.Builder) this.target).getKeyList()).iterator();
        while (it.hasNext()) {
            if (((Key) it.next()).getKeyId() == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onFinished() {
        ((Activity) ((ActivityHolder) ((CallbackDispatcher) this.target).target).context).finish();
    }

    @Override
    public Boolean handleError(VolleyError volleyError) {
        // Every kind returns FALSE except 18, which logs the error and returns null. Callers can
        // therefore receive FALSE or null.
        switch (this.kind) {
            case 14:
                return Boolean.FALSE;
            case 16:
                return Boolean.FALSE;
            case 18:
                Log.d("kambing", volleyError.toString());
                return null;
            case 20:
                return Boolean.FALSE;
            case 22:
                return Boolean.FALSE;
            case 24:
                return Boolean.FALSE;
            default:
                return Boolean.FALSE;
        }
    }

    @Override
    public void onItemSelected(ListItem listItem) {
        // Kind 3 handles a payment method pick. Every other kind is treated as a product pick on a
        // TujuanFragment.
        switch (this.kind) {
            case 3:
                ImageViewHolder pickerHolder = ((PaymentMethodFragment) this.target).presenter;
                PaymentMethodModel paymentMethod = (PaymentMethodModel) listItem.value;
                PaymentMethodPickerDialog pickerDialog = (PaymentMethodPickerDialog) pickerHolder.target;
                // The picker is dismissed before its listener is told, so whatever the listener
                // opens next appears after the dialog has closed.
                pickerDialog.dismiss();
                pickerDialog.listener.onPaymentMethodSelected(paymentMethod);
                return;
            default:
                TujuanFragment tujuanFragment = (TujuanFragment) this.target;
                ArrayList arrayList = new ArrayList();
                // Throws NullPointerException if the layout has no EditText, before any checking
                // is done.
                Objects.requireNonNull(tujuanFragment.inputLayout.getEditText());
                // Numbers with fewer than 4 digits are refused. For "123" the count is 3, so the
                // error text is set, recorded, and no purchase starts. For "1234" any earlier
                // error is cleared.
                if (tujuanFragment.inputLayout.getEditText().getText() != null && EditTextHelper.digitCount(tujuanFragment.inputLayout) < 4) {
                    tujuanFragment.inputLayout.setError("Nomor Minimal 4 Digit");
                    arrayList.add("Nomor Minimal 4 Digit");
                } else {
                    tujuanFragment.inputLayout.setError(null);
                }
                // Goes on only when the check recorded no error.
                if (arrayList.size() == 0) {
                    ProductModel productModel = (ProductModel) listItem.value;
                    ArrayList operators = tujuanFragment.items;
                    int size = operators.size();
                    int i = 0;
                    while (true) {
                        if (i >= size) {
                            return;
                        }
                        OperatorModel operatorModel = (OperatorModel) operators.get(i);
                        i++;
                        // The first operator whose id equals the product's operator id starts the
                        // purchase. If none matches, or the product has no operator id, the loop
                        // ends and nothing happens.
                        if (productModel.getOperatorid() != null && productModel.getOperatorid().equals(operatorModel.getOperatorid())) {
                            TujuanHost host = tujuanFragment.host;
                            String number = EditTextHelper.textOf(tujuanFragment.inputLayout);
                            ProductModel selectedProduct = (ProductModel) listItem.value;
                            // The host must be a TransaksiElektrikFilterProdukActivity; it serves
                            // as the activity for both the task and its callback.
                            TransaksiElektrikFilterProdukActivity activity = (TransaksiElektrikFilterProdukActivity) host;
                            // The callback receives the entered number and the selected product
                            // along with the operator's activity.
                            new PurchaseTask(selectedProduct, operatorModel, activity, new PurchaseCallback(activity, number, selectedProduct, 9, false)).execute();
                            return;
                        }
                    }
                }
                return;
        }
    }

    public synchronized void setPrimaryKey(int keyId) throws GeneralSecurityException {
        // Looks the id up by index, and the first key with that id decides the outcome.
        for (int i = 0; i < ((Keyset.Builder) this.target).getKeyCount(); i++) {
            Key key = ((Keyset.Builder) this.target).getKey(i);
            if (key.getKeyId() == keyId) {
                // Only an enabled key can become primary; a key in any other status throws, with
                // its id in the message.
                if (!key.getStatus().equals(KeyStatus.ENABLED)) {
                    throw new GeneralSecurityException("cannot set key as primary because it's not enabled: " + keyId);
                }
                Keyset.Builder keysetBuilder = (Keyset.Builder) this.target;
                keysetBuilder.setPrimaryKeyId(keyId);
                return;
            }
        }
        // Reached only when no key has the id, which includes an empty keyset.
        throw new GeneralSecurityException("key not found: " + keyId);
    }

    // Random non-zero int with the sign bit cleared.
    public static int nextNonZeroInt() {
        // Uses a new SecureRandom on each call. The result always lies between 1 and 2^31 - 1.
        SecureRandom secureRandom = new SecureRandom();
        int i = 0;
        while (i == 0) {
            byte[] bytes = new byte[4];
            secureRandom.nextBytes(bytes);
            // Joins four bytes big-endian with the top bit masked off. For example, bytes 0x80,
            // 0x00, 0x00 and 0x01 give (0x00 << 24) | 1 = 1. A result of 0 makes the loop draw
            // again.
            i = ((bytes[0] & 0x7f) << 24) | ((bytes[1] & 255) << 16) | ((bytes[2] & 255) << 8) | (bytes[3] & 255);
        }
        return i;
    }

    @Override
    public void showStorageDenied(int resultCode) {
        // Shows an alert in the context of the QrisFragment reached through the OnClickDispatcher
        // held in target.
        new AlertDialogHelper(((QrisFragment) ((OnClickDispatcher) this.target).target).context, R.drawable.ic_alert_red_24dp, "Akses Ditolak", "Akses Penggunaan Penyimpanan Untuk Meyimpan File Ditolak");
    }

    @Override
    public void bindViewById(int i) {
        QrisFragment qrisFragment = (QrisFragment) ((OnClickDispatcher) this.target).target;
        // Saves an image of the QR screen's scroll view. requireView throws if the fragment has no
        // view at this point.
        QrisFragment.saveScreenshot(qrisFragment, qrisFragment.requireView().findViewById(R.id.scrollView_qris));
    }

    @Override
    public Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.target;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            // The selection is fixed to "query = ?", and selectionArgs supplies the value for its
            // single placeholder.
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            // A remote failure is logged and turned into null, the same result as a missing
            // client, so callers need only check for null.
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    @Override
    public void onOperatorSelected(OperatorModel operatorModel) {
        // Kind 19 passes on the operator together with the text currently typed in the holder's
        // input. Every other kind passes only the operator to the search fragment's listener.
        switch (this.kind) {
            case 19:
                OperatorPickerHolder operatorPickerHolder = (OperatorPickerHolder) this.target;
                operatorPickerHolder.pickListener.onOperatorPicked(operatorPickerHolder.inputLayout.getEditText().getText().toString(), operatorModel);
                return;
            default:
                ((OperatorSearchFragment) this.target).operatorListener.onOperatorChosen(operatorModel);
                return;
        }
    }

    @Override
    public void handleResponse(JSONObject jSONObject) {
        // The kind picks both the target type and the parser. The default label sits between case
        // 22 and case 14, but Java matches cases by value, so kinds 14, 16, 18, 20 and 24 still
        // reach their own branches. Only unlisted kinds use the default.
        switch (this.kind) {
            case 22:
                OperatorListFragment operatorListFragment = (OperatorListFragment) this.target;
                try {
                    BaseResponse operatorProductsResponse = new OperatorProductsResponse(jSONObject, operatorListFragment.context, operatorListFragment.selectedOperators);
                    // On a server-side failure the response message appears in an alert. On
                    // success the parsed response is handed to the UI thread.
                    if (((Boolean) operatorProductsResponse.success).booleanValue()) {
                        ((Activity) operatorListFragment.context).runOnUiThread(new UiUpdateTask(this, 12, operatorProductsResponse));
                        return;
                    } else {
                        new AlertDialogHelper(operatorListFragment.context, R.drawable.ic_alert_red_24dp, operatorListFragment.u(R.string.perhatian), (String) operatorProductsResponse.message);
                        return;
                    }
                } catch (Exception e) {
                    // Any parse or cast failure is sent to the crash reporter, logged under a
                    // fixed label naming the request, and shown as a generic error dialog.
                    CrashReporter.getInstance().recordException(e);
                    AppUtils.reportErrorLog(operatorListFragment.context, "TransaksiPilihMultiProdukFragment GetProdukByOperatorsRequest()", e);
                    new AlertDialogHelper(operatorListFragment.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
            default:
                SimpleProdukFragment simpleProdukFragment = (SimpleProdukFragment) this.target;
                try {
                    ListDataResponse listDataResponse = new ListDataResponse(jSONObject, simpleProdukFragment.context, 23);
                    if (((Boolean) listDataResponse.success).booleanValue()) {
                        ArrayList<ListItem> section = SimpleProdukKategoriModel.getSection(listDataResponse.items);
                        // Stores the raw items and calls loadSelectedItems before the grouped
                        // sections are posted to the UI thread.
                        simpleProdukFragment.savedProduks = listDataResponse.items;
                        simpleProdukFragment.loadSelectedItems();
                        ((Activity) simpleProdukFragment.context).runOnUiThread(new UiUpdateTask(this, 20, section));
                        return;
                    } else {
                        new AlertDialogHelper(simpleProdukFragment.context, R.drawable.ic_alert_red_24dp, "Gagal Mengambil Produk", (String) listDataResponse.message);
                        return;
                    }
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    AppUtils.reportErrorLog(simpleProdukFragment.context, "TransaksiPilihProdukSimpleFragment GetSimpleProdukRequest()", e);
                    new AlertDialogHelper(simpleProdukFragment.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
            case 14:
                OperatorListFragment2 operatorListFragment2 = (OperatorListFragment2) this.target;
                try {
                    ListDataResponse listDataResponse2 = new ListDataResponse(jSONObject, operatorListFragment2.context, 16);
                    // The adapter receives the products on the current thread, and only the
                    // follow-up task is posted to the UI thread.
                    operatorListFragment2.operatorAdapter.setProducts(new OperatorModel(operatorListFragment2.operatorName), listDataResponse2.items);
                    ((Activity) operatorListFragment2.context).runOnUiThread(new UiActionTask(2, this));
                    return;
                } catch (Exception e) {
                    AppUtils.reportErrorLog(operatorListFragment2.context, "TransaksiInqTokenFragment GetProdukByOperatorRequest()", e);
                    new AlertDialogHelper(operatorListFragment2.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
            case 16:
                app.callback2.KolektifTujuanFragment operatorProdukFragment = (app.callback2.KolektifTujuanFragment) this.target;
                try {
                    ArrayList arrayList = new ListDataResponse(jSONObject, operatorProdukFragment.context, 16).items;
                    // Unlike most branches, a failure here is logged and shown but not sent to the
                    // crash reporter.
                    operatorProdukFragment.adapter.setProducts(operatorProdukFragment.operator, arrayList);
                    ((Activity) operatorProdukFragment.context).runOnUiThread(new UiUpdateTask(operatorProdukFragment, 7, arrayList));
                    return;
                } catch (Exception e) {
                    AppUtils.reportErrorLog(operatorProdukFragment.context, "TransaksiNominalPilihProdukFragment GetProdukByOperatorRequest()", e);
                    new AlertDialogHelper(operatorProdukFragment.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
            case 20:
                OperatorRequestHolder operatorRequestHolder = (OperatorRequestHolder) this.target;
                try {
                    // Takes the first operator in the list. An empty list throws
                    // IndexOutOfBoundsException, and the catch turns that into the error dialog.
                    OperatorModel operatorModel = (OperatorModel) new ListDataResponse(jSONObject, operatorRequestHolder.context, 10).items.get(0);
                    operatorRequestHolder.operator = operatorModel;
                    // Chains a second request for that operator, whose response arrives through a
                    // CallbackDispatcher of kind 6 holding the same holder.
                    new ApiRequest(16, operatorRequestHolder.loadingDialog, new CallbackDispatcher(6, operatorRequestHolder), operatorRequestHolder.context, operatorModel.getOperatorid());
                    return;
                } catch (Exception e) {
                    AppUtils.reportErrorLog(operatorRequestHolder.context, "TransaksioNomorPilihProdukFragment GetOperatorsRequest()", e);
                    new AlertDialogHelper(operatorRequestHolder.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
            case 18:
                OperatorHostFragment operatorHostFragment = (OperatorHostFragment) this.target;
                try {
                    ArrayList arrayList2 = new ListDataResponse(jSONObject, operatorHostFragment.context, 6).items;
                    // The list is stored on the fragment before the UI update is posted.
                    operatorHostFragment.operators = arrayList2;
                    ((Activity) operatorHostFragment.context).runOnUiThread(new UiUpdateTask(operatorHostFragment, 8, arrayList2));
                    return;
                } catch (Exception e) {
                    // As in the other branches, a parse failure here is shown as a dialog.
                    CrashReporter.getInstance().recordException(e);
                    new AlertDialogHelper(operatorHostFragment.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
            case 24:
                DigiposProdukFragment digiposProdukFragment = (DigiposProdukFragment) this.target;
                try {
                    DigiposProductsResponse digiposProdukResponse = new DigiposProductsResponse(jSONObject, digiposProdukFragment.context, 2);
                    // Only a response whose loaded flag is true reaches the UI. Otherwise the
                    // method returns without showing any message.
                    if (((Boolean) digiposProdukResponse.loaded).booleanValue()) {
                        ((Activity) digiposProdukFragment.context).runOnUiThread(new UiUpdateTask(this, 16, digiposProdukResponse));
                    }
                    return;
                } catch (Exception e) {
                    CrashReporter.getInstance().recordException(e);
                    AppUtils.reportErrorLog(digiposProdukFragment.context, "TransaksiPilihProdukFragment GetDigiposProdukRequest()", e);
                    new AlertDialogHelper(digiposProdukFragment.context, R.drawable.ic_alert_red_24dp, R.string.message_string_error_getting_data, R.string.message_string_concat_used_application);
                    return;
                }
        }
    }
}
