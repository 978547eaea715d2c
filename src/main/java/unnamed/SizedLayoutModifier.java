/*
 * Layout node that measures its child with unchanged constraints and reports the child's size as
 * its own. Placement is handed to a GraphicsLayerDrawLambda built from the placeable and this
 * node.
 */
package unnamed;

public final class SizedLayoutModifier extends ModifierNodeBase implements MeasuringNode {
    public float size;
    public Object tag;

    @Override
    public final MeasureOutcome measure(MeasureScope2 scope, MeasurableChild measurable, long constraints) {
        PlacedChild placeable = measurable.measure(constraints);
        int width = placeable.width;
        int height = placeable.height;
        GraphicsLayerDrawLambda placer = new GraphicsLayerDrawLambda(placeable, this);
        return scope.layout(width, height, PlacementAlignment.EMPTY, placer);
    }
}
