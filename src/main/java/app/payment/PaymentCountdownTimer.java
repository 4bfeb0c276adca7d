package app.payment;

import android.os.CountDownTimer;

import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import viewmodels.PaymentDetailState;

/**
 * Counts down to the expiry of a pending payment, writing the time left ("HH:mm:ss") into the
 * state's label every second; at zero a payment that was still running is reloaded so the screen shows its new status.
 */
public final class PaymentCountdownTimer extends CountDownTimer {
    public final PaymentDetailState state;
    /** The time left when counting started; a payment already past its expiry is not reloaded. */
    public final long startMillis;

    public PaymentCountdownTimer(PaymentDetailState state) {
        // Computed once for the timer and once for startMillis; the two can differ by the
        // milliseconds between calls.
        super(millisLeft(state), 1000L);
        this.state = state;
        this.startMillis = millisLeft(state);
    }

    /**
     * Time until the payment's expiry, which the server gives as "yyyy-MM-dd HH:mm:ss" or as a
     * number of seconds; 0 when it is missing or already past.
     */
    public static long millisLeft(PaymentDetailState state) {
        PaymentDetailModel model = state.detailData.getValue();
        String expire = model == null ? null : model.getExpire();
        if (expire == null || expire.trim().isEmpty()) {
            return 0L;
        }
        expire = expire.trim();
        try {
            // Plain digits are read as seconds left: "90" gives 90000 ms. A negative count clamps
            // to 0.
            return Math.max(0L, Long.parseLong(expire) * 1000L);
        } catch (NumberFormatException notSeconds) {
            try {
                // Parsed in the device's default time zone; a time already past gives 0, not a
                // negative.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(expire);
                return Math.max(0L, date.getTime() - System.currentTimeMillis());
            } catch (ParseException e) {
                // An unreadable value gives 0: the timer finishes at once and, with startMillis 0,
                // does not reload.
                return 0L;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 3725000 ms is 3725 s, shown as 01:02:05. Hours are not capped, so 100 hours
        // shows three digits.
        long seconds = millisUntilFinished / 1000L;
        state.label = String.format(Locale.getDefault(), "%02d:%02d:%02d", seconds / 3600L, (seconds / 60L) % 60L, seconds % 60L);
        state.labelData.postValue(state.label);
    }

    @Override
    public final void onFinish() {
        // Ticks stop before zero, so the final label is written here.
        state.label = "00:00:00";
        state.labelData.postValue(state.label);
        // Reloads only when counting started above zero.
        if (startMillis > 0L) {
            state.refresh();
        }
    }
}
