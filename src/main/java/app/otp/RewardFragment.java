package app.otp;

import android.content.Context;
import android.os.CountDownTimer;

import androidx.fragment.app.DialogFragment;

/**
 * A reward dialog running a countdown: the redeem reply (app.callbacks.TaskDispatcher, default
 * kind) is shown over it, and closing that notice (ActionCallback 22) stops the countdown and
 * closes the dialog.
 */
public class RewardFragment extends DialogFragment {
    public Context context;
    public CountDownTimer timer;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored on attach; null before the fragment is attached.
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        // A countdown left running would tick on a closed dialog.
        if (timer != null) {
            // Cancelled before super so that no tick lands after the views are gone.
            timer.cancel();
        }
        super.onDestroyView();
    }
}
