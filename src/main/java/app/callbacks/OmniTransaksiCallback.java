/*
 * Tied to one TransaksiOmniActivity. Choosing a product opens a receipt sheet for the activity's
 * phone number and category, and choosing a payment method starts a purchase request and its PIN
 * dialog.
 */
package app.callbacks;

import app.callback2.ReceiptFragment;

import app.transaction.TransactionRequest;

import callbacks.PaymentMethodListener;
import transactions.TransactionResultListener;

import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.models.objects.OperatorModel;
import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;
import com.m23.qitakomgrosir.models.objects.ProductModel;

/**
 * Callback for Omni product selection and payment method selection.
 */
public final class OmniTransaksiCallback implements TransactionResultListener, PaymentMethodListener {
    
    public final TransaksiOmniActivity activity;
    
    public OmniTransaksiCallback(TransaksiOmniActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onProductSelected(int action, String kodeProduk, String harga, String note, 
                                  ProductModel productModel, OperatorModel operatorModel) {
        // The action code is ignored, so every result opens the receipt.
        activity.showFragment(
            ReceiptFragment.newInstance(activity.phoneNumber, kodeProduk, harga, note, activity.kategoriMenu.getNama(), activity.kategoriMenu.getProduk()),
            activity.kategoriMenu.getNama()
        );
    }
    
    @Override
    public void onPaymentMethodSelected2(PaymentMethodModel paymentMethodModel) {
        // Stored on the activity so it keeps the pending request.
        activity.loader = new TransactionRequest(
            activity.phoneNumber, 
            String.valueOf(activity.kategoriMenu.getProduk()), 
            activity.kategoriMenu, 
            paymentMethodModel, 
            6, 24, 1, 
            activity
        );
        // Turned off before the PIN dialog opens.
        activity.loader.confirmEnabled = Boolean.FALSE;
        activity.loader.showPinDialog();
    }
}
