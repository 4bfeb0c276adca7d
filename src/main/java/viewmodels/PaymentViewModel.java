package viewmodels;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.StateHolder;

/**
 * The payment step of a purchase (purchase.PurchaseTask): visible is TRUE while the payment
 * method picker is open; loading (from StateHolder) until the purchase is confirmed or cancelled.
 */
public class PaymentViewModel extends StateHolder {
    /**
     * Starts FALSE, not null, so an observer reading it before the picker ever opens gets a
     * Boolean.
     */
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>(Boolean.FALSE);
}
