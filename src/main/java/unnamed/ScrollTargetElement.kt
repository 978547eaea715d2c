/*
 * Describes a modifier node bound to a scroll target state, an enabled flag and a priority, and
 * carries them into the node it creates or updates. Equality and hashing use the same three
 * fields.
 */
package unnamed

internal class ScrollTargetElement(
    val source: ScrollTargetState,
    enabled: Int,
    val priority: Int
) : ModifierNodeElement() {

    /**
     * Any nonzero int counts as enabled.
     */
    val enabled: Boolean = enabled != 0

    override fun create(): ModifierNode2 {
        val node = ScrollTargetNode()
        node.state = source
        node.enabled = enabled
        node.priority = priority
        node.lastStart = -1
        node.lastEnd = -1
        return node
    }

    override fun update(node: ModifierNode2) {
        val target = node as ScrollTargetNode
        val current = target.state
        val src = source
        val same = RuntimeHelpers.areEqual(current, src)
        val flag = enabled
        val prio = priority
        // If the state, flag and priority are all unchanged, the node is left untouched: offsets
        // are not recomputed and nothing is invalidated.
        if (same && target.enabled == flag && target.priority == prio) {
            return
        }
        target.state = src
        target.enabled = flag
        target.priority = prio
        // Offsets are resolved from the new state using the layout node's current density; the
        // node is then marked dirty and invalidated.
        target.offsets = ScrollOffsets.resolve(src, Preconditions.requireLayoutNode(target).density)
        target.dirty = true
        CoroutineScopes.invalidate(target)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScrollTargetElement) return false
        return RuntimeHelpers.areEqual(source, other.source) &&
            enabled == other.enabled &&
            priority == other.priority
    }

    override fun hashCode(): Int {
        // For example, with source hash h, enabled true and priority 2, the result is
        // (h*31+1)*31+2.
        return (source.hashCode() * 31 + (if (enabled) 1 else 0)) * 31 + priority
    }
}
