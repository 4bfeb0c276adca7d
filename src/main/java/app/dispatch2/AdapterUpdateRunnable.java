/*
 * Runs one of many small jobs picked by kind, with owner and payload as its two inputs, and is
 * handed to threads, executors, UI posts and dispatchers. Kind 0 is the worker loop that
 * LimitedDispatcher starts: it keeps pulling tasks from that dispatcher's queue, swaps each into
 * payload, and hands itself back to the underlying dispatcher after a batch. Kinds 4 and 5 handle
 * the messenger IPC client's connection and request timeouts under the client's lock, kind 22
 * continues a client connect, kind 18 queues a request, and kind 23 prunes tracker samples. Most
 * other kinds copy a loaded response or adapter into an activity's or fragment's adapters,
 * spinners and views, while kind 12 adds to or increments a cart row and saves it on a new thread.
 * Each run reads kind once and executes exactly one branch, and any kind outside 0..28 takes the
 * payment account list branch.
 */
package app.dispatch2;

import app.adapter.MultiItemAdapter;
import app.adapter.OperatorPrefixAdapter;
import app.adapter.ProductPriceAdapter;
import api.RequestTracker;
import apiclient.ApiClient;
import apimanager.ApiManager;
import apimanager.ClientKey;
import apimanager.ConnectTask;
import apimanager.ConnectionEntry;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.callback.ActionDispatcher;
import app.cart.CartItem;
import common.ClientCallbacks;
import app.dispatch.TaskDispatcher;
import connection.ErrorResult;
import app.data.CallbackDispatcher;
import core.AppContainer;
import database.DatabaseTask;
import norbebex.EdcAcceptedFragment;
import norbebex.EdcFailedFragment;
import norbebex.EdcPendingFragment;
import app.callback2.TujuanFragment;
import app.otp.HomeResponseHandler;
import app.otp.HomeSettingsHandler;
import app.otp.LocationResponseListener;
import app.otp.MainHomeFragment;
import app.otp.PaymentFragment;
import app.otp.RegisterDownlineFragment;
import app.alert.AlertDialogHelper;
import helpers.RequestQueueHolder;
import com.android.volley.Request;
import app.callbacks.ActionCallback;
import ipc.IpcClient;
import ipc.IpcTask;
import ipc.PendingRequest;
import app.listeners.NorbeBexCallback;
import app.listeners.EmptySpinnerItemListener;
import app.listeners.RekeningListener;
import app.listeners.MultiCallbackHandler;
import app.listeners.RegisterSpinnerCallback;
import app.listeners.SpinnerItemSelectedListener;
import purchase.PurchaseTask;
import sampling.SampleRecord;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineDispatcher;
import support.ActivityCallbacks;
import helpers.EditTextHelper;
import support.RecreatorHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.DeferredTask;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;

import ipc.IpcException;
import app.callback.SubmitCallback;
import com.google.android.material.card.MaterialCardView;
import com.m23.qitakomgrosir.activity.DaftarProdukActivity;
import com.m23.qitakomgrosir.activity.DownlineListActivity;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirEditProdukActivity;
import com.m23.qitakomgrosir.activity.KasirManageMethodActivity;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.models.objects.EdcRegistrationModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PosKategoriModel;
import com.m23.qitakomgrosir.models.objects.PosProdukModel;
import com.m23.qitakomgrosir.models.objects.PosSettingModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;
import com.m23.qitakomgrosir.models.responses.ListDataResponse;
import com.m23.qitakomgrosir.models.responses.ObjectDataResponse;
import com.m23.qitakomgrosir.models.responses.OperatorProductsResponse;
import com.m23.qitakomgrosir.models.responses.ProtectedJsonResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

public final class AdapterUpdateRunnable implements Runnable {

    /**
     * Selects the branch run() executes; it is fixed at construction, and every value outside
     * 0..28 falls to the default branch.
     */
    public final int kind;
    /**
     * Not final because the kind 0 worker replaces it with each next task so the same object can
     * be re-dispatched; kind 23 keeps its scratch list here.
     */
    public Object payload;
    /**
     * The object most branches cast and act on; its expected type depends on kind, and a mismatch
     * fails with ClassCastException only when run() executes.
     */
    public final Object owner;

