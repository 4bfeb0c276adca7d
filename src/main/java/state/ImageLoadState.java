package state;

/**
 * State of the POS QRIS and transfer sheets (UiTaskRunnable tasks 2, 3 and 5): the context, the
 * sheet, the view pair that each layout fills, the request queue and the chosen method's holder.
 * In the QRIS sheet adapterOrImage and listOrButton hold an image view and a button, in the
 * transfer sheet a list adapter and its RecyclerView.
 */
public final class ImageLoadState {
    /**
     * The fields are Objects whose types depend on the sheet, so a state object filled by one
     * sheet cannot serve the other.
     */
    public Object context;
    public Object dialog;
    public Object listOrButton;
    public Object adapterOrImage;
    public Object alertHelper;
    public Object listener;
}
