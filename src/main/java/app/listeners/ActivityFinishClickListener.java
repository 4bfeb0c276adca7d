/*
 * Handles a click on one of many screens by closing or backing out of the activity it was built
 * with. The mode chosen at construction picks which activity class the stored activity is cast to,
 * and whether finish() or onBackPressed() is called. One mode instead opens either the login
 * screen or the cashier screen. Each instance binds one activity to one mode, so the caller must
 * pair them correctly or the cast fails on click.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.m23.qitakomgrosir.activity.AlatBantuActivity;
import com.m23.qitakomgrosir.activity.DaftarProdukActivity;
import com.m23.qitakomgrosir.activity.DeviceListActivity;
import com.m23.qitakomgrosir.activity.NorbeBexActivity;
import com.m23.qitakomgrosir.activity.EditProdukActivity;
import com.m23.qitakomgrosir.activity.HadiahActivity;
import com.m23.qitakomgrosir.activity.KasirActivity;
import com.m23.qitakomgrosir.activity.KategoriMenuActivity;
import com.m23.qitakomgrosir.activity.LoginActivity;
import com.m23.qitakomgrosir.activity.MainActivity;
import com.m23.qitakomgrosir.activity.PrivacyActivity;
import com.m23.qitakomgrosir.activity.SubMenuActivity;
import com.m23.qitakomgrosir.activity.WebviewActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiKolektif;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPilihOperator;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixFilter;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiPrefixInput;
import com.m23.qitakomgrosir.activity.transaksi.NewTransaksiSingleProduk;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiDigiposActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikFilterProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikInqueryActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikNominalActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihOperatorActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiElektrikPilihProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiOmniActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPlnActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobCariProdukActivity;
import com.m23.qitakomgrosir.activity.transaksi.TransaksiPpobPilihOperatorActivity;

/**
 * A shared click listener whose behaviour is fixed by the integer mode. Nothing changes after
 * construction, so one instance can stay attached to a view for the life of its activity.
 */
public final class ActivityFinishClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 map to listed cases; any other value,
     * negatives included, goes to the default branch.
     */
    public final int mode;
    /**
     * Held as the common AppCompatActivity type and cast to a concrete class in onClick. Its
     * runtime class must match the one the mode expects, otherwise the cast throws
     * ClassCastException when clicked.
     */
    public final androidx.appcompat.app.AppCompatActivity activity;

    public ActivityFinishClickListener(androidx.appcompat.app.AppCompatActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    /**
     * Dispatches on mode. Every branch returns at once, so exactly one action runs per click, and
     * the clicked view is never read.
     */
    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((AlatBantuActivity) activity).finish();
                return;
            case 1:
                ((DaftarProdukActivity) activity).finish();
                return;
            case 2:
                ((DeviceListActivity) activity).finish();
                return;
            case 3:
                ((NorbeBexActivity) activity).finish();
                return;
            case 4:
                ((EditProdukActivity) activity).finish();
                return;
            case 5:
                ((HadiahActivity) activity).finish();
                return;
            case 6:
                ((KategoriMenuActivity) activity).finish();
                return;
            case 7:
                // The only branch that does not close a screen. It checks whether the view model
                // already holds a user.
                MainActivity mainActivity = (MainActivity) activity;
                if (mainActivity.viewModel.user.getValue() == null) {
                    // With no user yet, LoginActivity is started for a result with request code 3,
                    // so MainActivity gets the login outcome through its result callback, not
                    // here.
                    mainActivity.startActivityForResult(new Intent(mainActivity, LoginActivity.class), 3);
                    return;
                } else {
                    // A user is present, so the cashier screen opens directly and MainActivity
                    // stays underneath it.
                    mainActivity.startActivity(new Intent(mainActivity, KasirActivity.class));
                    return;
                }
            case 8:
                ((PrivacyActivity) activity).finish();
                return;
            case 9:
                ((SubMenuActivity) activity).finish();
                return;
            case 10:
                ((WebviewActivity) activity).finish();
                return;
            // Modes 11 through 25, and also 27, 28 and the default, call onBackPressed instead of
            // finish. Each of those activities' own back handling therefore runs rather than a
            // direct close.
            case 11:
                ((NewTransaksiKolektif) activity).onBackPressed();
                return;
            case 12:
                ((NewTransaksiNominalActivity) activity).onBackPressed();
                return;
            case 13:
                ((NewTransaksiPilihOperator) activity).onBackPressed();
                return;
            case 14:
                ((NewTransaksiPrefixFilter) activity).onBackPressed();
                return;
            case 15:
                ((NewTransaksiPrefixInput) activity).onBackPressed();
                return;
            case 16:
                ((NewTransaksiSingleProduk) activity).onBackPressed();
                return;
            case 17:
                ((TransaksiDigiposActivity) activity).onBackPressed();
                return;
            case 18:
                ((TransaksiElektrikActivity) activity).onBackPressed();
                return;
            case 19:
                ((TransaksiElektrikFilterOperatorActivity) activity).onBackPressed();
                return;
            case 20:
                ((TransaksiElektrikFilterProdukActivity) activity).onBackPressed();
                return;
            case 21:
                ((TransaksiElektrikInqueryActivity) activity).onBackPressed();
                return;
            case 22:
                ((TransaksiElektrikNominalActivity) activity).onBackPressed();
                return;
            case 23:
                ((TransaksiElektrikPilihOperatorActivity) activity).onBackPressed();
                return;
            case 24:
                ((TransaksiElektrikPilihProdukActivity) activity).onBackPressed();
                return;
            case 25:
                ((TransaksiOmniActivity) activity).onBackPressed();
                return;
            // Mode 26 is the one transaction screen in this range that is closed with finish,
            // which bypasses any back handling TransaksiPlnActivity defines.
            case 26:
                ((TransaksiPlnActivity) activity).finish();
                return;
            case 27:
                ((TransaksiPpobActivity) activity).onBackPressed();
                return;
            case 28:
                ((TransaksiPpobCariProdukActivity) activity).onBackPressed();
                return;
            // Catches every mode not listed above. A value such as 29 or -1 still casts the
            // activity to TransaksiPpobPilihOperatorActivity.
            default:
                ((TransaksiPpobPilihOperatorActivity) activity).onBackPressed();
                return;
        }
    }
}
