/*
 * Builds or updates a ToggleNode from a border, a shape and two flags, and passes null into the
 * node's first four slots every time.
 */
package unnamed

private data class ToggleElement(
    private val border: BorderState,
    private val shape: ElementMode,
    private val enabled: Boolean,
    private val clickable: Boolean
) : ModifierNodeElement<ToggleNode>() {
    override fun create(): ToggleNode {
        return ToggleNode(null, null, null, null, shape, border, enabled, clickable)
    }

    override fun update(node: ToggleNode) {
        node.update(null, null, null, null, shape, border, enabled, clickable)
    }

    override fun hashCode(): Int {
        // the always-null slots hash as zero
        var result = border.hashCode()
        result = 31 * result + shape.hashCode()
        // Multiplying by 31 twice is the same as folding in one zero hash between shape and
        // enabled, and the closing 31³ folds in three more.
        result = 31 * 31 * result + enabled.hashCode()
        result = 31 * result + clickable.hashCode()
        return 31 * 31 * 31 * result
    }

}
