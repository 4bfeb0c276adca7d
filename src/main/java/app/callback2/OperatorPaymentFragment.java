/*
 * Hosts a DetailFragment in a child container and drives a payment tied to the menu's operators.
 * The detail fragment gets this fragment as its paymentListener. A submitted number builds a check
 * TransactionRequest whose reply goes to an OmniProdukCallback, and onRequestResult sends that
 * same request again with a LoadingHelper supplied by the caller. onOperatorSelected runs a
 * PurchaseTask for the chosen product and operator. checkRequest is created only in onSubmitNomor,
 * so onRequestResult depends on that call having built it first.
 */
package app.callback2;

import transaksi.CallbackDispatcher;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.t_2;

import com.m23.qitakomgrosir.R;
import com.m23.qitakomgrosir.models.objects.KategoriMenuModel;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

import core.AppContainer;
import app.history.ActionDispatcher;
import host.PinListener;
import loading.LoadingHelper;
import app.handler.OmniProdukCallback;
import purchase.PurchaseTask;
import app.transaction.TransactionRequest;

public class OperatorPaymentFragment extends t_2 implements PaymentMethodHolder, OperatorSelectListener2, PinListener{
    public DetailFragment detailFragment;
    public FrameLayout container;
    public Context context;
    public KategoriMenuModel menu;
    /**
     * Created in onSubmitNomor when PurchaseTask.check passes, and reused by onRequestResult.
     */
    public TransactionRequest checkRequest;
    public String nomor;
    public ProductModel product;

    @Override
    public void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(o != null) {
            menu = (KategoriMenuModel) o.getParcelable("menu");
        }
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.fragment_sendpayment2, parent, false);
        container = view.findViewById(R.id.container);
        // E reads the menu's name and image from the menu set in onCreate.
        detailFragment = DetailFragment.newInstance(menu.getNama(), menu.getImgurl(), menu);
        detailFragment.paymentListener = this;
        // show the detail fragment inside the container
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // replace puts this detailFragment in place of whatever the container held before.
        transaction.replace(container.getId(), detailFragment);
        transaction.commit();
        AppContainer.get(context);
        return view;
    }

    @Override
    public void onOperatorSelected(ProductModel productModel, OperatorModel operatorModel) {
        this.product = productModel;
        // The reply of the purchase goes to a CallbackDispatcher that holds this fragment.
        PurchaseTask purchaseTask = new PurchaseTask(productModel, operatorModel, context, new CallbackDispatcher(13, this));
        purchaseTask.execute();
    }

    @Override
    public void onSubmitNomor(String input) {
        nomor = input;
        // nomor is updated even when the check fails; in that case checkRequest keeps its previous
        // value.
        if (PurchaseTask.check(context, null)) {
            // Only the first entry of menu.getOperators() is sent, turned into a string with
            // String.valueOf; an empty list throws IndexOutOfBoundsException here.
            checkRequest = new TransactionRequest(nomor, String.valueOf(menu.getOperators().get(0)), menu,null, 5, 3, 0, context);
            checkRequest.sendTransaction(new LoadingHelper(1), new OmniProdukCallback(this, 16, input));
        }
    }

    @Override
    public void onRequestResult(LoadingHelper loadingHelper) {
        // Sends the request built in onSubmitNomor again, this time with the given LoadingHelper,
        // and routes the reply to an ActionDispatcher.
        checkRequest.sendTransaction(loadingHelper, new ActionDispatcher(27, this));
    }
}
