package app.action;

import android.database.Cursor;
import android.net.Uri;

import media.MediaCallback;
import permissions.PermissionCallback;

/**
 * The provider query / close pair (MediaCallback) together with the storage-permission answer of
 * the QRIS screen, under the names app.history.ActionDispatcher implements: queryProvider for the
 * query, bindViewById when the permission is granted (save the screenshot), showStorageDenied when
 * it is refused.
 */
public interface Releasable extends MediaCallback, PermissionCallback {
    Cursor queryProvider(Uri uri, String[] projection, String[] selectionArgs);

    void bindViewById(int requestCode);

    void showStorageDenied(int requestCode);

    /**
     * The three defaults only forward. Implementers write the named methods and leave the
     * interface ones as they are.
     */
    @Override
    default Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        return queryProvider(uri, projection, selectionArgs);
    }

    @Override
    default void onPermissionGranted(int requestCode) {
        bindViewById(requestCode);
    }

    @Override
    default void onPermissionDenied(int requestCode) {
        showStorageDenied(requestCode);
    }
}
