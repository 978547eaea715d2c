/*
 * Layout modifier node for a lazy list. It answers whether beyond-bounds layout may extend in a
 * requested direction, and it measures its child. Directions arrive as integers and are tested
 * with AppUtils.matches. 5 and 6 are refused for a horizontal list, 3 and 4 are refused for a
 * vertical one, and 1 and 2 are accepted for either. Any other value is reported as unsupported.
 * measure places the child at its own measured size.
 */
package unnamed;


public final class LazyListLayout extends LayoutModifierNode2 implements LayoutModifier {
    public static final SpanConfig DEFAULT_SPAN = new SpanConfig();
    public ListBoundsState state;
    public PendingRequests measureScope;
    public Orientation orientation;

    public final boolean canScrollBeyondBounds(ScrollBounds bounds, int i) {
        if (AppUtils.matches(i, 5) || AppUtils.matches(i, 6)) {
            if (this.orientation == Orientation.Horizontal) {
                return false;
            }
        } else if (!AppUtils.matches(i, 3) && !AppUtils.matches(i, 4)) {
            if (!AppUtils.matches(i, 1) && !AppUtils.matches(i, 2)) {
                CoroutineErrors.reportError("Lazy list does not support beyond bounds layout for the specified direction");
                return false;
            }
        } else if (this.orientation == Orientation.Vertical) {
            return false;
        }
        // When isReversedDirection is true, the layout can extend while bounds.end is below
        // itemCount - 1; otherwise it can extend while bounds.start is above 0. With 10 items and
        // bounds.end at 9, a reversed request returns false.
        if (isReversedDirection(i) ? bounds.end < this.state.itemCount() - 1 : bounds.start > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for 2 and 6, false for 1 and 5, and for 3 and 4 decides by the orientation
     * ordinal: 3 is true only for ordinal 1, and 4 only for ordinal 0.
     */
    public final boolean isReversedDirection(int i) {
        if (AppUtils.matches(i, 1)) {
            return false;
        }
        if (AppUtils.matches(i, 2)) {
            return true;
        }
        if (AppUtils.matches(i, 5)) {
            return false;
        }
        if (AppUtils.matches(i, 6)) {
            return true;
        }
        if (AppUtils.matches(i, 3)) {
            // This reads the orientation from the layout found by requireLayout, not from this
            // node's orientation field.
            int ordinal = CoreLayoutKt.requireLayout(this).orientation.ordinal();
            if (ordinal == 0) {
                return false;
            }
            if (ordinal == 1) {
                return true;
            }
            Assertions.unreachable();
        } else if (AppUtils.matches(i, 4)) {
            int ordinal = CoreLayoutKt.requireLayout(this).orientation.ordinal();
            if (ordinal == 0) {
                return true;
            }
            if (ordinal == 1) {
                return false;
            }
            Assertions.unreachable();
        } else {
            // An unknown direction is reported and then falls through to false.
            CoroutineErrors.reportError("Lazy list does not support beyond bounds layout for the specified direction");
        }
        return false;
    }

    @Override
    public final MeasureResult measure(MeasureScope2 scope, Measurable measurable, long constraints) {
        // The child is measured with the incoming constraints unchanged, and the node takes
        // exactly the child's width and height.
        final Placeable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementCallback placement = new PlacementCallback(placeable, (byte) 2);
        return scope.layout(width, height, PlacementAlignment.DEFAULT_ALIGNMENT, placement);
    }
}
