/*
 * GridLayoutManager with spanCount columns that reports no scrolling on either axis, so the
 * RecyclerView using it never scrolls its own items.
 */
package com.m23.qitakomgrosir.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean canScrollHorizontally() {
        return false;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public NonScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
