package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of the selling-price sheet: the price typed in its field (two-way bound).
 */
public class TujuanViewModel extends ViewModel {
    public final MutableLiveData<String> price = new MutableLiveData<>();
}