    /**
     * Takes the owner first, while the other constructor takes the payload first, so the argument
     * order must match the constructor used.
     */
    public AdapterUpdateRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.owner = target;
        this.payload = payload;
    }

    /**
     * Sets the same three fields as the first constructor but expects the payload before the
     * owner.
     */
    public AdapterUpdateRunnable(Object payload, Object owner, int kind, boolean dummy) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Builds the kind 23 job: the tracker becomes owner and a fresh list becomes the scratch
     * buffer that dispatchSamples fills and empties on each run.
     */
    public AdapterUpdateRunnable(RequestTracker tracker) {
        this.kind = 23;
        this.owner = tracker;
        this.payload = new ArrayList<>();
    }

    /**
     * Kind 5: owner is the pending request that timed out and payload is the client holding it.
     * The lookup under the client's lock settles the race with a reply: if the id is no longer
     * pending, nothing happens. Otherwise the request is removed first, failed with a timeout
     * IpcException, and the client is asked to stop if it is idle.
     */
    private void timeoutRequest() {
        IpcClient client = (IpcClient) payload;
        int id = ((PendingRequest) owner).id;
        synchronized (client) {
            PendingRequest req = (PendingRequest) client.pendingRequests.get(id);
            if (req == null) {
                return;
            }
            Log.w("MessengerIpcClient", "Timing out request: " + id);
            client.pendingRequests.remove(id);
            req.fail(new IpcException("Timed out waiting for response", null));
            client.stopIfIdle();
        }
    }

    /**
     * Kind 23: copies the tracker's latest sample into the scratch list and prunes it against a
     * cutoff one and a half windows before now. For example, a windowNanos of 2,000,000,000 gives
     * a cutoff of now minus 3,000,000,000 ns. Any exception is swallowed, and the list is cleared
     * before and after so it holds no sample between runs.
     */
    private void dispatchSamples() {
        ((ArrayList) payload).clear();
        try {
            ((ArrayList) payload).addAll(Collections.singletonList(((RequestTracker) owner).latest));

            RequestTracker tracker = (RequestTracker) owner;
            long cutoffTime;
            synchronized (tracker.lock) {
                // The window is read under the tracker's lock, and the subtraction is done in
                // double and truncated back to long, so fractional nanoseconds from the 1.5 factor
                // are dropped.
                cutoffTime = (long) ((double) System.nanoTime() - tracker.windowNanos * 1.5);
            }

            // prune is called once per list entry, and the list holds only the single latest
            // sample at this point.
            Iterator<SampleRecord> it = ((ArrayList<SampleRecord>) payload).iterator();
            while (it.hasNext()) {
                RequestTracker.prune(tracker, it.next(), cutoffTime);
            }
        } catch (Exception e) {
            // Ignored
        }
        ((ArrayList) payload).clear();
    }

    @Override
    public final void run() {
        int k = kind;
        switch (k) {
            case 0: {
                // Kind 0: this object is a worker that LimitedDispatcher.dispatch created after
                // claiming a running slot, with its first task as payload.
                LimitedDispatcher dispatcher = (LimitedDispatcher) owner;
                CoroutineDispatcher underlying = dispatcher.dispatcher;
                
                AdapterUpdateRunnable current = this;
                // Counts the tasks finished in this call of run(); a re-dispatched worker starts
                // again from 0, and once 16 is reached without yielding, every later task repeats
                // the check.
                int workerId = 0;
                while (true) {
                    try {
                        ((Runnable) current.payload).run();
                    } catch (Throwable th) {
                        // A task that throws is reported to the coroutine exception handler
                        // instead of ending the loop, so the worker goes on to the next queued
                        // task.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, th);
                    }
                    
                    // null means nextTask found the queue empty and has already released this
                    // worker's slot, so the worker simply ends.
                    Runnable next = dispatcher.nextTask();
                    if (next == null) {
                        return;
                    }
                    
                    // The same runnable is reused for the next task, which lets it be
                    // re-dispatched below without creating a new worker.
                    current.payload = next;
                    workerId++;
                    
                    // after a batch of 16 tasks the worker is handed back to the underlying dispatcher
                    if (workerId >= 16 && underlying.isDispatchNeeded(dispatcher)) {
                        // Re-dispatching keeps the slot claimed, so the running count is unchanged
                        // while the underlying dispatcher gets its thread back; the task just
                        // stored in payload runs first when this worker resumes.
                        underlying.dispatch(dispatcher, current);
                        return;
                    }
                }
            }
            case 1: {
                ActivityCallbacks callbacks = (ActivityCallbacks) payload;
                callbacks.owner = owner;
                return;
            }
            case 2: {
                // Kind 2: the payload application removes the owner callbacks from its activity
                // lifecycle listeners.
                Application app = (Application) payload;
                ActivityCallbacks callbacks = (ActivityCallbacks) owner;
                app.unregisterActivityLifecycleCallbacks(callbacks);
                return;
            }
            case 3: {
                // Kind 3: owner is the token passed to the stop call and payload is the activity
                // it is invoked on, both through reflection.
                Object token = owner;
                Object activity = payload;
                try {
                    // The variant that takes a reason string is used when it was found; otherwise
                    // the shorter stop method is called with the same token and false.
                    Method stopMethod = RecreatorHelper.stopWithReason;
                    if (stopMethod != null) {
                        stopMethod.invoke(activity, token, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreatorHelper.stop.invoke(activity, token, Boolean.FALSE);
                    }
                } catch (RuntimeException re) {
                    // Only a RuntimeException of exactly that class whose message starts with
                    // "Unable to stop" is rethrown. Subclasses and other messages end here
                    // silently, and every other Throwable, including reflective invocation
                    // failures, is logged and dropped.
                    if ((re.getClass() == RuntimeException.class) && re.getMessage() != null && re.getMessage().startsWith("Unable to stop")) {
                        throw re;
                    }
                } catch (Throwable th) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                }
                return;
            }
            case 4: {
                // Kind 4: the payload client receives the service binder held in owner; the whole
                // step runs under the client's lock so its state and pending requests change
                // together.
                IpcClient client = (IpcClient) payload;
                IBinder binder = (IBinder) owner;
                synchronized (client) {
                    // A null binder calls failPending with a reason and creates no service
                    // wrapper.
                    if (binder == null) {
                        client.failPending("Null service connection");
                        return;
                    } else {
                        try {
                            // If wrapping the binder throws RemoteException, pending requests are
                            // failed with its message and state is left unchanged.
                            client.service = new ipc.MessengerWrapper(binder);
                        } catch (RemoteException re) {
                            client.failPending(re.getMessage());
                            return;
                        }
                        // State 2 is set only after the wrapper is built; an IpcTask of kind 1 is
                        // then queued on the client's executor instead of being run inside this
                        // lock.
                        client.state = 2;
                        ((ScheduledExecutorService) client.executorHolder.executor).execute(new IpcTask(client, 1));
                        return;
                    }
                }
            }
            case 5: {
                timeoutRequest();
                return;
            }
            case 6: {
                // Kind 6: the product list activity's adapter takes the loaded items and is
                // refreshed.
                ActionDispatcher dispatcher = (ActionDispatcher) owner;
                DaftarProdukActivity activity = (DaftarProdukActivity) dispatcher.target;
                ListDataResponse response = (ListDataResponse) payload;
                activity.adapter.setItems(response.items);
                activity.adapter.refresh();
                return;
            }
            case 7: {
                // Kind 7: refreshes the downline adapter and writes the number of loaded items
                // into emptyText, for example "12" for twelve rows.
                ActionDispatcher dispatcher = (ActionDispatcher) owner;
                DownlineListActivity activity = (DownlineListActivity) dispatcher.target;
                ListDataResponse response = (ListDataResponse) payload;
                activity.adapter.refresh();
                activity.emptyText.setText(String.valueOf(response.items.size()));
                return;
            }
            case 8: {
                AppContainer container = (AppContainer) owner;
                // Kind 8: chooses the registration screen from the server's answer; success is
                // unboxed, so it must not be null.
                NorbeBexActivity activity = (NorbeBexActivity) container.host;
                Log.d("NorbeBex", "Response received - getSukses()=" + ((Boolean)((ObjectDataResponse) payload).success) + ", hasData()=" + (((ObjectDataResponse) payload).data != null));
                // Only a successful answer that carries data is treated as an existing
                // registration; anything else shows the empty registration form.
                if ((Boolean)((ObjectDataResponse) payload).success && ((ObjectDataResponse) payload).data != null) {
                    activity.registration = (EdcRegistrationModel) ((ObjectDataResponse) payload).data;
                    Log.d("NorbeBex", "Has data, calling handleExistingRegistration");
                    EdcRegistrationModel model = activity.registration;
                    String status = model.getStatus();
                    Log.d("NorbeBex", "handleExistingRegistration: status = '" + status + "'");
                    Log.d("NorbeBex", "handleExistingRegistration: status_pembayaran = '" + model.getStatusPembayaran() + "'");
                    Log.d("NorbeBex", "handleExistingRegistration: pesan = '" + model.getPesan() + "'");
                    
                    // A missing or empty status is rewritten to pending values on the model itself
                    // before the pending screen receives it, so the fragment and
                    // activity.registration both see the rewritten fields.
                    if (status == null || status.isEmpty()) {
                        Log.d("NorbeBex", "handleExistingRegistration: status is null/empty, treating as pending");
                        model.setStatus("pending");
                        model.setStatusPembayaran("pending");
                        model.setPesan("Menunggu konfirmasi dari sistem");
                        t_2 fragment = new EdcPendingFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("registration_data", model);
                        fragment.X(bundle);
                        activity.showFragment(fragment);
                    } else {
                        // Matching uses the lower-cased text, so "SUKSES" and "sukses" give the
                        // same code; the integer only groups the six known words for the switch
                        // below.
                        String lowerStatus = status.toLowerCase();
                        int statusCode;
                        switch (lowerStatus) {
                            case "accepted":
                                statusCode = 0;
                                break;
                            case "failed":
                                statusCode = 1;
                                break;
                            case "sukses":
                                statusCode = 2;
                                break;
                            case "pending":
                                statusCode = 3;
                                break;
                            case "gagal":
                                statusCode = 4;
                                break;
                            case "processing":
                                statusCode = 5;
                                break;
                            default:
                                statusCode = -1;
                                break;
                        }
                        
                        // accepted and sukses share the accepted screen, failed and gagal share
                        // the failed one, and pending and processing share the pending one; each
                        // screen receives the model under registration_data.
                        switch (statusCode) {
                            case 0:
                            case 2: {
                                t_2 fragment = new EdcAcceptedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("registration_data", model);
                                fragment.X(bundle);
                                activity.showFragment(fragment);
                                break;
                            }
                            case 1:
                            case 4: {
                                t_2 fragment = new EdcFailedFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("registration_data", model);
                                fragment.X(bundle);
                                activity.showFragment(fragment);
                                break;
                            }
                            case 3:
                            case 5: {
                                t_2 fragment = new EdcPendingFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("registration_data", model);
                                fragment.X(bundle);
                                activity.showFragment(fragment);
                                break;
                            }
                            // An unrecognised status, for example "review", falls back to the form
                            // while activity.registration keeps the received model.
                            default:
                                Log.d("NorbeBex", "handleExistingRegistration: unknown status '" + status + "', showing form");
                                activity.showRegistration(null);
                                break;
                        }
                    }
                } else {
                    Log.d("NorbeBex", "NO DATA - showing form");
                    activity.showRegistration(null);
                }
                return;
            }
            case 9: {
                // Kind 9: owner carries the activity and the chosen operator name, and payload is
                // the price response whose data is read as a map from operator name to price.
                SubmitCallback task = (SubmitCallback) owner;
                NorbeBexActivity activity = (NorbeBexActivity) task.owner;
                String operator = (String) task.payload;
                ObjectDataResponse response = (ObjectDataResponse) payload;
                
                if ((Boolean)response.success) {
                    Integer priceVal = ((HashMap<String, Integer>)response.data).get(operator);
                    // A missing key or a price of zero or less counts as unavailable and is shown
                    // in an alert instead of starting a purchase.
                    if (priceVal != null && priceVal > 0) {
                        int price = priceVal;
                        OperatorModel opModel = OperatorModel.newEdcOperator(activity);
                        
                        // Whitespace runs become single underscores before upper-casing, so an
                        // operator named "abc  def" yields the code EDC_REG_ABC_DEF.
                        String productCode = "EDC_REG_" + operator.replaceAll("\\s+", "_").toUpperCase();
                        String productName = "Biaya Pendaftaran " + operator;
                        String productDesc = "Biaya pendaftaran dan aktivasi EDC Reseller " + operator;
                        
                        // The looked-up price fills two argument positions of the product; the
                        // purchase uses the operator model built above and reports back through
                        // NorbeBexCallback.
                        ProductModel product = new ProductModel("0", productCode, productName, productDesc, price, 0, false, false, false, price, 0);
                        NorbeBexCallback registerCallback = new NorbeBexCallback(activity);
                        
                        new PurchaseTask(product, opModel, activity, registerCallback).execute();
                    } else {
                        String errMessage = EditTextHelper.buildMessage("Maaf, harga untuk ", operator, " tidak tersedia. Silakan hubungi customer service.");
                        new AlertDialogHelper(activity, 2131230849, "Harga Tidak Tersedia", errMessage);
                    }
                } else {
                    // A failed response shows the server's message text unchanged in the alert.
                    String errMsg = (String)response.message;
                    new AlertDialogHelper(activity, 2131230849, "Gagal Memuat Harga", errMsg);
                }
                return;
            }
            case 10: {
                ActionDispatcher dispatcher = (ActionDispatcher) owner;
                EditHargaProdukActivity activity = (EditHargaProdukActivity) dispatcher.target;
                // Kind 10: items and products both come from the same response, but products is a
                // separate list copy, so later changes to one list leave the other's size and
                // order as they were; loading is cleared before the refresh.
                ProductPriceAdapter adapter = activity.productAdapter;
                ListDataResponse response = (ListDataResponse) payload;
                OperatorModel op = activity.operator;
                
                adapter.items = response.items;
                adapter.products = new ArrayList<>(response.items);
                adapter.loading = false;
                adapter.operator = op;
                
                activity.productAdapter.refresh();
                return;
            }
            case 11: {
                ActionDispatcher dispatcher = (ActionDispatcher) owner;
                HadiahActivity activity = (HadiahActivity) dispatcher.target;
                // Kind 11: replaces the rewards adapter's items and clears its loading flag before
                // refreshing.
                MultiItemAdapter adapter = activity.rewardsAdapter;
                ListDataResponse response = (ListDataResponse) payload;
                
                adapter.items = response.items;
                adapter.loading = false;
                adapter.refresh();
                return;
            }
            case 12: {
                // Kind 12: adds one unit of the chosen product to the cart stored in the
                // activity's database holder; the cart is loaded on whichever thread runs this
                // job.
                PosProdukModel prodModel = (PosProdukModel) payload;
                KasirActivity kasirActivity = (KasirActivity) owner;
                
                ArrayList<CartItem> cartItems = kasirActivity.databaseHolder.loadCartItems();
                CartItem existingItem = null;
                
                for (CartItem it : cartItems) {
                    // Cart rows are matched to the product by id with a null-tolerant comparison,
                    // and the first match wins.
                    if (Objects.equals(it.productId, prodModel.getId())) {
                        existingItem = it;
                        break;
                    }
                }
                
                if (existingItem != null) {
                    // A row already at or above its stock limit is left unchanged, and this job is
                    // handed to a DeferredTask on the UI thread instead.
                    if (existingItem.quantity >= existingItem.maxStock) {
                        kasirActivity.runOnUiThread(new DeferredTask(11, this));
                    } else {
                        existingItem.quantity++;
                        // The total is recomputed from the unit price instead of being added to;
                        // for example, sellPrice 5000 with quantity going from 2 to 3 gives 15000.
                        existingItem.total = existingItem.sellPrice * existingItem.quantity;
                        
                        CallbackDispatcher dbHandler = kasirActivity.databaseHolder;
                        AppContainer updateCallback = new AppContainer(25, this);
                        
                        DatabaseTask taskUpdate = new DatabaseTask(dbHandler, existingItem, updateCallback, 1);
                        // The update runs on a new plain thread with an AppContainer that wraps
                        // this job as the callback; the task flag is 1 on this path and 0 on the
                        // insert path.
                        new Thread(taskUpdate).start();
                    }
                } else {
                    String img = prodModel.getImgurl();
                    String id = prodModel.getId();
                    String name = prodModel.getName();
                    int stock = prodModel.getStock();
                    int sellPrice = prodModel.getHarga_jual();
                    int buyPrice = prodModel.getHarga_beli();
                    int discType = prodModel.getDiscount_type();
                    float discVal = prodModel.getDiscount();
                    float ppn = prodModel.getPpn();
                    float pph = prodModel.getPph();
                    
                    // A new row starts at one unit, with its total equal to the sell price, the
                    // product's stock as its limit, and the product's discount and tax fields
                    // copied over.
                    CartItem newItem = new CartItem();
                    newItem.productImg = img;
                    newItem.productId = id;
                    newItem.name = name;
                    newItem.quantity = 1;
                    newItem.maxStock = stock;
                    newItem.sellPrice = sellPrice;
                    newItem.buyPrice = buyPrice;
                    newItem.total = sellPrice;
                    newItem.discountType = discType;
                    newItem.discount = discVal;
                    newItem.ppn = ppn;
                    newItem.pph = pph;
                    
                    CallbackDispatcher dbHandler = kasirActivity.databaseHolder;
                    ActionDispatcher insertCallback = new ActionDispatcher(24, this);
                    
                    DatabaseTask taskInsert = new DatabaseTask(dbHandler, newItem, insertCallback, 0);
                    // The insert runs on its own thread with an ActionDispatcher that refers back
                    // to this job.
                    new Thread(taskInsert).start();
                }
                return;
            }
            case 13: {
                // Kind 13: the category adapter is refilled and notified before the spinner
                // selection is set, so the chosen position already exists in the adapter.
                MultiCallbackHandler handler = (MultiCallbackHandler) owner;
                ((KasirEditProdukActivity) handler.target).categoryAdapter.clear();
                ((KasirEditProdukActivity) handler.target).categoryAdapter.addAll(((ListDataResponse) payload).items);
                ((KasirEditProdukActivity) handler.target).categoryAdapter.notifyDataSetChanged();
                
                ListDataResponse response = (ListDataResponse) payload;
                for (int i = 0; i < response.items.size(); i++) {
                    String catId = ((PosKategoriModel) response.items.get(i)).getId();
                    // The product's category id is turned into text so it can be compared with
                    // each category's string id; for example, 7 becomes "7". If several categories
                    // match, the last one stays selected, and with no match the selection is left
                    // as it was.
                    String prodCatId = String.valueOf(((KasirEditProdukActivity) handler.target).product.getCategory_id());
                    if (Objects.equals(catId, prodCatId)) {
                        ((KasirEditProdukActivity) handler.target).categorySpinner.setSelection(i);
                    }
                }
                return;
            }
            case 14: {
                RekeningListener callback = (RekeningListener) owner;
                // Kind 14: loads the QR image from the base URL plus the setting's qrcode path
                // into the preview, with a placeholder while loading and Glide disk caching for
                // both source and transformed images.
                KasirManageMethodActivity activity = callback.activity;
                ObjectDataResponse response = (ObjectDataResponse) payload;
                Glide.with(activity).load(activity.urlProvider.getbase() + ((PosSettingModel) response.data).getQrcode())
                    .placeholder(2131230981).diskCacheStrategy(DiskCacheStrategy.ALL).into(activity.qrPreview);
                return;
            }
            case 15: {
                // Kinds 15, 16 and 17 fill the province, city and district spinners of the
                // registration screen; each spinner's parent must be a MaterialCardView, which is
                // made visible before the adapter is set.
                RegisterSpinnerCallback spinnerWrapper = (RegisterSpinnerCallback) owner;
                RegisterActivity regActivity = spinnerWrapper.activity;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) payload;
                
                MaterialCardView cardView = (MaterialCardView) regActivity.provinceSpinner.getParent();
                cardView.setVisibility(View.VISIBLE);
                regActivity.provinceSpinner.setAdapter(adapter);
                // The province listener is built with 0 and this job, and the city listener with 1
                // and this job.
                regActivity.provinceSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(0, this));
                return;
            }
            case 16: {
                MultiCallbackHandler handler = (MultiCallbackHandler) owner;
                RegisterActivity regActivity = (RegisterActivity) handler.target;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) payload;
                
                MaterialCardView cardView = (MaterialCardView) regActivity.citySpinner.getParent();
                cardView.setVisibility(View.VISIBLE);
                regActivity.citySpinner.setAdapter(adapter);
                regActivity.citySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(1, this));
                return;
            }
            case 17: {
                RegisterSpinnerCallback spinnerWrapper = (RegisterSpinnerCallback) owner;
                RegisterActivity regActivity = spinnerWrapper.activity;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) payload;
                
                MaterialCardView cardView = (MaterialCardView) regActivity.districtSpinner.getParent();
                cardView.setVisibility(View.VISIBLE);
                regActivity.districtSpinner.setAdapter(adapter);
                // Unlike the province and city spinners, the district spinner gets an
                // EmptySpinnerItemListener instead of a listener that refers to this job.
                regActivity.districtSpinner.setOnItemSelectedListener(new EmptySpinnerItemListener(0));
                return;
            }
            case 18: {
                // Kind 18: puts the request on the holder's queue with a put that can block; if
                // the thread is interrupted while waiting, the request is dropped and the
                // interrupt flag is restored for the caller to see.
                RequestQueueHolder helper = (RequestQueueHolder) this.owner;
                try {
                    helper.queue.put((Request) this.payload);
                } catch (InterruptedException e2) {
                    Thread.currentThread().interrupt();
                }
                return;
            }
            case 19: {
                // Kinds 19 and 20 have the same effect: the electric transaction activity's
                // currently selected fragment receives the loaded items.
                MultiCallbackHandler holder = (MultiCallbackHandler) owner;
                ListDataResponse response = (ListDataResponse) payload;
                ((TransaksiElektrikActivity) holder.target).selectedFragment.setItems(response.items);
                return;
            }
            case 20: {
                MultiCallbackHandler handler = (MultiCallbackHandler) owner;
                TransaksiElektrikActivity activity = (TransaksiElektrikActivity) handler.target;
                ListDataResponse response = (ListDataResponse) payload;
                activity.selectedFragment.setItems(response.items);
                return;
            }
            case 21: {
                MultiCallbackHandler handler = (MultiCallbackHandler) owner;
                // Kind 21: the product fragment keeps the items, its adapter's sections are
                // computed from them, and allItems holds the full list before the refresh redraws
                // it.
                TransaksiElektrikFilterProdukActivity filterActivity = (TransaksiElektrikFilterProdukActivity) handler.target;
                OperatorProductsResponse response = (OperatorProductsResponse) payload;
                TujuanFragment frag = filterActivity.produkFragment;
                
                frag.items = response.items;
                frag.adapter.setSection(ProductModel.getSection(response.items));
                OperatorPrefixAdapter adapter = frag.adapter;
                adapter.allItems = response.items;
                adapter.refresh();
                return;
            }
            case 22: {
                // Kind 22: continues a client connect once a result is known; owner carries the
                // client, manager and key, and payload carries the result.
                ErrorResult error = (ErrorResult) payload;
                ConnectTask task = (ConnectTask) owner;
                
                ApiClient client = (ApiClient) task.client;
                ApiManager manager = (ApiManager) task.manager;
                ClientKey key = (ClientKey) task.key;
                
                ConnectionEntry entry = (ConnectionEntry) manager.entries.get(key);
                // If the manager no longer has an entry for this key, the result is dropped.
                if (entry == null) {
                    return;
                }
                
                // Only error code 0 continues connecting; any other code goes straight to the
                // entry's failure handler.
                if (error.errorCode == 0) {
                    task.pending = true;
                    if (client.isConnected()) {
                        // pending was set just above, so this depends only on whether callbacks
                        // were supplied; without callbacks nothing is called on an already
                        // connected client.
                        if (task.pending && (task.callbacks != null)) {
                            client.connect((ClientCallbacks) task.callbacks, (Set) task.scopes);
                        }
                    } else {
                        try {
                            // A client that is not yet connected is connected with no callbacks
                            // and the scopes it reports itself; a SecurityException there
                            // disconnects it and reports a failure built with code 10 to the
                            // entry.
                            Set scopes = client.requiredScopes();
                            client.connect(null, scopes);
                        } catch (SecurityException e2) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e2);
                            client.disconnectWithError("Failed to get service from broker.");
                            entry.notifyFailed(new ErrorResult(10), null);
                        }
                    }
                } else {
                    entry.notifyFailed(error, null);
                }
                return;
            }
            case 23: {
                dispatchSamples();
                return;
            }
            case 24: {
                // Kind 24: refreshes the home banners and publishes the item count to the view
                // model.
                HomeResponseHandler handler = (HomeResponseHandler) owner;
                MainHomeFragment fragment = handler.home;
                ListDataResponse response = (ListDataResponse) payload;
                
                fragment.bannerAdapter.refresh();
                fragment.viewModel.itemCount.setValue(response.items.size());
                
                MainHomeFragment f = fragment.categoryHandler.home;
                // pageIndex counts finished loads for pull-to-refresh: the call that finds 3 stops
                // the indicator and resets the count to 0. Starting from 0, and with only this
                // path changing it, the fourth call ends the refresh.
                int idx = f.pageIndex;
                if (idx == 3) {
                    f.refreshLayout.setRefreshing(false);
                    f.pageIndex = 0;
                } else {
                    f.pageIndex = idx + 1;
                }
                return;
            }
            case 25: {
                // Kind 25: shows the running-text card only when the response succeeded and its
                // text is non-empty; a failure or a null or empty text hides the card and clears
                // the view's animation.
                HomeSettingsHandler handler = (HomeSettingsHandler) owner;
                ProtectedJsonResponse response = (ProtectedJsonResponse) payload;
                
                if ((Boolean)response.success) {
                    String msg = response.payload;
                    if (msg != null && !msg.equals("")) {
                        handler.home.infoCard.setVisibility(View.VISIBLE);
                        handler.home.runningTextView.setText((String)response.payload);
                        // The view is selected and set to single-line marquee ellipsizing because
                        // a TextView scrolls its marquee only while selected or focused and on a
                        // single line.
                        handler.home.runningTextView.measure(0, 0);
                        handler.home.runningTextView.setSelected(true);
                        handler.home.runningTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        handler.home.runningTextView.setSingleLine(true);
                        handler.home.runningTextView.getMeasuredWidth();
                        return;
                    }
                }
                handler.home.runningTextView.clearAnimation();
                handler.home.infoCard.setVisibility(View.GONE);
                return;
            }
            case 26: {
                // Kinds 26, 27 and 28 mirror 15 to 17 for the downline registration fragment; the
                // province and city listeners are built with 2 and 3 plus this job, and the
                // district spinner again gets an EmptySpinnerItemListener.
                LocationResponseListener wrapper = (LocationResponseListener) owner;
                RegisterDownlineFragment frag = wrapper.fragment;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) payload;
                
                MaterialCardView cardView = (MaterialCardView) frag.provinceSpinner.getParent();
                cardView.setVisibility(View.VISIBLE);
                frag.provinceSpinner.setAdapter(adapter);
                frag.provinceSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(2, this));
                return;
            }
            case 27: {
                ActionCallback dispatcher = (ActionCallback) owner;
                RegisterDownlineFragment frag = (RegisterDownlineFragment) dispatcher.target;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) payload;
                
                MaterialCardView cardView = (MaterialCardView) frag.citySpinner.getParent();
                cardView.setVisibility(View.VISIBLE);
                frag.citySpinner.setAdapter(adapter);
                frag.citySpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(3, this));
                return;
            }
            case 28: {
                LocationResponseListener wrapper = (LocationResponseListener) owner;
                RegisterDownlineFragment frag = wrapper.fragment;
                ArrayAdapter<?> adapter = (ArrayAdapter<?>) payload;
                
                MaterialCardView cardView = (MaterialCardView) frag.districtSpinner.getParent();
                cardView.setVisibility(View.VISIBLE);
                frag.districtSpinner.setAdapter(adapter);
                frag.districtSpinner.setOnItemSelectedListener(new EmptySpinnerItemListener(1));
                return;
            }
            default: {
                // Every kind not handled above lands here: the payment fragment's account adapter
                // takes the items, clears its loading flag and refreshes.
                TaskDispatcher dispatcher = (TaskDispatcher) owner;
                PaymentFragment frag = (PaymentFragment) dispatcher.target;
                ListDataResponse response = (ListDataResponse) payload;
                
                frag.rekeningAdapter.items = response.items;
                frag.rekeningAdapter.loading = false;
                frag.rekeningAdapter.refresh();
                return;
            }
        }
    }
}
