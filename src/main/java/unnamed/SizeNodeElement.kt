/*
 * Creates a SizeNode from a SizeStyle. On update, it resolves the style for the node's layout
 * direction and pushes it to the node and its min-size state.
 */
package unnamed

private class SizeNodeElement(
    val size: SizeStyle
) : NodeElement<SizeNode>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SizeNodeElement) return false
        return size == other.size
    }

    override fun create(): SizeNode = SizeNode(size)

    override fun update(node: SizeNode) {
        val resolved = TextReplacer.resolve(size, node.layoutResult().layoutDirection)
        node.setSize(resolved, node.readLocal(LocalKeys.resolver) as Resolver)
        // Update fails with IllegalStateException when no min-size state is set.
        val state = checkNotNull(node.minSizeState) { "Min size state is not set." }
        state.update(style = resolved)
        // Invalidation runs last, once both the node and its state hold the resolved style.
        invalidateNode(node)
    }

    override fun hashCode(): Int = size.hashCode()
}
