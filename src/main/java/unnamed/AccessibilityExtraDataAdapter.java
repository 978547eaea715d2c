/*
 * Forwards the platform's request for extra accessibility data on a virtual view to the shared
 * helper, wrapping the raw AccessibilityNodeInfo in a NodeInfoCompat first.
 */
package unnamed;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityExtraDataAdapter extends NodeProviderBridge {
    public AccessibilityExtraDataAdapter(DelegateHelper delegateHelper) {
        super(delegateHelper);
    }

    @Override
    public final void addExtraDataToAccessibilityNodeInfo(int i, AccessibilityNodeInfo accessibilityNodeInfo, String str, Bundle bundle) {
        helper.addExtraData(i, new NodeInfoCompat(accessibilityNodeInfo), str, bundle);
    }
}
