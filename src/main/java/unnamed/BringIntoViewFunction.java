/*
 * Handles a bring-into-view request by moving focus from the currently focused node into this
 * node's view. In mode 0, it acts only if the view does not already hold or contain focus. It then
 * takes the focused node's bounds, shifts them into the view's coordinates, and requests focus in
 * the direction derived from the request's key code. A refused request sets the request's fallback
 * flag. Every other mode only looks up the view, and each call returns the unit value.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class BringIntoViewFunction implements Lambda1
{
    /**
     * r1 selects the branch taken in invoke; node is the node whose view is looked up on every
     * call.
     */
    public BringIntoViewFunction(ViewNode viewNode, byte r1)
    {
        mode = r1;
        node = viewNode;
    }

    @Override
    public final Object invoke(Object object)
    {
        UnitValue unit;
        switch (mode)
        {
        default:
            BringIntoViewRequest request = (BringIntoViewRequest) object;
            NodeViews.findView(node);
            unit = UnitValue.INSTANCE;
            break;

        case 0:
            request = (BringIntoViewRequest) object;
            View view = NodeViews.findView(node);
            // Nothing is done when the view or one of its descendants already has focus, so a
            // repeated request does not move focus again.
            if (!view.isFocused() && !view.hasFocus())
            {
                FocusController focusOwner = ((OwnerView) OwnerChecks.requireOwner(node)).getFocusOwner();
                View v2 = Banner.anchorView(node);
                Integer keyCode = FocusUtils.keyCodeToDirection(request.keyCode);
                int[] arrLocation1 = new int[2];
                v2.getLocationOnScreen(arrLocation1);
                int[] arrLocation2 = new int[2];
                view.getLocationOnScreen(arrLocation2);
                // Bounds come from the layout node that currently has focus; with no such node,
                // the focus request receives a null rect.
                FocusNode focusNode = LayoutUtils.focusedLayoutNode(((FocusControllerImpl)focusOwner).focusedNode);

                PlaceableResult bounds;
                Rect rect;
                if (focusNode != null)
                {
                    bounds = LayoutUtils.boundsOf(focusNode);
                }
                else
                {
                    bounds = null;
                }

                if (bounds != null)
                {
                    // The bounds are in the anchor view's coordinates: adding the anchor's screen
                    // location and subtracting the target view's converts them. For example, left
                    // 10 with the anchor at x 100 and the view at x 40 gives left 70.
                    rect = new Rect(
        (int) bounds.left + arrLocation1[0] - arrLocation2[0],
        (int) bounds.top + arrLocation1[1] - arrLocation2[1],
        (int) bounds.right + arrLocation1[0] - arrLocation2[0],
        (int) bounds.bottom + arrLocation1[1] - arrLocation2[1]
    );
                }
                else
                {
                    rect = null;
                }

                // The direction and the converted previous-focus rect both go to
                // requestFocusWithDirection; only a false result marks the request for fallback,
                // and a success leaves the flag as it was.
                boolean focused = FocusUtils.requestFocusWithDirection(view, keyCode, rect);
                if (!focused)
                {
                    request.fallback = true;
                }
            }
            unit = UnitValue.INSTANCE;
            break;
        }
        return unit;
    }

    public final byte mode;
    public final ViewNode node;
}
