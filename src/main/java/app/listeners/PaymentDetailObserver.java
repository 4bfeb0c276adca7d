/*
 * Observes the payment detail live data and also handles the detail screen's menu clicks. On each
 * non-null update it restarts the countdown if the status is "pending". It then asks the payment
 * method for a detail fragment: a fragment replaces the container's content, and null posts
 * PaymentTimerRunnable mode 1 instead. One menu item id asks the view model to refresh.
 */
package app.listeners;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.m23.qitakomgrosir.activity.PaymentDetailActivity;
import com.m23.qitakomgrosir.models.objects.PaymentDetailModel;

import app.bridge.MenuItemClickListener;

public final class PaymentDetailObserver implements MenuItemClickListener, Observer {
   public final PaymentDetailActivity activity;

   public PaymentDetailObserver(PaymentDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onChanged(Object value) {
      PaymentDetailModel model = (PaymentDetailModel)value;
      // Null updates are ignored, so the current fragment and timer stay as they are.
      if(model != null) {
         if(model.getStatus().equals("pending")) {
            this.activity.runOnUiThread(new PaymentTimerRunnable(this, 0));
         }

         PaymentDetailActivity activity = this.activity;
         Fragment detailFragment = model.getMethod().getDetailFragment(model);
         // Stored on the activity before the null check, so the field always holds the latest
         // result, null included.
         activity.detailFragment = detailFragment;
         if(detailFragment != null) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(activity.container.getId(), activity.detailFragment);
            transaction.commit();
         } else {
            activity.runOnUiThread(new PaymentTimerRunnable(this, 1));
         }
      }

   }

   @Override
   public boolean onMenuItemClick(MenuItem item) {
      if(item.getItemId() == 2131362445) {
         this.activity.viewModel.refresh();
         return true;
      }
      return false;
   }
}
