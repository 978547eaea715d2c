/*
 * Layout policy that reads the scope's layout node to shift an offset by the node's position, to
 * return the lines of the node's result, and to compute an alignment value for a hint list.
 */
package unnamed;

import java.util.Map;

public final class LayoutPolicy extends LayoutBase {

    public LayoutPolicy(LayoutHelper layoutHelper) {
        super(layoutHelper);
    }

    @Override
    public final long adjustOffset(Scope scope, long position) {
        LayoutNode node = scope.getLayoutNode();
        // getClass() here only makes a null node fail at once with NullPointerException; the other
        // two methods use the same check.
        node.getClass();
        long nodePosition = node.position;
        // The high 32 bits of the packed position are x and the low 32 bits are y; each int is
        // widened to float, so a node at (10, 20) adds the offset (10.0, 20.0) to position.
        long x = Float.floatToRawIntBits((int) (nodePosition >> 32));
        // Converts the packed integer position to a packed float offset before adding
        return Offset.plus(Float.floatToRawIntBits((int) (nodePosition & 0xffffffffL)) & 0xffffffffL | x << 32, position);
    }

    @Override
    public final Map getAttributes(Scope scope) {
        LayoutNode node = scope.getLayoutNode();
        node.getClass();
        return node.getResult().getLines();
    }

    @Override
    public final int groupCharacters(Scope scope, HintList hintList) {
        LayoutNodeHolder holder = scope.getLayoutNode();
        holder.getClass();
        return holder.alignmentValue(hintList);
    }
}
