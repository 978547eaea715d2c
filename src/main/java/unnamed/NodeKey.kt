/*
 * Compose modifier element that creates and refreshes a NestedScrollNode bound to one
 * NestedScrollHandler. update moves the node from its previous handler to owner: it unlinks the
 * node if it was the old handler's pre-scroll parent, then, once the node is attached, makes it
 * the new handler's pre-scroll parent and scope source.
 */
package unnamed

private class NodeKey(
    val owner: NestedScrollHandler
) : ModifierNodeElement<NestedScrollNode>() {
    override fun create(): NestedScrollNode {
        return NestedScrollNode(FilteringHelper, owner)
    }

    override fun hashCode(): Int {
        var result = FilteringHelper.hashCode()
        result = 31 * result + owner.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is NodeKey) return false
        // Equality looks only at owner identity, and Compose skips update when the new element
        // equals the old, so the same handler causes no update.
        return other.owner === owner
    }

    override fun update(node: NestedScrollNode) {
        node.filter = FilteringHelper
        val previousHandler = node.parentHandler
        // The old handler is reset only while this node is still its pre-scroll parent, so a
        // handler that another node has taken over is left intact.
        if (previousHandler.preScrollParent === node) {
            previousHandler.scope = null
            previousHandler.preScrollParent = null
            previousHandler.scopeProvider = NoOpScope
        }
        val newHandler = owner
        if (newHandler !== previousHandler) {
            node.parentHandler = newHandler
        }
        // A detached node only records its handler here; registration with the handler waits until
        // the node is attached.
        if (node.attached) {
            newHandler.postScrollParent = null
            newHandler.preScrollParent = node
            // Cleared before the scope is resolved again below.
            node.nodeScope = null
            newHandler.scopeProvider = node::resolveScope
            newHandler.scope = node.resolveScope()
        }
    }
}
