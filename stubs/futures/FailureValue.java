// Stand-in for the failure holder of androidx.concurrent-futures' AbstractFuture (not served), under
// the name the code merged into app.ui.dialog.ImageViewHolder.setFailure imports.
package futures;

/** The value of a future that failed. */
public final class FailureValue {
    public final Throwable exception;

    public FailureValue(Throwable exception) {
        this.exception = exception;
    }
}
