// Stand-in for an internal class of the Google Analytics for Firebase measurement SDK
// (play-services-measurement, not served), kept under the name the merged code imports.
package com.google.android.gms.internal.measurement;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement SDK client: a is its log tag, e the registered listeners with their wrappers,
 * h the service once bound; b(Runnable) runs work on its worker thread.
 */
public final class f0_2 {
    public final String a = "FA";
    public final List<Pair<Object, b0_2>> e = new ArrayList<>();
    public MeasurementService h;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void b(Runnable task) {
        worker.execute(task);
    }
}
