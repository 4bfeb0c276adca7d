/*
 * Writes a total and an optional discount into the cashier activity's text views.
 */
package app.listeners;

import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.utils.AppUtils;

public final class KasirTotalUpdater implements Runnable {
    private final KasirActivity activity;
    private final float total;
    private final float discount;
    public KasirTotalUpdater(KasirActivity activity, float total, float discount){
        this.activity = activity;
        this.total = total;
        this.discount = discount;
    }
    @Override
    public void run() {
        final KasirActivity a = this.activity;
        // The cast to int drops the fraction before formatting, so 1500.75 is shown as 1500.
        a.taxText.setText(
                AppUtils.formatPrice(a,(int) total)
        );

        // A discount of zero or less leaves changeText as it was.
        if(discount > 0){
            a.changeText.setText("Diskon: "+AppUtils.formatPrice(a,(int) discount));
        }
    }
}
