package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the selling-price sheet: the price typed in its field (two-way bound).
 */
public class TujuanViewModel extends ViewModel {
    public final MutableLiveData<String> price = new MutableLiveData<>();
    // The same price under the names the sheet's binding and listener use.
    public final MutableLiveData<String> liveData = price;
    public final MutableLiveData<String> input = price;
}
