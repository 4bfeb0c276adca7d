/*
 * Holds the state of the cashier payment dialog, plus the static steps run against it. One step
 * loads payment methods for the current total. The other submits the cart as a POS transaction
 * with the chosen method, paid amount and change. Each step shows a DialogHelper loader and sends
 * its request through the RequestQueue in progressDialog, handing the loader and this state to the
 * callback that handles the response. showPinDialog opens a PaymentFragment over the hosting
 * activity.
 */
package app.ui.dialog;

import android.content.Context;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonIOException;
import com.m23.qitakomgrosir.models.objects.PosTransactionItemModel;

import core.AppContainer;
import app.adapter.HomeSectionAdapter;
import app.payment.PaymentMethodsCallback;
import app.cart.CartItem;
import androidx.appcompat.app.AppCompatActivity;
import app.ui.AppDialog;
import helpers.EditTextHelper;
import json.JsonMapper;
import com.google.gson.stream.JsonWriter;
import api.CommandRequest;
import api.BaseRequest;
import api.LoginRequestState;
import app.otp.PaymentFragment;
import app.dispatch.HistoryItemBinder;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class PaymentDialogState {
    public Context context;
    /**
     * Optional; when set, a successful transaction makes PosTransactionCallback refresh the
     * cashier activity held in it.
     */
    public AppContainer kasirHolder;
    public ArrayList cartItems;
    /**
     * Sent as a decimal string when loading methods and as total_harga on submit;
     * submitTransaction does not recompute it from cartItems.
     */
    public double total;
    public RequestQueue progressDialog;
    public AppDialog dialog;
    public RecyclerView recyclerView;
    public ArrayList methods;
    public HomeSectionAdapter adapter;

    /** The name the payment-method confirm (OmniProdukCallback.onConfirm) calls. */
    public static void selectPaymentMethod(PaymentDialogState paymentDialogState, int i) {
        loadPaymentMethods(paymentDialogState, i);
    }

    /** The name the POS method sheet (TransaksiClickListener 12) submits a chosen method by. */
    public static void selectPaymentMethod(PaymentDialogState paymentDialogState, String str, double value, double value2, String topupMethod, String topupId) {
        submitTransaction(paymentDialogState, str, value, value2, topupMethod, topupId);
    }

    public static void loadPaymentMethods(PaymentDialogState paymentDialogState, int i) {
        Context context2 = paymentDialogState.context;
        DialogHelper loader = new DialogHelper(context2, 2131231026, "", "");
        String format = String.valueOf(paymentDialogState.total);
        Context context3 = paymentDialogState.context;
        // The LoginRequestState constructor issues the request itself. The total goes as its
        // decimal string, e.g. "15000.0" for a total of 15000.
        new LoginRequestState(i, paymentDialogState.progressDialog, new PaymentMethodsCallback(i, loader, paymentDialogState), context3, format);
    }

    // Items are wrapped in PosTransactionItemModel and serialized to JSON
    public static void submitTransaction(PaymentDialogState paymentDialogState, String str, double value, double value2, String topupMethod, String topupId) {
        Context context = paymentDialogState.context;
        DialogHelper loader = new DialogHelper(context, 2131231026, "", "");
        ArrayList consolidatedCart = new ArrayList();
        Iterator iterator = paymentDialogState.cartItems.iterator();
        while (iterator.hasNext()) {
            CartItem cartItem = (CartItem) iterator.next();
            // Each CartItem becomes one item whose line subtotal is quantity times sellPrice, e.g.
            // 3 at 2500 gives 7500; discount, ppn and pph are passed through without computation.
            consolidatedCart.add(new PosTransactionItemModel(String.valueOf(cartItem.uid), cartItem.productId, cartItem.sellPrice, cartItem.buyPrice, cartItem.quantity * cartItem.sellPrice, cartItem.quantity, cartItem.name, cartItem.discountType, cartItem.discount, cartItem.ppn, cartItem.pph));
        }

        final double total = paymentDialogState.total;
        BaseRequest command = new CommandRequest(context);
        // value goes under harga_bayar and value2 under kembalian, both as decimal strings.
        HashMap map = EditTextHelper.mapOf("metode", str, "topup_method", topupMethod);
        map.put("topup_id", topupId);
        map.put("harga_bayar", String.valueOf(value));
        map.put("kembalian", String.valueOf(value2));
        map.put("total_harga", String.valueOf(total));
        JsonMapper writer = new JsonMapper();
        Class typeOfSrc = consolidatedCart.getClass();
        StringWriter jsonData = new StringWriter();
        try {
            JsonWriter jsonWriter = new JsonWriter(jsonData);
            // Null fields are left out of the items JSON rather than written as null.
            jsonWriter.setSerializeNulls(false);
            writer.write(consolidatedCart, typeOfSrc, jsonWriter);
        } catch (IOException e) {
            // A write failure is rethrown unchecked as Gson's JsonIOException, so the method stops
            // before sendCommand and no request is sent.
            throw new JsonIOException(e);
        }
        map.put("items", jsonData.toString());
        command.encrypted = Boolean.TRUE;
        command.sendCommand("addPOSTransaction", map, paymentDialogState.progressDialog, new PosTransactionCallback(0, loader, paymentDialogState));
    }

    public final void showPinDialog(String str, String str2, String str3) {
        PaymentFragment newInstance = PaymentFragment.newInstance(str, str2, str3);
        newInstance.dataHelper = new HistoryItemBinder(16);
        // context must be an AppCompatActivity here, or the cast throws.
        AppCompatActivity activity = (AppCompatActivity) context;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(android.R.id.content, newInstance, null);
        // The fragment is added over android.R.id.content and put on the back stack, so Back
        // removes it.
        transaction.addToBackStack("message");
        transaction.commit();
    }
}
