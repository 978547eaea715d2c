/*
 * Makes a text span clickable by turning each click into an accessibility action: onClick packs
 * spanId into a Bundle and calls performAction with actionId on nodeInfo.a.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final AccessibilityNodeInfoCompat nodeInfo;
    public final int actionId;

    /**
     * The view passed to onClick is ignored, so these three captured values alone decide which
     * action runs and with what argument.
     */
    public AccessibilityClickableSpan(int spanId, AccessibilityNodeInfoCompat nodeInfo, int actionId) {
        this.spanId = spanId;
        this.nodeInfo = nodeInfo;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        int actionId = this.actionId;
        this.nodeInfo.a.performAction(actionId, bundle);
    }
}
