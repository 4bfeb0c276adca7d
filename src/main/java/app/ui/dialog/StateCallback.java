package app.ui.dialog;

/**
 * Reports a change in whether something is enabled.
 */
public interface StateCallback {
    void onStateChanged(boolean enabled);

    /** The same report under the name MultiCallbackHandler gives it. */
    default void onToggled(boolean enabled) {
        onStateChanged(enabled);
    }
}
