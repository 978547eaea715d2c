/*
 * Reports focus properties from the host view. Focus is allowed only while the node is attached
 * and the view has a focusable descendant. A currently focused child supplies the focus rectangle,
 * measured relative to the host.
 */
package unnamed;

import android.view.View;

public final class FocusableModifierNode extends ModifierNode2 implements EventObserver {
    @Override
    public final void observe(FocusProperties properties) {
        View hostView = Card.getHostView(this);
        boolean isEnabled = node.attached && Card.getHostView(this).hasFocusable();
        properties.setCanFocus(isEnabled);
        View view = hostView.findFocus();
        if (view != null) {
            properties.setFocusRect(FullProgressActivity.getRelativeBounds(view, hostView));
        }
    }
}
