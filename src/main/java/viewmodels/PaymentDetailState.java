package viewmodels;

import android.app.Application;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;

import java.util.HashMap;

import api.ApiClient;
import app.data.CallbackDispatcher;
import core.AppContainer;

/**
 * State of the payment detail screen: the loaded payment, the countdown label while it is pending,
 * a fixed info text, and the running countdown. refresh() (re)loads the payment paymentId names.
 */
public class PaymentDetailState extends AndroidViewModel {
    public final MutableLiveData<PaymentDetailModel> detailData = new MutableLiveData<>();
    public final MutableLiveData<String> labelData = new MutableLiveData<>();
    /** The loaded payment under the name the guide button reads (the same LiveData). */
    public final MutableLiveData<PaymentDetailModel> detailLiveData = detailData;
    public String label;
    public CountDownTimer countDownTimer;
    /** The id of the payment shown ("paymentid" of the screen). */
    public String paymentId;
    /** Receives the loaded payment from the reply. */
    public final DetailListener detailListener = detailData::postValue;

    public PaymentDetailState(Application application) {
        super(application);
    }

    public Context getContext() {
        return getApplication();
    }

    /** Asks the server for the payment ("getPaymentDetail" {id}); the reply fills detailData. */
    public void refresh() {
        Application application = getApplication();
        HashMap<String, String> params = new HashMap<>();
        // paymentId must be set before refresh(). HashMap keeps a null value, so a missing id is
        // sent as it stands.
        params.put("id", paymentId);
        // Uses the same session object as UserViewModel.refresh(). 19 and this state go to
        // CallbackDispatcher as they stand.
        new ApiClient(application).sendCommand("getPaymentDetail", params, AppContainer.getInstance(application).session, new CallbackDispatcher(19, this));
    }

    @Override
    protected void onCleared() {
        // Stops further ticks and onFinish once the screen's state is cleared. The field keeps the
        // cancelled timer.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onCleared();
    }

    /** Takes a loaded payment. */
    public interface DetailListener {
        void onDetailLoaded(PaymentDetailModel model);
    }
}
