// Stand-in for androidx.core FontProvider's ContentQueryWrapper (package-private): queries the font
// provider and closes the client.
package media;

import android.database.Cursor;
import android.net.Uri;

public interface MediaCallback {
    Cursor query(Uri uri, String[] projection, String[] selectionArgs);

    void close();
}
