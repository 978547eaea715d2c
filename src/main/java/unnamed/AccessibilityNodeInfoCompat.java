/*
 * Wraps one platform AccessibilityNodeInfo and exposes it unchanged through the public final field
 * a, which the constructor sets.
 */
package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** androidx.core's AccessibilityNodeInfoCompat with its wrapped node under the R8 field name {@code a}. */
public final class AccessibilityNodeInfoCompat {
    public final AccessibilityNodeInfo a;

    public AccessibilityNodeInfoCompat(AccessibilityNodeInfo info) {
        this.a = info;
    }
}
