package permissions;

/**
 * Outcome of a runtime-permission request, by request code.
 */
public interface PermissionCallback {
    /**
     * Also called at once, without a system prompt, when everything was already granted.
     */
    void onPermissionGranted(int requestCode);

    void onPermissionDenied(int requestCode);
}
