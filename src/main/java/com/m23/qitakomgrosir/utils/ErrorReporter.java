package com.m23.qitakomgrosir.utils;

import android.content.Context;

/**
 * Records a handled error: logged with the place it happened and sent as a non-fatal crash (the
 * same as AppUtils.reportErrorLog, under the name the response handlers use).
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /**
     * The where text names the screen and call that failed, so the logged error can be traced back
     * to it.
     */
    public static void report(Context context, String where, Throwable e) {
        AppUtils.reportErrorLog(context, where, e);
    }
}
