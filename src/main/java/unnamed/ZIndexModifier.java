/*
 * Layout modifier that measures its one child with the incoming constraints and reports the
 * child's own width and height unchanged. Placement is handed to a SelectorLambda holding the
 * measured child and this node.
 */
package unnamed;

public final class ZIndexModifier extends ModifierNode2 implements LayoutNodeModifier {
    public float zIndex;

    @Override
    public final LayoutResult measure(LayoutScope layoutScope, ChildMeasurable measurable, long constraints) {
        MeasuredChild measured = measurable.measure(constraints);
        int width = measured.width;
        int height = measured.height;
        SelectorLambda placement = new SelectorLambda(measured, this, (byte) 26);
        return layoutScope.layout(width, height, EmptyMapping.INSTANCE, placement);
    }

    @Override
    public final String toString() {
        return "ZIndexModifier(zIndex=" + this.zIndex + ")";
    }
}
