package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * State of a purchase in progress that its screen can watch: loading is TRUE from the moment the
 * payment step opens until the user confirms or cancels it.
 */
public class StateHolder extends ViewModel {
    /**
     * Starts FALSE so watchers see a non-null value before any purchase.
     */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
}
