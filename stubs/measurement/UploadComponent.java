// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/**
 * A component of the upload side of the measurement service. Creating one counts it as expected
 * by its processor; initializing it counts it as ready.
 */
public abstract class UploadComponent {
    public final EventProcessor processor;
    public boolean initialized;

    public UploadComponent(EventProcessor processor) {
        this.processor = processor;
        processor.expectedCount++;
    }

    public void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        initialized = true;
        processor.initializedCount++;
    }
}
