/*
 * Each instance carries one of 30 branches in run(): a constructor stores an integer id and a
 * payload, and run() switches on the id. Each branch casts the payload, or an object reached
 * through it, to the type it expects and does one short step. Most steps redraw an adapter, stop a
 * refresh spinner or update a view; others send a request or complete a task. Two constructors fix
 * the id from their argument types, at 23 or 24. Branch 24 is the body of a writer thread and
 * relies on runWriteLoop and closeSocket, which read the same payload as a U4.f_2.
 */
package app.ui;

import api.ApiRequest;
import api.BaseRequest;
import api.CommandRequest;

import app.adapter.ProductPriceAdapter;
import app.callbacks.ActionCallback;
import app.callbacks.ResponseHandler;
import app.callbacks.ToolbarTitleHost;
import core.AppContainer;
import app.ui.dialog.DialogHelper;
import app.dispatch.TaskDispatcher;
import app.listeners.ActionDispatcher;
import app.listeners.BiometricSettingsClickListener;
import app.listeners.BiometricPromptSetup;
import app.listeners.KasirProdukCallback;
import app.listeners.KategoriResponseListener;
import app.listeners.MethodListener;
import app.listeners.MultiCallbackHandler;
import app.listeners.ProductSelectionCallback;
import app.listeners.ReceiptActionHandler;
import app.listeners.RekeningListener;
import app.listeners.TopupTicketsCallback;
import app.otp.HomeRefreshCallback;
import app.otp.MainHomeFragment;
import app.otp.PaymentFragment;
import app.otp.ProductListFragment;
import app.otp.TicketClickListener;
import app.tasks.UiTask;
import app.dispatch2.AdapterUpdateRunnable;
import helpers.EditTextHelper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.m23.qitakomgrosir.activity.BiometricSettingsActivity;
import com.m23.qitakomgrosir.activity.CetakActivity;
import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.EditHargaProdukActivity;
import com.m23.qitakomgrosir.activity.EditProdukActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KasirTransaksiDetailActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.TransaksiDetailActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.net.ssl.SSLException;

// Runnable whose work is chosen by taskId and applied to payload
public final class DeferredTask implements Runnable {
    /**
     * Selects the branch in run(); ids 0 to 28 each have their own case, and any other value falls
     * to default.
     */
    public final int taskId;
    /**
     * Cast in run() to whatever type the selected branch expects, so an id paired with the wrong
     * payload fails with ClassCastException.
     */
    public final Object payload;

    public DeferredTask(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    };

    public DeferredTask(H1.h_2 manager, H1.w_2 target) {
        this.taskId = 23;
        this.payload = target;
    }

    /**
     * Fixes the id to 24, the write-loop branch, with client as the payload that runWriteLoop and
     * closeSocket also read.
     */
    public DeferredTask(U4.f_2 client, U4.f_2 owner) {
        this.taskId = 24;
        this.payload = client;
    }

