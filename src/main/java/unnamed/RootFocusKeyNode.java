/*
 * Root-level modifier node that turns key events into focus moves, lays its child out at its own
 * size, and forwards bring-into-view requests to the Android view system. handleDirectionalKey
 * first classifies the key into a FocusDirection. It then tries in turn the owner's own focus
 * move, the focus owner's moveFocus, and, for direction keys, the platform FocusFinder before a
 * last fallback. measure hands focusHandler to every layout call. bringIntoView turns a rectangle
 * in node coordinates into an Android Rect on the owner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;

public final class RootFocusKeyNode extends ModifierNode2
        implements KeyInputModifier, LayoutModifier, ResetAware, BringIntoViewModifier, NamedModifier {

    /**
     * Built with this node and 0; measure passes it to each layout call.
     */
    public final FocusHandler focusHandler = new FocusHandler(this, (byte) 0);
    public final RootOwner owner;

    public RootFocusKeyNode(RootOwner owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleDirectionalKey(KeyEvent keyEvent) {
        FocusDirection direction;
        RootOwner owner = this.owner;
        int[] rect = FocusUtils.tmpLocation;

        long key = ChannelUtils.toKeyId(keyEvent);
        // Key groups are tested in this order and the first match wins. A key outside every group
        // leaves direction null, and the method returns false.
        if (KeyCodes.matches(key, Banner.forwardKeys())) {
            direction = new FocusDirection(2);
        } else if (KeyCodes.matches(key, Banner.backwardKeys())) {
            direction = new FocusDirection(1);
        } else if (KeyCodes.matches(key, Banner.tabKeys())) {
            // Tab gives 2 when ChannelUtils reports it reversed, else 1.
            int tabTarget = ChannelUtils.isReversed(keyEvent) ? 2 : 1;
            direction = new FocusDirection(tabTarget);
        } else if (KeyCodes.matches(key, Banner.pageDownKeys())) {
            direction = new FocusDirection(4);
        } else if (KeyCodes.matches(key, Banner.pageUpKeys())) {
            direction = new FocusDirection(3);
        } else if (KeyCodes.matches(key, Banner.upKeys()) || KeyCodes.matches(key, Banner.downKeys())) {
            direction = new FocusDirection(5);
        } else if (KeyCodes.matches(key, Banner.leftKeys()) || KeyCodes.matches(key, Banner.rightKeys())) {
            direction = new FocusDirection(6);
        } else if (KeyCodes.matches(key, Banner.homeKeys()) || KeyCodes.matches(key, Banner.endKeys()) || KeyCodes.matches(key, Banner.pageKeys())) {
            direction = new FocusDirection(7);
        } else if (KeyCodes.matches(key, Banner.enterKeys()) || KeyCodes.matches(key, Banner.escapeKeys())) {
            direction = new FocusDirection(8);
        } else {
            direction = null;
        }

        if (direction != null) {
            int value = direction.value;
            // Unless modifier flag 2 is set, the key is left unhandled.
            boolean isZero = Card.hasFlag(ChannelUtils.getModifiers(keyEvent), 2);
            if (!isZero) {
                return false;
            }
            FocusTargetNode node = ((FocusManager) owner.getFocusOwner()).getActiveNode();
            boolean canMove = false;

            // canMoveFocus is asked only when there is an active node and it is attached. Success
            // plays the navigation sound, marked as repeated when the key's repeat count is above
            // zero.
            boolean attached = node != null;
            if (attached) {
                canMove = node.attached;
            }
            if (canMove) {
                canMove = owner.canMoveFocus(value);
            }
            if (canMove) {
                owner.getPlayNavigationSoundEffect$ui().play(direction, keyEvent.getRepeatCount() > 0);
                return true;
            }

            PlaceableResult rectValue = owner.getEmbeddedViewFocusRect();
            FocusOwner focusOwner = owner.getFocusOwner();
            ServerArray moveFocusExit = new ServerArray(direction, (byte) 5);
            Boolean focusMoveResult = ((FocusManager) focusOwner).moveFocus(value, rectValue, moveFocusExit);
            // A null result from moveFocus counts as handled.
            if (focusMoveResult == null) {
                return true;
            }

            Boolean moveStatus = focusMoveResult;
            if (moveStatus) {
                owner.getPlayNavigationSoundEffect$ui().play(direction, keyEvent.getRepeatCount() > 0);
                return true;
            }

            // After a false result, only direction keys try FocusFinder from the owner's view. If
            // it finds another view, the method still returns false. onKeyFallback runs only when
            // nothing is found or the result equals owner.
            boolean isDirectionKey = ChannelUtils.isDirectionKey(value);
            if (isDirectionKey) {
                // Map the focus direction to a View focus direction for FocusFinder, 2 if there is none
                Integer dir = FocusUtils.keyCodeToDirection(value);
                int legacyDirection = dir != null ? dir : 2;
                View nextFocus = FocusFinder.getInstance().findNextFocus((ViewGroup) owner.getRootView(), owner.getView(), legacyDirection);
                if (nextFocus == null || nextFocus.equals(owner)) {
                    return ((FocusManager) owner.getFocusOwner()).onKeyFallback(value);
                }
            }
        }
        return false;
    }

    @Override
    public MeasureResult measure(LayoutScope layoutScope, Measurable measurable, long constraints) {
        MeasuredPlaceable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementBlock placementBlock = new PlacementBlock(placeable, (byte) 0);
        // Keeps the child's measured width and height, so this node adds no size of its own.
        return layoutScope.layout(width, height, PlacementAlignment.START, this.focusHandler, placementBlock);
    }

    @Override
    public boolean consumeKeyUp(KeyEvent keyEvent) {
        // Key-up events are never consumed.
        return false;
    }

    @Override
    public Object getNodeName() {
        return "androidx.compose.ui.layout.WindowInsetsRulers";
    }

    /**
     * Nothing is cleared on reset.
     */
    @Override
    public void onReset(ResetScope resetScope) {
    }

    @Override
    public Object bringIntoView(NodeCoordinates coordinates, ValueHolder valueHolder, ContinuationImpl continuation) {
        // Offset of the coordinates' origin, used to shift the rectangle before it is sent to the
        // owner.
        long offset = coordinates.toOffset(0L);
        PlaceableResult rect = (PlaceableResult) valueHolder.getValue();
        if (rect != null) {
            rect = rect.translate(offset);
        }

        if (rect != null) {
            // The int casts truncate toward zero, so 10.7 becomes 10 and -2.5 becomes -2. The
            // request is not immediate, and Unit is returned whether or not a rectangle was
            // present.
            Rect rect2 = new Rect((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            this.owner.requestRectangleOnScreen(rect2, false);
        }

        return Unit.INSTANCE;
    }
}
