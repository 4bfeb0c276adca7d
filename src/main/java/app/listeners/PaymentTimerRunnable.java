/*
 * Runnable posted by PaymentDetailObserver. Mode 0 restarts the payment countdown held in the view
 * model, and any other mode shows an alert dialog whose action goes to ModeCallback mode 11.
 */
package app.listeners;

import android.os.CountDownTimer;

import app.alert.AlertDialogHelper;
import app.payment.PaymentCountdownTimer;
import viewmodels.PaymentDetailState;

public final class PaymentTimerRunnable implements Runnable {
   public final int mode;
   public final PaymentDetailObserver owner;

   public PaymentTimerRunnable(PaymentDetailObserver owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void run() {
      int mode = this.mode;
      PaymentDetailObserver owner = this.owner;
      if(mode != 0) {
         AlertDialogHelper dialog = new AlertDialogHelper(owner.activity, 2131231109, 2131951962, 2131951963, new ModeCallback(11, this));
      } else {
         // Restart the payment countdown
         PaymentDetailState state = owner.activity.viewModel;
         CountDownTimer timer = state.countDownTimer;
         // Cancelling the old timer first stops two countdowns from running at the same time when
         // updates repeat.
         if(timer != null) {
            timer.cancel();
         }

         state.countDownTimer = new PaymentCountdownTimer(state);
         state.countDownTimer.start();
      }

   }
}
