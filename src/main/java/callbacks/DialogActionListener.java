package callbacks;

/**
 * A dialog a screen opened has been dismissed.
 */
public interface DialogActionListener {
    /**
     * Only the dismissal is reported; no choice or value comes with it.
     */
    void onDismissed();
}
