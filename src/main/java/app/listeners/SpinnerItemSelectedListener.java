/*
 * Item-selection listener that links the province, city and district lookups. Modes 0 and 1 serve
 * the registration activity, and modes 2 and 3 serve RegisterDownlineFragment. Choosing a province
 * sends CommandRequest 29 with its id, and choosing a city sends CommandRequest 21 with its id.
 * Other modes treat holder as a ListPopupWindow and move its list to the picked position.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.RequestQueue;
import com.m23.qitakomgrosir.activity.RegisterActivity;
import com.m23.qitakomgrosir.models.objects.KotaModel;
import com.m23.qitakomgrosir.models.objects.ProvinsiModel;

import android.widget.ListView;
import androidx.appcompat.widget.ListPopupWindow;
import app.callbacks.ActionCallback;
import app.otp.LocationResponseListener;
import app.otp.RegisterDownlineFragment;
import app.dispatch2.AdapterUpdateRunnable;
import api.CommandRequest;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
   /**
    * Its type depends on mode: an AdapterUpdateRunnable whose owner leads back to the screen for
    * modes 0 to 3, and a ListPopupWindow for any other mode.
    */
   public final Object holder;
   public final int mode;

   public SpinnerItemSelectedListener(int mode, Object holder) {
      this.mode = mode;
      this.holder = holder;
   }

   private void onDistrikNothing(AdapterView view) {
   }

   private void onEmptyFirst(AdapterView view) {
   }

   private void onEmptySecond(AdapterView view) {
   }

   private void onKotaNothing(AdapterView view) {
   }

   private void onProvinsiNothing(AdapterView view) {
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      switch(this.mode) {
      case 0: {
         // Province chosen on the register screen: load its cities
         AdapterUpdateRunnable runnable = (AdapterUpdateRunnable)this.holder;
         // The owner is the RegisterSpinnerCallback that posted the province list, so its activity
         // is the registration screen.
         RegisterSpinnerCallback spinnerCallback = (RegisterSpinnerCallback)runnable.owner;
         ProvinsiModel provinsi = (ProvinsiModel)spinnerCallback.activity.provinceSpinner.getItemAtPosition(position);
         RegisterActivity activity = spinnerCallback.activity;
         String provinsiId = provinsi.getId();
         RequestQueue session = activity.session;
         // The reply to the city request goes to ModeCallback mode 14. Mode 1 expects its holder's
         // owner to be a ModeCallback whose target is the registration activity.
         ModeCallback callback = new ModeCallback(14, activity);
         new CommandRequest(29, session, callback, activity, provinsiId);
         break;
      }
      case 1: {
         // City chosen on the register screen: load its districts
         AdapterUpdateRunnable runnable = (AdapterUpdateRunnable)this.holder;
         ModeCallback modeCallback = (ModeCallback)runnable.owner;
         KotaModel kota = (KotaModel)((RegisterActivity)modeCallback.target).citySpinner.getItemAtPosition(position);
         RegisterActivity activity = (RegisterActivity)modeCallback.target;
         String kotaId = kota.getId();
         RequestQueue session = activity.session;
         // The reply to request 21 is handled by the non-zero branch of RegisterSpinnerCallback.
         RegisterSpinnerCallback callback = new RegisterSpinnerCallback(activity, 1);
         new CommandRequest(21, session, callback, activity, kotaId);
         break;
      }
      case 2: {
         AdapterUpdateRunnable runnable = (AdapterUpdateRunnable)this.holder;
         LocationResponseListener locationListener = (LocationResponseListener)runnable.owner;
         ProvinsiModel provinsi = (ProvinsiModel)locationListener.fragment.provinceSpinner.getItemAtPosition(position);
         RegisterDownlineFragment fragment = locationListener.fragment;
         String provinsiId = provinsi.getId();
         Context context = fragment.appContext;
         RequestQueue alertDialog = fragment.alertDialog;
         ActionCallback callback = new ActionCallback(20, fragment);
         new CommandRequest(29, alertDialog, callback, context, provinsiId);
         break;
      }
      case 3: {
         AdapterUpdateRunnable runnable = (AdapterUpdateRunnable)this.holder;
         ActionCallback actionCallback = (ActionCallback)runnable.owner;
         KotaModel kota = (KotaModel)((RegisterDownlineFragment)actionCallback.target).citySpinner.getItemAtPosition(position);
         RegisterDownlineFragment fragment = (RegisterDownlineFragment)actionCallback.target;
         String kotaId = kota.getId();
         Context context = fragment.appContext;
         RequestQueue alertDialog = fragment.alertDialog;
         // LocationResponseListener mode 1 takes the reply to request 21 for this city, in the
         // same way as mode 1 does for the registration screen.
         LocationResponseListener callback = new LocationResponseListener(fragment, 1);
         new CommandRequest(21, alertDialog, callback, context, kotaId);
         break;
      }
      default:
         // -1 is AdapterView.INVALID_POSITION; a popup without a list view is skipped as well.
         if(position != -1) {
            ListView adapter = ((ListPopupWindow)this.holder).getListView();
            if(adapter != null) {
               adapter.setSelection(position);
            }
         }
      }

   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      // No mode reacts when the selection is cleared, so the spinners further down keep their old
      // contents.
      switch(this.mode) {
      case 0:
      case 1:
      case 2:
      case 3:
      default:
      }
   }
}
