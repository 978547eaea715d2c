/*
 * Describes an offset node whose vertical offset is fixed at 0 and which always follows layout
 * direction. create builds a node with these values. update requests a relayout when the stored x
 * differs, then writes the new values. Equality and hashing vary only with offsetX.
 */
package unnamed

internal class OffsetModifierElement(
    val offsetX: Float,
) : ModifierElement<OffsetModifierNode>() {

    override fun create() = OffsetModifierNode().also { node ->
        node.x = offsetX
        node.rtlAware = true
    }

    override fun update(node: OffsetModifierNode) {
        // This comparison must run before the writes below, or it would compare the new value with
        // itself.
        if (!DpUtils.areEqual(node.x, offsetX) || !DpUtils.areEqual(0f, 0f) || !node.rtlAware) {
            NodeTree.layoutNodeOf(node).requestRelayout(false)
        }
        node.x = offsetX
        node.rtlAware = true
    }

    override fun hashCode(): Int = (offsetX.hashCode() * 31 + 0f.hashCode()) * 31 + true.hashCode()

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is OffsetModifierElement -> false
        !DpUtils.areEqual(offsetX, other.offsetX) -> false
        !DpUtils.areEqual(0f, 0f) -> false
        else -> true
    }

    override fun toString() =
        "OffsetModifierElement(" + "x=" + DpUtils.format(offsetX) + ", " + "y=" + DpUtils.format(0f) + ", " + "rtlAware=true)"
}
