// Stand-in for androidx.core AccessibilityNodeProviderCompat's API 26 platform provider (package-private
// AccessibilityNodeProviderApi26); the compat provider adds no extra data, so it behaves as the base.
package accessibility;

import app.dispatch.TaskDispatcher;

public class VersionedHelperApi26 extends VersionedHelper {
    public VersionedHelperApi26(TaskDispatcher compat) {
        super(compat);
    }
}
