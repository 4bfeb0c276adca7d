/*
 * Click handler for the payment detail screen: mode 0 closes the activity, and any other mode
 * opens the current payment method's guide as a dialog fragment tagged "guide".
 */
package app.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;

public final class PaymentGuideClickListener implements View.OnClickListener {
   public final int mode;
   public final PaymentDetailActivity activity;

   public PaymentGuideClickListener(PaymentDetailActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int mode = this.mode;
      PaymentDetailActivity activity = this.activity;
      if(mode != 0) {
         try {
            // The guide class is created by reflection from the model currently held in
            // detailLiveData. A missing model, a null method or a failed newInstance throws, and
            // the catch below then only prints the stack trace.
            DialogFragment guideFragment = (DialogFragment)((PaymentDetailModel)activity.viewModel.detailLiveData.getValue()).getMethod().getGuideFragment().newInstance();
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            guideFragment.show(transaction, "guide");
         } catch (Exception e) {
            e.printStackTrace();
         }
      } else {
         activity.finish();
      }

   }
}
