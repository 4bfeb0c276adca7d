// Stand-in for androidx.core ContentInfoCompat as built from its platform Compat (the compat wrapper
// of android.view.ContentInfo is not public in core 1.6.0).
package app.contentinfo;

import content.ContentDelegate;

public final class BuildResult {
    public final ContentDelegate compat;

    public BuildResult(ContentDelegate compat) {
        this.compat = compat;
    }
}
