/*
 * Supplies the report tabs to a FragmentPagerAdapter, with the behavior flag passed straight to
 * the base class. getCount, getPageTitle and getItem must agree position by position, since the
 * pager pairs each title with the fragment at the same index. getItem builds a new history
 * fragment for each position it is asked for.
 */
package app.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;

import app.history.CommissionHistoryFragment;
import app.history.HistoryTransferFragment;
import app.history.InboxFragment;
import app.history.PaymentHistoryFragment;
import app.history.RecapHistoryFragment;
import app.history.RedeemHistoryFragment;
import app.history.SaldoHistoryFragment;
import app.history.TransactionHistoryFragment;

public final class ReportPagerAdapter extends FragmentPagerAdapter {

    public ReportPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    // page count
    @Override
    public int getCount() {
        // The pager creates pages only for positions below this count, so it shows positions 0
        // through 6.
        return 7;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles line up with getItem's fragments position by position; for example, position 3 is
        // titled Mutasi and shows SaldoHistoryFragment.
        switch (position)
        {
            case 0:
                return "Transaksi";
            case 1:
                return "Rekap";
            case 2:
                return "Bayar";
            case 3:
                return "Mutasi";
            case 4:
                return "Redeem";
            case 5:
                return "Transfer";
            case 6:
                return "Komisi";
            case 7:
                return "Inbox";
            default:
                return "";
        }

    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager has no fragment for the
        // position yet, so a new instance is returned each time.
        switch (position)
        {
            case 0:
                return new TransactionHistoryFragment();

            case 1:
                return new RecapHistoryFragment();
            case 2:
                return new PaymentHistoryFragment();
            case 3:
                return new SaldoHistoryFragment();
            case 4:
                return new RedeemHistoryFragment();
            case 5:
                return new HistoryTransferFragment();
            case 6:
                return new CommissionHistoryFragment();
            case 7:
                return new InboxFragment();

            default:
                return null;
        }
    }

}
