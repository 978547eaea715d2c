/*
 * Layout scope for a root holder: intrinsic size queries are answered by the measure policy of the
 * root's layout node, using that node's scope and constraints. measureChild and measureAndLayout
 * drive the root's wrapper and measurer. measureChild forces a remeasure of the root with
 * lookahead switched on for its duration, then reads the requested alignment line from the
 * wrapper's cache.
 */
package unnamed;

public final class ScopedIntrinsicsScope extends IntrinsicsBase {
    public ScopedIntrinsicsScope(ScopeOwner scopeOwner) {
        super(scopeOwner);
    }

    @Override
    public final void requestLayoutRoot() {
        // Requests layout on the root's wrapper, which must be non-null.
        LayoutNodeWrapper wrapper = root.node.coordinatorState.wrapper;
        wrapper.getClass();
        wrapper.requestLayout();
    }

    @Override
    public final int intrinsicMaxWidth(int maxWidth) {
        // The four intrinsic methods share one pattern and differ only in the policy method they
        // call; the size argument is passed through unchanged.
        ChannelIndex intrinsicsParent = root.node.getLayoutNode();
        MeasurePolicy measurePolicy = intrinsicsParent.getMeasurePolicy();
        NodeApplier nodeApplier = (NodeApplier) intrinsicsParent.value;
        return measurePolicy.maxIntrinsicWidth(nodeApplier.layoutState.scope, nodeApplier.getConstraints(), maxWidth);
    }

    @Override
    public final int intrinsicMinWidth(int maxWidth) {
        ChannelIndex intrinsicsParent = root.node.getLayoutNode();
        MeasurePolicy measurePolicy = intrinsicsParent.getMeasurePolicy();
        NodeApplier nodeApplier = (NodeApplier) intrinsicsParent.value;
        return measurePolicy.minIntrinsicWidth(nodeApplier.layoutState.scope, nodeApplier.getConstraints(), maxWidth);
    }

    @Override
    public final int measureChild(DelegateHolder delegateHolder) {
        LayoutNodeWrapper wrapper = root.node.coordinatorState.wrapper;
        wrapper.getClass();
        MeasurePassDelegate measurePassDelegate = wrapper.delegate;
        MeasureMode measureMode = measurePassDelegate.mode;
        LayoutFlags layoutFlags = wrapper.flags;

        // During lookahead measuring, the lookahead pass is marked pending, and when the flags are
        // in lookahead mode the delegate also needs remeasure and replace; otherwise only the
        // measure pass is marked pending.
        if (measureMode == MeasureMode.LookaheadMeasuring) {
            layoutFlags.lookaheadPending = true;
            if (layoutFlags.isLookahead) {
                measurePassDelegate.needsRemeasure = true;
                measurePassDelegate.needsReplace = true;
            }
        } else {
            layoutFlags.measurePending = true;
        }

        LookaheadNode measure = wrapper.getNode().lookaheadScope;
        // The previous useLookahead is saved, forced to true while remeasuring and then restored;
        // a missing previous value is restored as false.
        Boolean bool;
        if (measure != null) {
            bool = measure.useLookahead;
        } else {
            bool = null;
        }

        LookaheadNode lookaheadScope = wrapper.getNode().lookaheadScope;
        if (lookaheadScope != null) {
            lookaheadScope.useLookahead = true;
        }
        wrapper.remeasure();
        LookaheadNode lookaheadScope2 = wrapper.getNode().lookaheadScope;
        if (lookaheadScope2 != null) {
            lookaheadScope2.useLookahead = bool != null ? ((Boolean)bool).booleanValue() : false;
        }

        // A line with no cached value gives Integer.MIN_VALUE, and the result is recorded in
        // lineCache with the holder either way.
        Integer num = (Integer) layoutFlags.intCache.get(delegateHolder);
        int intValue;
        if (num != null) {
            intValue = num.intValue();
        } else {
            intValue = Integer.MIN_VALUE;
        }
        lineCache.put(intValue, delegateHolder);
        return intValue;
    }

    @Override
    public final int intrinsicMaxHeight(int maxHeight) {
        ChannelIndex intrinsicsParent = root.node.getLayoutNode();
        MeasurePolicy measurePolicy = intrinsicsParent.getMeasurePolicy();
        NodeApplier nodeApplier = (NodeApplier) intrinsicsParent.value;
        return measurePolicy.maxIntrinsicHeight(nodeApplier.layoutState.scope, nodeApplier.getConstraints(), maxHeight);
    }

    @Override
    public final int intrinsicMinHeight(int maxHeight) {
        ChannelIndex intrinsicsParent = root.node.getLayoutNode();
        MeasurePolicy measurePolicy = intrinsicsParent.getMeasurePolicy();
        NodeApplier nodeApplier = (NodeApplier) intrinsicsParent.value;
        return measurePolicy.minIntrinsicHeight(nodeApplier.layoutState.scope, nodeApplier.getConstraints(),maxHeight);
    }

    @Override
    public final Placeable measureAndLayout(long j) {
        // Constraints are applied first, and every child's usage is reset to NotUsed before the
        // root's measurer runs with those constraints.
        ensureConstraints(j);
        RootHolder rootHolder = root;
        NodeList children = rootHolder.node.getNodes();
        Object[] nodes = children.nodes;
        int size = children.size;
        for (int i = 0; i < size; i++) {
            LayoutNodeWrapper wrapper = ((NodeApplier) nodes[i]).coordinatorState.wrapper;
            wrapper.getClass();
            wrapper.usage = UsageState.NotUsed;
        }
        NodeApplier nodeApplier = rootHolder.node;
        setMeasureResult(nodeApplier.measurer.measure(this, nodeApplier.getConstraints(), j));
        // The scope itself is returned as the Placeable result.
        return this;
    }
}
