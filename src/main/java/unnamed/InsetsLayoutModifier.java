/*
 * Turns four optional sizes, with NaN meaning unset, into pixel constraints and applies them
 * during measurement and intrinsic-size queries. resolveBounds converts the fields into min and
 * max width and height with the scope's density. measureWithBounds merges those bounds with the
 * incoming constraints. The intrinsic methods return a pinned bound or clamp the child's intrinsic
 * size.
 */
package unnamed;

public final class InsetsLayoutModifier extends ModifierNode implements LayoutNodeModifier {
    /**
     * The code uses left as the minimum width, right as the maximum width, top as the minimum
     * height and bottom as the maximum height.
     */
    public float bottom;
    public float left;
    /**
     * When true, incoming constraints are clamped into the bounds as a whole, and intrinsic
     * queries pass the given size to the child unclamped.
     */
    public boolean reversed;
    public float right;
    public float top;

    /**
     * Set values become pixels floored at 0. An unset maximum becomes Integer.MAX_VALUE and an
     * unset minimum becomes 0, and a minimum above its maximum is lowered to it. Example at one
     * pixel per dp: left 30 and right 20 give width 20..20, a fixed width.
     */
    public final long resolveBounds(LayoutScope scope) {
        boolean rightUnset = Float.isNaN(this.right);
        int minHeight = 0;
        int maxWidth;
        if (!rightUnset) {
            maxWidth = scope.roundToPx(this.right);
            if (maxWidth < 0) {
                maxWidth = 0;
            }
        } else {
            maxWidth = Integer.MAX_VALUE;
        }
        int maxHeight;
        if (!Float.isNaN(this.bottom)) {
            maxHeight = scope.roundToPx(this.bottom);
            if (maxHeight < 0) {
                maxHeight = 0;
            }
        } else {
            maxHeight = Integer.MAX_VALUE;
        }
        int minWidth;
        if (!Float.isNaN(this.left)) {
            minWidth = scope.roundToPx(this.left);
            if (minWidth < 0) {
                minWidth = 0;
            }
            if (minWidth > maxWidth) {
                minWidth = maxWidth;
            }
            if (minWidth == Integer.MAX_VALUE) {
                minWidth = 0;
            }
        } else {
            minWidth = 0;
        }
        if (!Float.isNaN(this.top)) {
            int topPx = scope.roundToPx(this.top);
            if (topPx < 0) {
                topPx = 0;
            }
            if (topPx > maxHeight) {
                topPx = maxHeight;
            }
            if (topPx != Integer.MAX_VALUE) {
                minHeight = topPx;
            }
        }
        return ConstantsHelper.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
    }

    /**
     * Returns a width: the max bound when the bounds fix the width, otherwise the child's max
     * intrinsic width. The given size is clamped to the height bounds first unless reversed, and
     * the answer is clamped to the width bounds.
     */
    @Override
    public final int intrinsicMaxHeight(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        long bounds = resolveBounds(intrinsicScope);
        if (Constraints.hasFixedWidth(bounds)) {
            return Constraints.getMaxWidth(bounds);
        }
        if (this.reversed) {
            return ConstantsHelper.constrainWidth(measurable.maxIntrinsicWidth(i), bounds);
        }
        return ConstantsHelper.constrainWidth(measurable.maxIntrinsicWidth(ConstantsHelper.constrainHeight(i, bounds)), bounds);
    }

    /**
     * Same pattern on the height axis, clamping the given size to the width bounds unless
     * reversed.
     */
    @Override
    public final int intrinsicMaxWidth(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        long bounds = resolveBounds(intrinsicScope);
        if (Constraints.hasFixedHeight(bounds)) {
            return Constraints.getMaxHeight(bounds);
        }
        if (this.reversed) {
            return ConstantsHelper.constrainHeight(measurable.maxIntrinsicHeight(i), bounds);
        }
        return ConstantsHelper.constrainHeight(measurable.maxIntrinsicHeight(ConstantsHelper.constrainWidth(i, bounds)), bounds);
    }

    @Override
    public final int intrinsicMinHeight(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        long bounds = resolveBounds(intrinsicScope);
        if (Constraints.hasFixedWidth(bounds)) {
            return Constraints.getMaxWidth(bounds);
        }
        if (this.reversed) {
            return ConstantsHelper.constrainWidth(measurable.minIntrinsicWidth(i), bounds);
        }
        return ConstantsHelper.constrainWidth(measurable.minIntrinsicWidth(ConstantsHelper.constrainHeight(i, bounds)), bounds);
    }

    @Override
    public final int intrinsicMinWidth(IntrinsicScope intrinsicScope, Measurable measurable, int i) {
        long bounds = resolveBounds(intrinsicScope);
        if (Constraints.hasFixedHeight(bounds)) {
            return Constraints.getMaxHeight(bounds);
        }
        if (this.reversed) {
            return ConstantsHelper.constrainHeight(measurable.minIntrinsicHeight(i), bounds);
        }
        return ConstantsHelper.constrainHeight(measurable.minIntrinsicHeight(ConstantsHelper.constrainWidth(i, bounds)), bounds);
    }

    /**
     * When not reversed, a set side takes its bound, and an unset side keeps the incoming value,
     * clamped so it cannot cross the opposite bound. Example: left unset, incoming min width 300
     * and right resolving to 200 give width 200..200.
     */
    @Override
    public final MeasureResult measureWithBounds(LayoutScope measure, Measurable measurable, long j) {
        int minWidth;
        int maxWidth;
        int minHeight;
        int maxHeight;
        long constraints;
        long bounds = resolveBounds(measure);
        if (this.reversed) {
            constraints = ConstantsHelper.constrain(j, bounds);
        } else {
            if (Float.isNaN(this.left)) {
                minWidth = Constraints.getMinWidth(j);
                int boundsMaxWidth = Constraints.getMaxWidth(bounds);
                if (minWidth > boundsMaxWidth) {
                    minWidth = boundsMaxWidth;
                }
            } else {
                minWidth = Constraints.getMinWidth(bounds);
            }
            if (Float.isNaN(this.right)) {
                maxWidth = Constraints.getMaxWidth(j);
                int boundsMinWidth = Constraints.getMinWidth(bounds);
                if (maxWidth < boundsMinWidth) {
                    maxWidth = boundsMinWidth;
                }
            } else {
                maxWidth = Constraints.getMaxWidth(bounds);
            }
            if (Float.isNaN(this.top)) {
                minHeight = Constraints.getMinHeight(j);
                int boundsMaxHeight = Constraints.getMaxHeight(bounds);
                if (minHeight > boundsMaxHeight) {
                    minHeight = boundsMaxHeight;
                }
            } else {
                minHeight = Constraints.getMinHeight(bounds);
            }
            if (Float.isNaN(this.bottom)) {
                maxHeight = Constraints.getMaxHeight(j);
                int boundsMinHeight = Constraints.getMinHeight(bounds);
                if (maxHeight < boundsMinHeight) {
                    maxHeight = boundsMinHeight;
                }
            } else {
                maxHeight = Constraints.getMaxHeight(bounds);
            }
            constraints = ConstantsHelper.createConstraints(minWidth, maxWidth, minHeight, maxHeight);
        }
        MeasuredPlaceable placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        PlacementLambda placementLambda = new PlacementLambda(placeable, (byte) 6);
        return measure.layout(width, height, PlacementAlignment.EMPTY, placementLambda);
    }
}
