/*
 * When invoked with a FlowUtil scope, places the captured placeable at (0, 0) through
 * placeWithLayer. It uses the z-index read from the layout modifier at call time, not at
 * construction.
 */
package unnamed;

import androidx.room.coroutines.FlowUtil;

public final class GraphicsLayerDrawLambda extends LambdaImpl implements wf2 {
    public final am5 $drawPlaceable;
    public final SizedLayoutModifier layoutModifier;

    public GraphicsLayerDrawLambda(am5 drawPlaceable, SizedLayoutModifier layoutModifier) {
        super(1);
        this.$drawPlaceable = drawPlaceable;
        this.layoutModifier = layoutModifier;
    }

    @Override
    public final Object b(Object scopeArg) {
        FlowUtil scope = (FlowUtil) scopeArg;
        float zIndex = this.layoutModifier.zIndex;
        scope.placeWithLayer(this.$drawPlaceable, 0, 0, zIndex);
        return m88.a;
    }
}
