/*
 * AccessibilityNodeProvider that answers text searches from its NodeSource; it builds no node info
 * and handles no actions.
 */
package lorviDex.nodes;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

final class AccessibilityProvider extends AccessibilityNodeProvider {
    final NodeSource source;

    AccessibilityProvider(NodeSource nodeSource) {
        this.source = nodeSource;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        return null;
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        // The search text and virtual view id are ignored, so every query returns the source's
        // full item list.
        return this.source.getItems();
    }

    @Override // android.view.accessibility.AccessibilityNodeProvider
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // Returning false reports that the action was not handled.
        return false;
    }
}
