// Stand-in for androidx.core ContentInfoCompat.Compat (not in core 1.6.0): the platform ContentInfo
// behind a compat content info.
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentDelegate {
    ContentInfo getContentInfo();

    int getFlags2();

    ClipData getClipData();

    int getSource2();
}
