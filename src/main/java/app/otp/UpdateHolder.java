package app.otp;

/**
 * Listener handle registered with the update manager; unregistering needs this same instance.
 */
public final class UpdateHolder {
    public final MainHomeFragment fragment;

    public UpdateHolder(MainHomeFragment fragment) {
        this.fragment = fragment;
    }
}
