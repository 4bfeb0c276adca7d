// Stand-in for R8's renamed MaterialCalendar ("k_2") as its year/day toggle uses it
// (app.callback2.TransaksiClickListener 19): j0 = the calendar selector (1 day, 2 year),
// d0(selector) switches it.
package com.google.android.material.datepicker;

public class k_2 {
    public int j0 = 1;

    public void d0(int selector) {
        j0 = selector;
    }
}
