/*
 * Modifier element that attaches a PrefetchStateNode holding the given PrefetchState. create
 * builds the node with that state, and update reassigns it on an existing node. Equality and hash
 * depend only on prefetchState.
 */
package unnamed

/**
 * ModifierNodeElement for prefetch state
 *
 * @property prefetchState the prefetch state
 */
internal class TraversablePrefetchStateModifierElement(
    val prefetchState: PrefetchState,
) : ModifierNodeElement<PrefetchStateNode>() {

    override fun create(): PrefetchStateNode {
        return PrefetchStateNode().also { it.prefetchState = prefetchState }
    }

    override fun update(node: PrefetchStateNode) {
        node.prefetchState = prefetchState
    }

    /**
     * Kept consistent with equals, so two elements with equal prefetch states are treated as the
     * same element.
     */
    override fun hashCode(): Int {
        return prefetchState.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TraversablePrefetchStateModifierElement) return false
        if (prefetchState != other.prefetchState) return false
        return true
    }

    override fun toString(): String {
        return "TraversablePrefetchStateModifierElement(prefetchState=$prefetchState)"
    }
}
