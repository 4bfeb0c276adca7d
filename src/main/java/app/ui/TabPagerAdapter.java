/*
 * Abstract adapter contract whose subclasses provide the items, their titles and the pager hookup,
 * while the base owns one DataSetObservable created with each adapter.
 */
package app.ui;

import android.database.DataSetObservable;

import androidx.viewpager.widget.ViewPager;

public abstract class TabPagerAdapter {
    public final DataSetObservable dataObservable = new DataSetObservable();

    public abstract void startUpdate();

    public abstract int getItemCount();

    public abstract void releaseItem(Object item);

    public abstract CharSequence getItemTitle(int position);

    public abstract void bindPager(ViewPager pager);
   
    public final void notifyChanged() {
        // only takes and releases the adapter's lock
        synchronized (this) {
        }
    }
}
