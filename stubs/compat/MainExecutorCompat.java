// Stand-in for androidx.core's ContextCompat.Api28Impl (private in androidx.core): the context's
// main-thread executor on API 28 and newer.
package compat;

import android.content.Context;

import java.util.concurrent.Executor;

public final class MainExecutorCompat {
    private MainExecutorCompat() {
    }

    public static Executor getMainExecutor(Context context) {
        return context.getMainExecutor();
    }
}
