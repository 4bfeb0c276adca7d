/*
 * Lets one class stand in for many unrelated callbacks: the int type picks the role, and target
 * holds the object that role works on, cast on each use. Byte readers and skip read from an
 * InputStream target, update hashes an Integer through a shared 4-byte ByteBuffer, construct calls
 * a no-argument Constructor, and encode copies a stream to a file with a pooled buffer.
 * handleResponse and handleError switch on type to parse server JSON, update the fragment or
 * dialog state reached through target, and mostly post the visible changes with runOnUiThread.
 * Callers must pair each type with a target of the class its branch casts to, since no cast is
 * checked first.
 */
package transaksi;

import app.adapter.HomeSectionAdapter;
import app.adapter.MultiViewAdapter;
import app.adapter.PosMethodListener;
import app.adapter.OnClickDispatcher;
import app.alert.AlertDialogHelper;
import com.android.volley.RequestQueue;
import api.ApiRequest;
import callbacks.CallbackRelay;
import app.ui.dialog.StateCallback;
import app.ui.dialog.DialogButtonListener2;
import app.ui.dialog.KolektifSaveClickListener;
import dialog.ListLoadedRunnable;
import app.ui.dialog.DialogHelper;
import app.ui.dialog.ModelRegistry;
import app.ui.dialog.OnListLoadedListener;
import app.ui.dialog.PaymentCalculator;
import app.ui.dialog.PaymentDialogState;
import app.ui.dialog.PaymentMethodHolder;
import app.ui.dialog.PaymentMethodPickerDialog;
import app.ui.dialog.PendingDialogTask;
import app.ui.dialog.PosTransactionCallback;
import app.ui.dialog.PriceEditor;
import app.ui.dialog.RekeningFormState;
import app.ui.dialog.RekeningSaveCallback;
import app.ui.dialog.RekeningSavedListener;
import app.ui.dialog.RetryClickListener;
import app.ui.dialog.SaveClickListener;
import app.ui.dialog.UiTaskRunnable;
import app.dispatch.TaskDispatcher;
import app.listeners.ActionHandler;
import app.history.ActionDispatcher;
import app.history.UiUpdateTask;
import callbacks.PaymentMethodListener;
import callbacks.ResponseListener;
import transactions.TransactionResultListener;
import api.BaseResponse;
import app.otp.PinEntryFragment;
import app.callback2.ActivityHolder;
import app.callback2.KolektifPilihTujuanFragment;
import app.callback2.KolektifTujuanFragment;
import app.callback2.LoginRedirect;
import app.callback2.OperatorHostFragment;
import app.callback2.OperatorListFragment;
import app.callback2.OperatorPaymentFragment;
import app.callback2.OperatorPickerHolder;
import app.callback2.OperatorRequestHolder;
import app.callback2.OperatorSearchFragment;
import app.callback2.ProductPaymentFragment;
import app.callback2.ProductPickFragment;
import app.callback2.ReceiptFragment;
import app.callback2.SidompulProdukFragment;
import app.callback2.TransaksiClickListener;
import app.callback2.TujuanInputFragment;
import app.scan.KolektifDialogState;
import sections.ListItem;
import state.ImageLoadState;
import app.tasks.UiActionTask;
import app.transaction.TransactionRequest;
import com.m23.qitakomgrosir.models.objects.KolektifListModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.PosMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.objects.digipos.DigiposProdukKategoriModel;
import com.m23.qitakomgrosir.models.objects.sidompul.SidompulProdukKategoriModel;
import com.m23.qitakomgrosir.models.responses.DigiposProductsResponse;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.utils.AppUtils;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.model.ModelCache;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.internal.ObjectConstructor;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.android.volley.VolleyError;

import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One instance can be registered as any of these listener kinds, but only the methods matching its
 * type and target class do useful work; the others would fail on their first cast.
 */
