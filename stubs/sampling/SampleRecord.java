// Stand-in for a timed sample kept by a library request sampler (AdapterUpdateRunnable 23).
package sampling;

public final class SampleRecord {
    public final long timeNanos;
    public final Object value;

    public SampleRecord(long timeNanos, Object value) {
        this.timeNanos = timeNanos;
        this.value = value;
    }
}
