package com.m23.qitakomgrosir.utils;

import androidx.recyclerview.widget.GridLayoutManager;

public final class NonScrollGridLayoutManager extends GridLayoutManager {
    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final boolean e() {
        return false;
    }

    public NonScrollGridLayoutManager(int spanCount) {
        super(spanCount);
    }
}
