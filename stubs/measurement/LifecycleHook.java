// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** Hooks the processor into the app lifecycle, so events wait until upload is ready. */
public final class LifecycleHook {
    public final EventProcessor processor;

    public LifecycleHook(EventProcessor processor) {
        this.processor = processor;
    }
}
