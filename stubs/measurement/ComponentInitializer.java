// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** Upload bookkeeping of the processor: when events were last uploaded. */
public final class ComponentInitializer extends UploadComponent {
    public final UploadTimer lastUploadTimer = new UploadTimer();

    public ComponentInitializer(EventProcessor processor) {
        super(processor);
    }
}
