package com.m23.qitakomgrosir.utils;

import android.content.Context;

/**
 * Number formatting of the bound detail screens: formatAmount gives a rupiah amount
 * ("Rp 1.500.000"), formatPrice the grouped number alone ("1.500.000").
 */
public final class FormatUtils {
    private FormatUtils() {
    }

    public static String formatAmount(Context context, String value) {
        return AppUtils.formatPriceString(context, value);
    }

    /**
     * This is the same grouping as formatAmount without the currency prefix, which is why it needs
     * no Context.
     */
    public static String formatPrice(String value) {
        return AppUtils.formatNumberString(value);
    }
}
