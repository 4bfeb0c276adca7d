package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

/**
 * State shared by the steps of one purchase screen (activity scope): the destination number and
 * the amount typed into the destination widgets (two-way bound), the two barcode inputs and the
 * voucher code rows (CheckoutFragment).
 */
public class TransactionViewModel extends ViewModel {
    public final MutableLiveData<String> tujuanText = new MutableLiveData<>();
    public final MutableLiveData<String> amountInput = new MutableLiveData<>();
    // The same two values under the names the bindings and screens read them by.
    public final MutableLiveData<String> liveData = tujuanText;
    public final MutableLiveData<String> tujuanData = tujuanText;
    public final MutableLiveData<String> tujuanInput = tujuanText;
    public final MutableLiveData<String> nomor = tujuanText;
    public final MutableLiveData<String> amountData = amountInput;
    /**
     * Plain fields, not LiveData, so changes to them are not observed.
     */
    public String firstInputValue;
    public String secondInputValue;
    public ArrayList items;
}
