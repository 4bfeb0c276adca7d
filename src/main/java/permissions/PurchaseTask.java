package permissions;

import android.content.Context;

/**
 * One pending runtime-permission request: who asked, under which request code, for which
 * permissions. Handed to the host's dialog callbacks so their dialogs can ask again or open the
 * app's settings.
 */
public final class PurchaseTask {
    public final Object context;
    public final Object requester;
    public final int requestCode;
    public final Object permissions;

    /**
     * Takes typed values but stores them as Object. Readers cast context back to Context and
     * permissions to String[].
     */
    public PurchaseTask(Context context, PermissionRequester requester, int requestCode, String[] permissions) {
        this.context = context;
        this.requester = requester;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }
}
