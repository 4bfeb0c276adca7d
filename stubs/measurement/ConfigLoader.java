// Stand-in for part of the Google Analytics for Firebase measurement SDK (play-services-measurement,
// not served); its internals were merged into app.ui.dialog.UiTaskRunnable and ImageViewHolder.
package measurement;

/** Holds the remote measurement settings the processor last fetched. */
public final class ConfigLoader extends UploadComponent {
    public byte[] lastConfig;

    public ConfigLoader(EventProcessor processor) {
        super(processor);
    }
}
