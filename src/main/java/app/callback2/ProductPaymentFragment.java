/*
 * Hosts a DetailFragment in a child container and drives a product payment that has a confirm
 * step. When PurchaseTask.check passes, a submitted number builds a check TransactionRequest for
 * the menu's product, and its reply goes to an OmniProdukCallback. onRequestResult sends that
 * request again with the supplied LoadingHelper and routes the reply to a CallbackDispatcher.
 * onConfirm runs a PurchaseTask for the stored product and operator, and onCancel puts the detail
 * fragment back into the container.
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

public class ProductPaymentFragment extends t_2 implements PaymentMethodHolder, PinListener, PaymentActionListener {
        public DetailFragment detailFragment;
        public FrameLayout container;
        /**
         * Built only in onSubmitNomor after the check passes; onRequestResult reuses it.
         */
        public TransactionRequest checkRequest;
        public Context context;
        public KategoriMenuModel menu;
        public OperatorModel operator;
        public ProductModel product;
        public String nomor;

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
        View view = inflater.inflate(R.layout.fragment_sendpayment, parent, false);
        container = view.findViewById(R.id.container);
        // The menu from onCreate supplies the name and image, and this fragment becomes the detail
        // fragment's paymentListener.
        detailFragment = DetailFragment.newInstance(menu.getNama(), menu.getImgurl(), menu);
        detailFragment.paymentListener = this;
        // show the detail fragment inside the container
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(container.getId(), detailFragment);
        transaction.commit();
        AppContainer.get(context);
        return view;
    }

    @Override
    public void onSubmitNomor(String input) {
        if(PurchaseTask.check(context, null)) {
            // nomor is recorded only when the check passes, so a failed check leaves the previous
            // number in place.
            nomor = input;
            // The menu's product code is sent as a string, with the numeric arguments fixed at 5,
            // 2 and 0.
            checkRequest = new TransactionRequest(nomor, String.valueOf(menu.getProduk()), menu, null, 5, 2, 0, context);
            checkRequest.sendTransaction(new LoadingHelper(1), new OmniProdukCallback(this, 15, input));
        }
    }

    @Override
    public void onCancel() {
        // Replacing the container's content with the detailFragment created in E returns the view
        // to the detail screen.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(container.getId(), detailFragment);
        transaction.commit();
    }

    @Override
    public void onConfirm() {
        // The purchase reply is routed to an ActionDispatcher that holds this fragment.
        PurchaseTask purchaseTask = new PurchaseTask(product, operator, context, new ActionDispatcher(26, this));
        purchaseTask.execute();
    }

    @Override
    public void onRequestResult(LoadingHelper loadingHelper) {
        // Same request object as in onSubmitNomor, now sent with the caller's LoadingHelper.
        checkRequest.sendTransaction(loadingHelper, new CallbackDispatcher(12, this));
    }
}
