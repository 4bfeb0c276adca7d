/*
 * Spinner selection listener whose behaviour is keyed by an integer mode. For every mode,
 * including values outside 0 to 2, both the item-selected and nothing-selected callbacks return
 * without doing anything.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

public final class EmptySpinnerItemListener implements AdapterView.OnItemSelectedListener {
   /**
    * Set once in the constructor; only the two switch statements below read it.
    */
   public final int mode;

   public EmptySpinnerItemListener(int mode) {
      this.mode = mode;
   }

   private void onEmptyItemA(AdapterView parent, View view, int position, long id) {
   }

   private void onEmptyItemB(AdapterView parent, View view, int position, long id) {
   }

   private void onEmptyNothingA(AdapterView parent) {
   }

   private void onEmptyNothingB(AdapterView parent) {
   }

   @Override
   public final void onItemSelected(AdapterView parent, View view, int position, long id) {
      switch(this.mode) {
      case 0:
      case 1:
      case 2:
      default:
      }
   }

   @Override
   public final void onNothingSelected(AdapterView parent) {
      switch(this.mode) {
      case 0:
      case 1:
      case 2:
      default:
      }
   }
}
