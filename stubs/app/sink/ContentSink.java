// Stand-in for the link-uri and flags setters of androidx.core ContentInfoCompat.BuilderCompat (not
// public in core 1.6.0).
package app.sink;

import android.net.Uri;

public interface ContentSink {
    void setLinkUri(Uri linkUri);

    void setFlags(int flags);
}
