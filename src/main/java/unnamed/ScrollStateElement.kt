/*
 * Carries a scroll key, a color and a shape into a ScrollStateNode: create builds a node holding
 * them, and update writes the same three onto a node that already exists.
 */
package unnamed

private data class ScrollStateElement(
    private val scrollKey: ScrollKeyState,
    private val color: ColorSpec,
    private val shape: ElementMode
) : ModifierNodeElement<ScrollStateNode>() {
    override fun create(): ScrollStateNode {
        val node = ScrollStateNode()
        node.scrollKey = scrollKey
        node.eligibleChar = color
        node.clip = shape
        return node
    }

    /**
     * This must set the same fields as create so that a reused node matches a freshly built one.
     */
    override fun update(node: ScrollStateNode) {
        node.scrollKey = scrollKey
        node.eligibleChar = color
        node.clip = shape
    }

    override fun hashCode(): Int {
        var result = scrollKey.hashCode()
        result = 31 * result + color.hashCode()
        // a fixed false flag takes part in the hash
        result = 31 * result + false.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }

}
