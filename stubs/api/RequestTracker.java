// Stand-in for a library request sampler (AdapterUpdateRunnable 23): the samples of the current
// window; samples older than the cutoff are dropped.
package api;

import sampling.SampleRecord;

import java.util.ArrayList;

public final class RequestTracker {
    public final Object lock = new Object();
    public final ArrayList<SampleRecord> samples = new ArrayList<>();
    public double windowNanos = 1_000_000_000d;
    public SampleRecord latest;

    public static void prune(RequestTracker tracker, SampleRecord sample, long cutoffTime) {
        synchronized (tracker.lock) {
            if (sample != null && sample.timeNanos < cutoffTime) {
                tracker.samples.remove(sample);
                if (tracker.latest == sample) {
                    tracker.latest = null;
                }
            }
        }
    }
}
