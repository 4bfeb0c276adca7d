package app.ui.dialog;

/**
 * Reports a change in whether something is enabled.
 */
public interface StateCallback {
    void onStateChanged(boolean enabled);
}