    /**
     * Every case returns on its own, so nothing falls through and the placement of default among
     * the cases has no effect.
     */
    public void run() {
        int taskId = this.taskId;
        switch (taskId) {
            case 20:  {
                ToolbarTitleHost titleHost = (ToolbarTitleHost)this.payload;
                // Requires at least two titles so that one is left to show. Example: titles A, B,
                // C lose C and the toolbar shows B; with only A nothing changes. The pop still
                // happens when toolbar is null.
                if (titleHost.titles.size() > 1) {
                    ArrayList backStack = titleHost.titles;
                    backStack.remove(backStack.size() - 1);
                    ArrayList backStack2 = titleHost.titles;
                    String lastTitle = (String)backStack2.get(backStack2.size() - 1);
                    Toolbar toolbar = titleHost.toolbar;
                    if (toolbar != null) toolbar.setTitle(lastTitle);
                }

                return;
            }

            case 27: {
                HomeRefreshCallback binding = (HomeRefreshCallback)this.payload;
                binding.fragment.adapter.notifyDataSetChanged();
                MainHomeFragment fragment = binding.fragment;
                // pageIndex and swipeRefresh are taken from the fragment reached through
                // refreshCallback, not directly from binding.fragment.
                fragment = fragment.refreshCallback.fragment;

                int refreshCheck = fragment.pageIndex;
                // Counts calls: from 0 the first three raise pageIndex to 1, 2 and 3, and the
                // fourth sees 3, stops the spinner and resets the count to 0.
                if (refreshCheck == 3) {
                    fragment.swipeRefresh.setRefreshing(false);
                    refreshCheck = 0;
                } else {
                    ++refreshCheck;
                }

                fragment.pageIndex = refreshCheck;
                return;
            }

            case 19: {
                ActionDispatcher actionDispatcher = (ActionDispatcher)this.payload;
                TransaksiDetailActivity activity = (TransaksiDetailActivity)actionDispatcher.target;
                // Header, items and summary are rebound in this order on each call.
                activity.binding.bindHeader();
                activity.binding.bindItems();
                activity.binding.bindSummary();
                return;
            }

            case 16: {
                MultiCallbackHandler multiHandler = (MultiCallbackHandler)this.payload;
                KasirTransaksiDetailActivity activity2 = (KasirTransaksiDetailActivity)multiHandler.target;
                // Same three rebinds as case 19, on a KasirTransaksiDetailActivity.
                activity2.binding.bindHeader();
                activity2.binding.bindItems();
                activity2.binding.bindSummary();
                return;
            }

            case 9: {
                AppContainer container = (AppContainer)this.payload;
                EditProdukActivity produkActivity = (EditProdukActivity)container.target;
                produkActivity.adapter.notifyDataSetChanged();
                return;
            }

            case 10: {
                KategoriResponseListener kategoriListener = (KategoriResponseListener)this.payload;
                kategoriListener.activity.productAdapter.notifyDataSetChanged();
                return;
            }

            case 13: {
                RekeningListener rekeningListener = (RekeningListener)this.payload;
                rekeningListener.activity.tabAdapter.notifyDataSetChanged();
                return;
            }

            case 12: {
                KasirActivity kasirActivity = (KasirActivity)this.payload;
                // The count is taken before pendingItems is replaced, so the UI task receives the
                // adapter's size from before the reload.
                int fromPosition = kasirActivity.salesAdapter.getItemCount();
                kasirActivity.pendingItems = kasirActivity.databaseHolder.loadPendingItems();
                // Passes the old count, 1 and this task to a UiTask posted to the activity's UI
                // thread.
                kasirActivity.runOnUiThread(new UiTask(fromPosition, 1, this));
                return;
            }

            case 11: {
                AdapterUpdateRunnable updateRunnable = (AdapterUpdateRunnable)this.payload;
                KasirActivity kasirActivity2 = (KasirActivity)updateRunnable.owner;
                Toast.makeText(kasirActivity2, "Stok habis", Toast.LENGTH_SHORT).show();
                return;
            }

            case 17: {
                MainActivity mainActivity = (MainActivity)this.payload;
                // Resets the activity's back-press flag to false; nothing else changes.
                mainActivity.backPressedOnce = false;
                return;
            }

            case 28: {
                TaskDispatcher taskDispatcher = (TaskDispatcher)this.payload;
                ProductListFragment productListFragment = (ProductListFragment)taskDispatcher.target;
                productListFragment.swipeRefresh.setRefreshing(false);
                return;
            }

            case 21: {
                H1.j_2 connection = (H1.j_2)this.payload;
                connection.h();
                return;
            }

            case 22: {
                ActionCallback actionCallback = (ActionCallback)this.payload;
                H1.j_2 connection = (H1.j_2)actionCallback.target;
                // The Api.Client is read from the e field of the payload's target.
                Api.Client client = connection.e;

                Class clazz = client.getClass();
                String className = clazz.getName();
                // The message is the client's runtime class name followed by a fixed sign-out
                // text.
                String message = className.concat(" disconnecting because it was signed out.");
                client.disconnect(message);
                return;
            }

            case 26: {
                HomeRefreshCallback binding = (HomeRefreshCallback)this.payload;
                binding.fragment.swipeRefresh.setRefreshing(false);
                return;
            }

            case 25: {
                TextInputLayout inputLayout = (TextInputLayout)this.payload;
                // Looks up the layout's end icon by its Material id and clicks it in code;
                // jumpDrawablesToCurrentState then moves the icon's drawables straight to their
                // new state instead of animating.
                View endIcon = inputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
                endIcon.performClick();
                endIcon.jumpDrawablesToCurrentState();
                return;
            }

            case 23:
                throw null;

            case 24: {
                U4.f_2 ws = (U4.f_2)this.payload;
                // The thread is renamed with its own id for this writer.
                Thread.currentThread().setName("WebSocketWriteThread-" + Thread.currentThread().getId());

                try {
                    // Returns normally once interrupted unless a write fails; only IOException is
                    // handled here.
                    this.runWriteLoop();
                } catch (IOException e) {
                    // An SSLException adds a ws.d() call before ws.p.e(), which runs for every
                    // IOException.
                    if (e instanceof SSLException) {
                        ws.d();
                    }
                    ws.p.e();
                } finally {
                    // Runs after success, IOException or any other throwable: the socket is closed
                    // first and ws.t is cleared after it.
                    this.closeSocket();
                    ws.t = null;
                }

                return;
            }

            case 18: {
                TopupTicketsCallback ticketsCallback = (TopupTicketsCallback)this.payload;
                ticketsCallback.activity.ticketAdapter.notifyDataSetChanged();
                return;
            }

            case 15: {
                KasirProdukCallback produkCallback = (KasirProdukCallback)this.payload;
                produkCallback.activity.productAdapter.notifyDataSetChanged();
                return;
            }

            case 14: {
                MethodListener methodListener = (MethodListener)this.payload;
                methodListener.activity.methodsAdapter.notifyDataSetChanged();
                return;
            }

            case 1: {
                TaskCompletionSource source = (TaskCompletionSource)this.payload;
                IOException exception = new IOException("TIMEOUT");
                // trySetException returns false when the task already has a result, so the warning
                // is logged only when this timeout is what completed it.
                if (source.trySetException(exception)) {
                    Log.w("Rpc", "No response");
                }

                return;
            }

            default: {
                // Reached only for ids outside 0 to 28, with an ActionCallback whose target is a
                // TicketClickListener.
                ActionCallback actionCallback = (ActionCallback)this.payload;
                TicketClickListener ticketClickListener = (TicketClickListener)actionCallback.target;
                PaymentFragment paymentFragment = ticketClickListener.fragment;
                // The dialog is built here and handed to the ResponseHandler with id 29.
                DialogHelper dialogHelper = new DialogHelper(paymentFragment.appContext, 2131231026, "Loading", "Membatalkan tiket...");
                Context context = paymentFragment.appContext;
                String ticketId = paymentFragment.ticketId;
                Context context2 = paymentFragment.appContext;
                RequestQueue userSession = paymentFragment.session;
                ResponseHandler callback = new ResponseHandler(paymentFragment, 29, dialogHelper);
                String paramName = "idtiket";
                BaseRequest request = new CommandRequest(context2);
                HashMap params = EditTextHelper.mapOf(paramName, ticketId);

                Boolean enabled = Boolean.TRUE;
                // enabled is set before sendCommand, so the request goes out with it already TRUE.
                request.enabled = enabled;

                String action = "batalTiketDeposit";
                // Sends the batalTiketDeposit command with idtiket set to the fragment's ticketId,
                // over the fragment's RequestQueue.
                request.sendCommand(action, params, userSession, callback);
                return;
            }

            case 8: {
                EditHargaProdukActivity activity = (EditHargaProdukActivity)this.payload;
                ProductPriceAdapter adapter = activity.productAdapter;
                ArrayList list = new ArrayList();
                OperatorModel op = activity.operator;
                // items and products end up as two separate empty lists and operator comes from
                // the activity; loading is TRUE when notifyDataSetChanged runs.
                adapter.items = list;

                ArrayList copy = new ArrayList(list);
                adapter.products = copy;

                Boolean loading = Boolean.FALSE;
                adapter.loading = loading;
                adapter.operator = op;

                adapter = activity.productAdapter;
                loading = Boolean.TRUE;
                adapter.loading = loading;

                adapter.notifyDataSetChanged();
                return;
            }

            case 7: {
                AppContainer container = (AppContainer)this.payload;
                EditHargaProdukActivity activity = (EditHargaProdukActivity)container.target;
                // activity.products becomes a one-element list holding selectedProduct, which may
                // be null. adapter.items shares that same list while adapter.products gets its own
                // copy, so later edits to activity.products show through items only.
                activity.products = new ArrayList();

                ArrayList products = activity.products;
                products.add(activity.selectedProduct);

                ProductPriceAdapter adapter = activity.productAdapter;
                products = activity.products;
                adapter.items = products;

                ArrayList newList = new ArrayList(products);
                adapter.products = newList;
                Boolean loading = Boolean.FALSE;
                adapter.loading = loading;

                activity.productAdapter.notifyDataSetChanged();
                return;
            }

            case 6: {
                AppContainer container = (AppContainer)this.payload;
                EditHargaProdukActivity activity = (EditHargaProdukActivity)((ProductSelectionCallback)container.target).target;
                // With a product selected, an ApiRequest with id 15 is built for the menu's produk
                // value, using a fresh AppContainer with id 15 and this activity as callback;
                // otherwise the operator is loaded.
                if (activity.selectedProduct != null) {
                    String produk = activity.menu.getProduk();
                    RequestQueue userSession = activity.session;
                    container = new AppContainer(15, activity);
                    new ApiRequest(15, userSession, container, activity, produk);
                } else {
                    activity.loadOperator();
                }

                return;
            }

            case 5: {
                app.callback.ActionDispatcher eventCallback = (app.callback.ActionDispatcher)this.payload;
                // The target is read through getTarget() here, unlike the public target field that
                // AppContainer exposes in other cases.
                DeviceListActivity deviceActivity = (DeviceListActivity)eventCallback.getTarget();
                deviceActivity.adapter.notifyDataSetChanged();
                return;
            }

            case 4: {
                ReceiptActionHandler handler = (ReceiptActionHandler)this.payload;
                CetakActivity cetakActivity = handler.activity;
                int flag = CetakActivity.DEFAULT_TIPE;
                cetakActivity.refreshView();
                return;
            }

            case 2: {
                BiometricPromptSetup holder = (BiometricPromptSetup)this.payload;
                // Cases 2 and 3 share BiometricPromptSetup but cast its callback differently: to
                // AppContainer here and to app.callback.ActionDispatcher in case 3, so each id
                // needs the matching callback type.
                AppContainer appContainer = (AppContainer)holder.callback;
                BiometricSettingsClickListener settingsClickListener = (BiometricSettingsClickListener)appContainer.target;
                BiometricSettingsActivity activity = settingsClickListener.activity;
                int flag = BiometricSettingsActivity.DEFAULT_FLAG;
                // Shows the enable button; case 3 shows the disable button instead.
                activity.showEnableButton();
                return;
            }

            case 3: {
                BiometricPromptSetup holder = (BiometricPromptSetup)this.payload;
                app.callback.ActionDispatcher eventCallback = (app.callback.ActionDispatcher)holder.callback;
                BiometricSettingsClickListener settingsClickListener = (BiometricSettingsClickListener)eventCallback.getTarget();
                BiometricSettingsActivity activity = settingsClickListener.activity;
                int flag = BiometricSettingsActivity.DEFAULT_FLAG;
                activity.showDisableButton();
                return;
            }

            case 0: {
                ViewPager viewPager = (ViewPager)this.payload;
                // State 0 is idle scrolling, set before the pages are populated again; both are
                // internal to ViewPager.
                try {
                    Method setScrollState = ViewPager.class.getDeclaredMethod("setScrollState", int.class);
                    setScrollState.setAccessible(true);
                    setScrollState.invoke(viewPager, 0);
                    Method populate = ViewPager.class.getDeclaredMethod("populate");
                    populate.setAccessible(true);
                    populate.invoke(viewPager);
                } catch (ReflectiveOperationException e) {
                    // A missing method or a failed reflective call is rethrown unchecked, with the
                    // original as its cause.
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }

    /**
     * Takes buffers from the queue at payload.p.j in arrival order, blocking while it is empty,
     * and writes each to payload.r with a flush after every buffer. Bytes are written from index 0
     * of the backing array up to limit, so each buffer must be array-backed with its data starting
     * there. Any IOException from a write leaves the method at once.
     */
    public void runWriteLoop() throws IOException {
        U4.f_2 client = (U4.f_2)this.payload;
        H5.b_2 queue = client.p;

        try {
            // If the interrupt is noticed by this test instead of by take(), Thread.interrupted()
            // clears the flag and the loop ends without the drain below.
            while (!Thread.interrupted()) {
                ByteBuffer buffer = (ByteBuffer)queue.j.take();
                client.r.write(buffer.array(), 0, buffer.limit());
                client.r.flush();
            }
        } catch (InterruptedException ignored) {
            // write out what is still queued, then restore the interrupt flag
            for (ByteBuffer buffer : (LinkedBlockingQueue<ByteBuffer>)queue.j) {
                client.r.write(buffer.array(), 0, buffer.limit());
                client.r.flush();
            }
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Closes the payload's q socket when it is set; an IOException from close leads to a ws.d()
     * call instead of propagating.
     */
    public void closeSocket() {
        U4.f_2 ws = (U4.f_2)this.payload;

        try {
            Socket socket = ws.q;
            if (socket != null) socket.close();
        } catch (IOException e) {
            ws.d();
        }

    }
}
