// Stand-in for androidx.core AccessibilityNodeProviderCompat's platform provider (package-private
// AccessibilityNodeProviderApi19): hands the framework's calls to the compat provider, here the
// kind-26 TaskDispatcher.
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.dispatch.TaskDispatcher;

/**
 * Hands node creation, actions and focus lookups to the compat provider; unlike androidx's
 * provider, it does not override findAccessibilityNodeInfosByText, so text searches get the
 * framework's default.
 */
public class VersionedHelper extends AccessibilityNodeProvider {
    public final TaskDispatcher compat;

    public VersionedHelper(TaskDispatcher compat) {
        this.compat = compat;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        AccessibilityNodeInfoCompat info = compat.getRenderer(virtualViewId);
        return info == null ? null : info.unwrap();
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return compat.onResult(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        AccessibilityNodeInfoCompat info = compat.getPlaceholder(focus);
        return info == null ? null : info.unwrap();
    }
}
