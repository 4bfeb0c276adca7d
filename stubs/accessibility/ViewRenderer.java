// Stand-in for the node type of the merged ExploreByTouchHelper / AccessibilityNodeProviderCompat
// code (TaskDispatcher.getRenderer / getPlaceholder): an AccessibilityNodeInfoCompat.
package accessibility;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class ViewRenderer extends AccessibilityNodeInfoCompat {
    public ViewRenderer(Object info) {
        super(info);
    }
}
