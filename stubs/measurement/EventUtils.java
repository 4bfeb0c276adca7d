// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** Helpers of the processor for event sizes; kind 1 is the upload side's instance. */
public final class EventUtils extends UploadComponent {
    public final int kind;
    public int maxEventSize = 32 * 1024;

    public EventUtils(EventProcessor processor, int kind) {
        super(processor);
        this.kind = kind;
    }

    public boolean fits(byte[] event) {
        return event != null && event.length <= maxEventSize;
    }
}
