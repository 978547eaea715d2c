/*
 * Placement callback that positions a measured item horizontally by a scroll offset. It reads the
 * node's selected index, scroll state, transformed text and optional layout info, computes
 * indicator bounds for the current layout direction, hands them to the scroll state, and then
 * places the item.
 */
package unnamed;

import androidx.room.coroutines.FlowUtil;

public final class OffsetMeasureAction implements UnaryFunction {
    public final MeasureNode node;
    public final LayoutScope scope;
    public final MeasuredItem measureScope;
    public final int index;

    public OffsetMeasureAction(MeasureNode node, LayoutScope scope, MeasuredItem measureScope, int index) {
        this.node = node;
        this.scope = scope;
        this.measureScope = measureScope;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        FlowUtil placementScope = (FlowUtil) arg;
        int sIdx = this.node.selectedIndex;
        OffsetAnimator state = this.node.scrollState;
        DisplayText textLayout = this.node.transformedText;
        LayoutHolder value = (LayoutHolder) this.node.layoutHolderRef.get();
        IndicatorBounds indicatorBounds = ComposeHelpers2.computeIndicatorBounds(placementScope, sIdx, textLayout, value != null ? value.info : null, scope.getLayoutDirection() == ReadingDirection.Rtl, measureScope.currentIndex);
        state.place(ScrollAxis.Horizontal, indicatorBounds, index, measureScope.currentIndex);
        // The item shifts left by the rounded animated value, so 12.6 places it at x = -13.
        FlowUtil.place(placementScope, measureScope, Math.round(-state.animatable.getValue()), 0);
        return UnitValue.INSTANCE;
    }
}
