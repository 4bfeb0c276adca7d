// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** Starts the processor's work: running it drains the processor's queue. */
public final class ServiceStarter {
    public final EventProcessor processor;

    public ServiceStarter(EventProcessor processor) {
        this.processor = processor;
    }
}