public class CallbackDispatcher implements ResponseListener, TransactionResultListener, PaymentMethodListener, Encoder, Option.CacheKeyUpdater, ObjectConstructor, Observer, PosMethodListener, OnListLoadedListener {
    /**
     * Type value 0, which handleResponse and handleError route to the KolektifPilihTujuanFragment
     * branch.
     */
    public static final int DEFAULT_TYPE = 0;
    // Selects which of the merged callback behaviours this instance performs.
    public final int type;
    /**
     * Its runtime class depends on the method called: InputStream for the byte readers, ByteBuffer
     * for update, Constructor for construct, and a fragment, holder or dialog state for the
     * response and selection callbacks.
     */
    public Object target;
    /** The same object as target, under the name the UI tasks read it by. */
    public Object payload;

    /**
     * Both fields start as the same reference; assigning target later leaves payload pointing at
     * the old object.
     */
    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
        this.payload = target;
    }

    /**
     * Returns the next byte as 0 to 255 in a short. The end of the stream throws EOFException
     * instead of returning -1, so callers never read the end marker as data.
     */
    public short getUInt8() throws IOException {
        InputStream inputStream = (InputStream) this.target;
        int read = inputStream.read();
        if (read != -1) {
            return (short) read;
        }
        throw new EOFException();
    }

    /**
     * Big-endian: Java evaluates the left operand first, so the first byte read becomes the high
     * byte. Bytes 0x12 then 0x34 give 0x1234, which is 4660. If either read hits the end, the
     * EOFException propagates and no partial value is returned.
     */
    public int getUInt16() throws IOException {
        return (getUInt8() << 8) | getUInt8();
    }

    @Override
    public void update(byte[] keyBytes, Object obj, MessageDigest messageDigest) {
        Integer num = (Integer) obj;
        // A null value returns before the key bytes are hashed, so an unset option adds nothing to
        // the digest.
        if (num == null) {
            return;
        }
        messageDigest.update(keyBytes);
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        // One buffer is reused for every call, so access is serialised on it to keep two threads
        // from writing the same four bytes at once.
        synchronized (byteBuffer) {
            // After a putInt the position is 4. Without this reset the next putInt would overflow
            // the 4-byte buffer.
            byteBuffer.position(0);
            // ByteBuffer is big-endian by default, so 1 is hashed as 00 00 00 01. array() returns
            // the whole backing array, which is exactly these four bytes.
            messageDigest.update(byteBuffer.putInt(num.intValue()).array());
        }
    }

    @Override
    public Object construct() {
        // The target must be a Constructor. Passing null as the varargs array is treated as an
        // empty argument list.
        Constructor constructor = (Constructor) this.target;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            // A failed instantiation, such as one on an abstract class, becomes an unchecked
            // exception that names the constructor.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e);
        } catch (InvocationTargetException e) {
            // The cause is unwrapped so the stack trace shows what the constructor itself threw,
            // not the reflection wrapper.
            throw new RuntimeException("Failed to invoke " + constructor + " with no args", e.getTargetException());
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        ArrayPool arrayPool = (ArrayPool) this.target;
        // Borrows a 64 KiB buffer from the ArrayPool target rather than allocating one for each
        // file.
        byte[] buffer = (byte[]) arrayPool.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, read);
            }
            // Closing inside the try means a failure to flush on close counts as a failed encode
            // and returns false.
            outputStream.close();
            success = true;
        } catch (IOException e) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag. Either way the method returns false.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Covers the paths where the try exits before its own close. Closing again after a
            // successful close is harmless, and any error here is ignored.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
            // Runs on success and on failure alike, so the borrowed buffer always goes back to the
            // pool.
            arrayPool.put(buffer);
        }
        return success;
    }

    /**
     * Skips up to total bytes of the target stream and returns how many were actually skipped. A
     * negative total skips nothing and returns 0.
     */
    public long skip(long total) throws IOException {
        InputStream inputStream = (InputStream) this.target;
        if (total < 0) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0) {
            long skip = inputStream.skip(remaining);
            // InputStream.skip may return 0 without being at the end. Reading one byte tells a
            // stall from the end: -1 stops the loop, and anything else counts as one skipped byte.
            // With 10 requested and 4 bytes left, skip returns 4, then a read gives -1, and the
            // method returns 4.
            if (skip <= 0) {
                if (inputStream.read() == -1) {
                    break;
                }
                skip = 1;
            }
            remaining -= skip;
        }
        return total - remaining;
    }

    @Override
    public void onPaymentMethodSelected(PaymentMethodModel paymentMethod) {
        final OperatorPaymentFragment operatorPaymentFragment = (OperatorPaymentFragment) this.target;
        Context context;
        // The context is assigned inside the argument list so the same value also serves the
        // fragment manager below.
        TransactionRequest transactionRequest = new TransactionRequest(operatorPaymentFragment.nomor, operatorPaymentFragment.product, operatorPaymentFragment.menu, paymentMethod, 1, 3, 0, context = operatorPaymentFragment.context);
        // Kept on the fragment so it is still at hand after the PIN dialog returns through the
        // fragment's listener.
        operatorPaymentFragment.checkRequest = transactionRequest;
        transactionRequest.confirmEnabled = Boolean.FALSE;
        transactionRequest.listener = operatorPaymentFragment;
        final PinEntryFragment pinEntryFragment = new PinEntryFragment();
        pinEntryFragment.listener = operatorPaymentFragment;
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        pinEntryFragment.show(fragmentTransaction, "pin");
    }

    public synchronized TaskDispatcher getCryptoKey() throws GeneralSecurityException {
        return ((ActionDispatcher) this.target).getPrimaryHandle();
    }

    @Override
    public void onPosMethodSelected(final PosMethodModel posMethod) {
        PaymentDialogState paymentDialogState = (PaymentDialogState) this.target;
        final Context context = paymentDialogState.context;
        int jenis = posMethod.getJenis();
        if (jenis == 1) {
            // The holder bundles this dispatcher with the chosen method so the next step can reach
            // back to both.
            PaymentMethodHolder callback = new PaymentMethodHolder(this, posMethod);
            ImageLoadState loadState = new ImageLoadState();
            loadState.context = context;
            loadState.listener = callback;
            // Posting is skipped when there is no context or the activity is destroyed, but the
            // dismiss below still runs.
            if (context != null) {
                Activity activity = (Activity) context;
                if (!activity.isDestroyed()) {
                    // Branches 1 and 3 differ only in the UiTaskRunnable kind they post, 5 here
                    // and 2 below.
                    activity.runOnUiThread(new UiTaskRunnable(5, loadState));
                }
            }
            paymentDialogState.dialog.dismiss();
            return;
        }
        if (jenis == 2) {
            double total = paymentDialogState.total;
            PaymentMethodHolder callback = new PaymentMethodHolder(this, posMethod);
            PaymentCalculator paymentCalculator = new PaymentCalculator();
            // The calculator opens with an empty input and a cash amount preset to the dialog
            // total. A total of 25000 gives a calculator preloaded with 25000.
            paymentCalculator.input = "";
            paymentCalculator.context = context;
            paymentCalculator.method = callback;
            paymentCalculator.cashAmount = total;
            if (context != null) {
                Activity activity = (Activity) context;
                if (!activity.isDestroyed()) {
                    activity.runOnUiThread(new UiActionTask(26, paymentCalculator));
                }
            }
            return;
        }
        if (jenis == 3) {
            PaymentMethodHolder callback = new PaymentMethodHolder(this, posMethod);
            ImageLoadState loadState = new ImageLoadState();
            loadState.context = context;
            loadState.listener = callback;
            if (context != null) {
                Activity activity = (Activity) context;
                if (!activity.isDestroyed()) {
                    activity.runOnUiThread(new UiTaskRunnable(2, loadState));
                }
            }
            paymentDialogState.dialog.dismiss();
            return;
        }
        if (jenis == 4) {
            // The loading dialog and the dialog state both travel in a PosTransactionCallback of
            // kind 2, which is handed to the request below.
            DialogHelper loadingDialog = new DialogHelper(context, 2131231026, "", "");
            RequestQueue progressDialog = paymentDialogState.progressDialog;
            PosTransactionCallback dialogActionRelay = new PosTransactionCallback(2, loadingDialog, paymentDialogState);
            // The request is constructed here and its object is not kept, so progress is tracked
            // only through the callback.
            new ApiRequest(context, progressDialog, dialogActionRelay, 9);
            return;
        }
        if (jenis != 6) {
            // Reached for jenis values such as 0, 5 or 7. It submits with the method name, the
            // full total, 0.0 and two null arguments, and shows no further dialog.
            PaymentDialogState.submitTransaction(paymentDialogState, posMethod.getNama(), paymentDialogState.total, 0.0d, null, null);
            return;
        }
        // The relay wraps this dispatcher and becomes the picker's listener, so the picked method
        // comes back through it.
        CallbackRelay callbackRelay = new CallbackRelay(8, this);
        PaymentMethodPickerDialog paymentMethodPickerDialog = new PaymentMethodPickerDialog();
        paymentMethodPickerDialog.label = null;
        paymentMethodPickerDialog.context = context;
        paymentMethodPickerDialog.listener = callbackRelay;
        // The context must be an AppCompatActivity; the picker is shown under the tag
        // "payment_method_dialog_fragment".
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        fragmentManager.getFragmentFactory();
        AppCompatActivity host = (AppCompatActivity) context;
        if (host != null) {
            host.getClassLoader();
        }
        new ArrayList<>();
        paymentMethodPickerDialog.show(fragmentManager, "payment_method_dialog_fragment");
    }

    @Override
    public void onChanged(Object obj) {
        String text = (String) obj;
        ((Activity) ((PriceEditor) ((UiActionTask) this.target).target).context).runOnUiThread(new UiActionTask(16, this));
    }

    @Override
    public void onProductSelected(int resultCode, String balance, String totalPrice, String serverNumber, ProductModel productModel, OperatorModel operatorModel) {
        showSelectionFragment(resultCode, balance, totalPrice, serverNumber, productModel, operatorModel);
    }

    /**
     * Only resultCode 1 changes the screen; any other code is ignored. The target must be a
     * ProductPaymentFragment.
     */
    public void showSelectionFragment(int resultCode, String balance, String totalPrice, String serverNumber, ProductModel productModel, OperatorModel operatorModel) {
        ProductPaymentFragment productPaymentFragment = (ProductPaymentFragment) this.target;
        if (resultCode == 1) {
            // The receipt combines the fragment's number and menu name and product with the
            // balance, price and server number from the result.
            ReceiptFragment receiptFragment = ReceiptFragment.newInstance(productPaymentFragment.nomor, balance, totalPrice, serverNumber, productPaymentFragment.menu.getNama(), productPaymentFragment.menu.getProduk());
            FragmentManager fragmentManager = productPaymentFragment.getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(productPaymentFragment.container.getId(), receiptFragment);
            // Adding to the back stack lets back navigation return from the receipt to the payment
            // screen inside the child container.
            fragmentTransaction.addToBackStack("pilih");
            fragmentTransaction.commit();
        }
    }

    @Override
    public void handleResponse(JSONObject object) {
        switch (this.type) {
            case 0:
                {
                    KolektifPilihTujuanFragment fragment = (KolektifPilihTujuanFragment) this.target;
                    try {
                        Context context = fragment.context3;
                        ListDataResponse response = new ListDataResponse(object, context, 5);
                        // A failed response does nothing here: no message is shown and the adapter
                        // keeps its loading state.
                        if ((Boolean) response.success) {
                            MultiViewAdapter operatorAdapter = fragment.adapter;
                            ArrayList data = response.data;
                            ((Activity) fragment.context3).runOnUiThread(() -> {
                            // Two separate copies are made, so later edits to one list do not show
                            // in the other.
                            operatorAdapter.items = new ArrayList<>(data);
                            operatorAdapter.sourceItems = new ArrayList<>(data);
                            operatorAdapter.loading = Boolean.FALSE;
                            });
                            ((Activity) fragment.context3).runOnUiThread(new UiUpdateTask(this, 6, response));
                        }
                        return;
                    } catch (Exception e) {
                        // Parse failures in this branch are rethrown unchecked instead of being
                        // shown to the user.
                        throw new RuntimeException(e);
                    }
                }
            case 1:
                {
                    KolektifTujuanFragment fragment = (KolektifTujuanFragment) this.target;
                    try {
                        Context context = fragment.context;
                        ListDataResponse response = new ListDataResponse(object, context, 10);
                        // Checking the size first keeps get(0) from failing on an empty result.
                        if (response.data.size() != 0) {
                            // The first operator in the list becomes the fragment's operator, and
                            // its id drives a product request answered through an ActionDispatcher
                            // of type 16.
                            String operatorid = (fragment.operator = (OperatorModel) response.data.get(0)).getOperatorid();
                            Context requestContext = fragment.context;
                            RequestQueue progressDialog = fragment.dialog;
                            ActionDispatcher actionDispatcher = new ActionDispatcher(16, fragment);
                            new ApiRequest(16, progressDialog, actionDispatcher, requestContext, operatorid);
                        } else {
                            // With no operators the adapter is cleared with an empty product list,
                            // and task 7 is posted with that same empty list.
                            ArrayList list = new ArrayList<>();
                            fragment.adapter.setProducts(fragment.operator, list);
                            ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(fragment, 7, list));
                        }
                    } catch (Exception e) {
                        // Any parse or request failure is logged with a fixed tag and shown as a
                        // generic alert from string resources. The exception is not rethrown.
                        AppUtils.logError(fragment.context,
                                "TransaksiNominalPilihProdukFragment GetOperatorsRequest()", e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 2:
                {
                    // The fragment is reached through the OnClickDispatcher held in target, not
                    // held directly.
                    TujuanInputFragment fragment = (TujuanInputFragment) ((OnClickDispatcher) this.target).target;
                    try {
                        Context context = fragment.context;
                        // The parsed product is stored even when it is null, and submitInput then
                        // runs with it as it is.
                        fragment.product = (ProductModel) new ObjectDataResponse(object, context, 4).data;
                        TujuanInputFragment.submitInput(fragment);
                        return;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            case 5:
                {
                    OperatorPickerHolder fragment = (OperatorPickerHolder) this.target;
                    try {
                        Context context = fragment.context;
                        BaseResponse response = new ListDataResponse(object, context, 10);
                        // Only a successful response posts task 10; a failed one shows nothing.
                        if ((Boolean) response.success) {
                            ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 10, response));
                        }
                    } catch (Exception e) {
                        AppUtils.logError(fragment.context,
                                "TransaksiNominalPilihProdukFragment GetOperatorsRequest()", e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 6:
                {
                    OperatorRequestHolder fragment = (OperatorRequestHolder) this.target;
                    try {
                        Context context = fragment.context;
                        ListDataResponse response = new ListDataResponse(object, context, 16);
                        ArrayList data = response.data;
                        // Products are set without checking the response's success flag, then task
                        // 11 is posted for the UI.
                        fragment.adapter.setProducts(fragment.operator, data);
                        ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 11, response));
                    } catch (Exception e) {
                        AppUtils.logError(fragment.context,
                                "TransaksioNomorPilihProdukFragment GetProdukByOperatorRequest()", e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 7:
                {
                    ActivityHolder fragment = (ActivityHolder) this.target;
                    try {
                        Context context = fragment.context;
                        // A null product shows the error alert, whose button action goes to an
                        // ActionDispatcher of type 21 wrapping this dispatcher. A product posts
                        // UiActionTask 7 instead.
                        if ((fragment.product = (ProductModel) new ObjectDataResponse(object, context, 4).data) == null) {
                            Context dialogContext = fragment.context;
                            String title = fragment.context.getString(2131952100);
                            String message = fragment.context.getString(2131952098);
                            ActionDispatcher actionDispatcher = new ActionDispatcher(21, this);
                            new AlertDialogHelper(dialogContext, 2131230849, title, message, actionDispatcher);
                        } else {
                            ((Activity) fragment.context).runOnUiThread(new UiActionTask(7, this));
                        }
                        return;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            case 8:
                {
                    OperatorListFragment fragment = (OperatorListFragment) this.target;
                    try {
                        Context context = fragment.context;
                        DigiposProductsResponse response = new DigiposProductsResponse(object, context, 2);
                        // This branch checks the response's loaded flag, while the Digipos branch
                        // of type 10 checks success.
                        if ((Boolean) response.loaded) {
                            ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 13, response));
                        }
                    } catch (Exception e) {
                        // Besides the local log and alert, this failure is also recorded in
                        // Crashlytics.
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppUtils.logError(fragment.context,
                                "TransaksiPilihMultiProdukFragment GetDigiposProdukRequest()", e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 9:
                {
                    OperatorSearchFragment fragment = (OperatorSearchFragment) this.target;
                    try {
                        Context context = fragment.context;
                        BaseResponse response = new ListDataResponse(object, context, 10);
                        if ((Boolean) response.success) {
                            ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 14, response));
                        }
                    } catch (Exception e) {
                        AppUtils.logError(fragment.context, "TransaksiPilihOperatorFragment GetOperatorsRequest()",
                                e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 10:
                {
                    ProductPickFragment fragment = (ProductPickFragment) this.target;
                    try {
                        Context context = fragment.context;
                        DigiposProductsResponse response = new DigiposProductsResponse(object, context, 2);
                        if ((Boolean) response.success) {
                            // The categories are stored on the fragment before the section list is
                            // built from them, so loadProduk sees the new data.
                            ArrayList<ListItem> section = DigiposProdukKategoriModel.getSection(fragment.produks = (ArrayList) response.categories);
                            fragment.loadProduk();
                            ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 15, section));
                        } else {
                            // The server's own message is shown under a fixed title.
                            Context dialogContext = fragment.context;
                            String message = (String) response.message;
                            new AlertDialogHelper(dialogContext, 2131230849, "Gagal Mengambil Produk", message);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppUtils.logError(fragment.context,
                                "TransaksiPilihProdukDigiposFragment GetDigiposProdukRequest()", e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 11:
                {
                    SidompulProdukFragment fragment = (SidompulProdukFragment) this.target;
                    try {
                        Context context = fragment.context;
                        ListDataResponse response = new ListDataResponse(object, context, 22);
                        if ((Boolean) response.success) {
                            // Follows the same order as type 10: store the data, build sections,
                            // load the products, then post task 19 with the sections.
                            ArrayList<ListItem> section = SidompulProdukKategoriModel.getSection(fragment.produks = response.data);
                            fragment.loadProduks();
                            ((Activity) fragment.context).runOnUiThread(new UiUpdateTask(this, 19, section));
                        } else {
                            Context dialogContext = fragment.context;
                            String message = (String) response.message;
                            new AlertDialogHelper(dialogContext, 2131230849, "Gagal Mengambil Produk", message);
                        }
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        AppUtils.logError(fragment.context,
                                "TransaksiPilihProdukSidompulFragment GetSidompulProdukRequest()", e);
                        Context context = fragment.context;
                        new AlertDialogHelper(context, 2131230849, 2131952171, 2131952115);
                    }
                    return;
                }
            case 22:
                {
                    // The PendingDialogTask is reached through three steps: the ActionHandler
                    // target, its DialogButtonListener2, then that listener's host target.
                    DialogButtonListener2 buttonListener = (DialogButtonListener2) ((ActionHandler) this.target).listener;
                    try {
                        Context context = ((PendingDialogTask) buttonListener.host.target).context;
                        BaseResponse response = new BaseResponse(object, context);
                        if ((Boolean) response.success) {
                            ((PendingDialogTask) buttonListener.host.target).dialog.dismiss();
                            ((StateCallback) ((PendingDialogTask) buttonListener.host.target).target).onStateChanged((Boolean) response.success);
                        } else {
                            ((Activity) ((PendingDialogTask) buttonListener.host.target).context).runOnUiThread(new UiUpdateTask(this, 23, response));
                        }
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        throw new RuntimeException(e);
                    }
                }
            case 24:
                {
                    // Same chain as type 22, but through a RetryClickListener.
                    RetryClickListener retryListener = (RetryClickListener) ((ActionHandler) this.target).listener;
                    try {
                        Context context = ((PendingDialogTask) retryListener.host.target).context;
                        BaseResponse response = new BaseResponse(object, context);
                        if ((Boolean) response.success) {
                            ((PendingDialogTask) retryListener.host.target).dialog.dismiss();
                            RekeningSavedListener doneListener = (RekeningSavedListener) ((PendingDialogTask) retryListener.host.target).target;
                            // On success the dialog is closed before the saved callback runs;
                            // failure posts task 25 instead.
                            doneListener.onRekeningSaved();
                        } else {
                            ((Activity) ((PendingDialogTask) retryListener.host.target).context).runOnUiThread(new UiUpdateTask(this, 25, response));
                        }
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        throw new RuntimeException(e);
                    }
                }
            case 26:
                {
                    // The adapter to fill is read from the load state's adapterOrImage field and
                    // must be a HomeSectionAdapter.
                    ImageLoadState loadState = (ImageLoadState) this.target;
                    Context context = (Context) loadState.context;
                    try {
                        ListDataResponse response = new ListDataResponse(object, context, 15);
                        // The adapter is filled on the UI thread with its redraw, so a layout
                        // pass never sees the new rows before the adapter is told of them.
                        if ((Boolean) response.success) {
                            HomeSectionAdapter itemAdapter = (HomeSectionAdapter) loadState.adapterOrImage;
                            ((Activity) context).runOnUiThread(() -> {
                                itemAdapter.items = response.data;
                                itemAdapter.loading = Boolean.FALSE;
                                // Run directly inside the lambda rather than posted, so it follows
                                // the adapter update on the UI thread.
                                new UiTaskRunnable(3, this).run();
                            });
                        } else {
                            String message = (String) response.message;
                            new AlertDialogHelper(context, 2131230849, "Gagal", message);
                        }
                    } catch (Exception e) {
                        // Unlike most branches, a failure here is only printed: no alert, no
                        // Crashlytics record, no rethrow.
                        e.printStackTrace();
                    }
                    return;
                }
            case 27:
                {
                    // The form state is reached as the payload of the holder of the
                    // SaveClickListener that owns the RekeningSaveCallback target.
                    SaveClickListener owner = ((RekeningSaveCallback) this.target).owner;
                    try {
                        Context context = ((RekeningFormState) owner.holder.payload).context;
                        BaseResponse response = new BaseResponse(object, context);
                        if ((Boolean) response.success) {
                            ((RekeningFormState) owner.holder.payload).dialog.dismiss();
                            RekeningSavedListener savedListener = (RekeningSavedListener) ((RekeningFormState) owner.holder.payload).listener;
                            savedListener.onRekeningSaved();
                        } else {
                            ((Activity) ((RekeningFormState) owner.holder.payload).context).runOnUiThread(new UiUpdateTask(this, 28, response));
                        }
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        throw new RuntimeException(e);
                    }
                }
            default:
                {
                    UiTaskRunnable holder = ((KolektifSaveClickListener) this.target).holder;
                    try {
                        Context context = (Context) ((KolektifDialogState) holder.payload).context;
                        // The result is parsed as a list of kind 26 and, without checking success,
                        // the dialog is closed before the listener receives the data.
                        ListDataResponse response = new ListDataResponse(object, context, 26);
                        ((BottomSheetDialog) ((KolektifDialogState) holder.payload).dialog).dismiss();
                        ((OnListLoadedListener) ((KolektifDialogState) holder.payload).listener).onListLoaded(response.data);
                        return;
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        throw new RuntimeException(e);
                    }
                }
        }
    }

    @Override
    public Boolean handleError(VolleyError volleyError) {
        switch (this.type) {
            case 0:
                return null;
            case 1:
                return Boolean.FALSE;
            case 2:
                {
                    OnClickDispatcher holder;
                    TujuanInputFragment fragment;
                    // Strings come from the fragment's own resources here, while type 7 reads them
                    // through its context.
                    new AlertDialogHelper((fragment = (TujuanInputFragment) (holder = (OnClickDispatcher) this.target).target).context, 2131230849, fragment.getString(2131952100),
                            ((TujuanInputFragment) holder.target).getString(2131952098));
                    break;
                }
            case 5:
                return Boolean.FALSE;
            case 6:
                return Boolean.FALSE;
            case 7:
                {
                    ActivityHolder fragment;
                    new AlertDialogHelper((fragment = (ActivityHolder) this.target).context, 2131230849, fragment.context.getString(2131952100), fragment.context.getString(2131952098));
                    break;
                }
            case 8:
                return Boolean.FALSE;
            case 9:
                return Boolean.FALSE;
            case 10:
                return Boolean.FALSE;
            case 11:
                return Boolean.FALSE;
            case 22:
                ((PendingDialogTask) ((DialogButtonListener2) ((ActionHandler) this.target).listener).host.target).confirmButton.setEnabled(true);
                break;
            case 24:
                ((PendingDialogTask) ((RetryClickListener) ((ActionHandler) this.target).listener).host.target).confirmButton.setEnabled(true);
                break;
            case 26:
                return null;
            case 27:
                ((RekeningFormState) ((RekeningSaveCallback) this.target).owner.holder.payload).saveButton.setEnabled(true);
                break;
            default:
                ((MaterialButton) ((KolektifDialogState) ((KolektifSaveClickListener) this.target).holder.payload).okButton).setEnabled(true);
                break;
        }
        return null;
    }

    @Override
    public void onListLoaded(ArrayList list) {
        ((Activity) (Context) ((ModelRegistry) ((UiTaskRunnable) ((TransaksiClickListener) this.target).target).payload).encoders).runOnUiThread(new ListLoadedRunnable(this, 0, list));
    }

    public void updateListCount(KolektifListModel kolektifListModel, ArrayList list) {
        // Unlike the other methods, this one expects a LoginRedirect target whose host target is
        // an OperatorHostFragment.
        LoginRedirect loginRedirect = (LoginRedirect) this.target;
        try {
            // indexOf finds the stored entry equal to the given model, and that entry's count
            // becomes the list size: a list of 3 sets it to 3. If the model is absent, indexOf
            // gives -1 and get throws; that failure and a null list are swallowed.
            ArrayList kolektifList = ((OperatorHostFragment) loginRedirect.host.target).kolektifList;
            ((KolektifListModel) kolektifList.get(kolektifList.indexOf(kolektifListModel))).setCount(list.size());
        } catch (Exception ignored) {
        }
        ((OperatorHostFragment) loginRedirect.host.target).refreshList();
    }

    // Types 17 and 18 hold their own state; every other type starts with a cache of 500 entries.
    public CallbackDispatcher(int type) {
        this.type = type;
        switch (type) {
            case 17:
                // Four bytes hold exactly one int, the buffer that update writes each Integer
                // value into.
                this.target = ByteBuffer.allocate(4);
                break;
            case 18:
                // Type 18 leaves target null until a caller sets it.
                break;
            default:
                // A model cache bounded at 500 entries.
                this.target = new ModelCache(500L);
                break;
        }
        // Set after the switch so payload matches whatever target became, including null for type
        // 18.
        this.payload = this.target;
    }
}
