package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.m23.qitakomgrosir.models.objects.PaymentMethodModel;

import java.util.ArrayList;

/**
 * The payment methods of the payment-method picker (getPaymentMethods), kept while the picker's
 * fragment lives so the list is not requested again.
 */
public class BalanceViewModel extends ViewModel {
    /**
     * Null until the first list reply. listData is this object, so writing either name updates
     * observers of both.
     */
    public final MutableLiveData<ArrayList<PaymentMethodModel>> paymentMethods = new MutableLiveData<>();
    /** The same list under the name the list reply writes it. */
    public final MutableLiveData<ArrayList<PaymentMethodModel>> listData = paymentMethods;
}
