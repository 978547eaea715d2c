package unnamed

/** Node element that always hands out the node kept in [state]. */
class StateHolder2(val state: NodeHolder) : NodeElement<ModifierNode2>() {
    override fun create() = state.node
    override fun update(node: ModifierNode2) {}
    /**
     * Equality is by identity, so two holders sharing the same state are never equal.
     */
    override fun equals(other: Any?) = other === this
    override fun hashCode(): Int = state.node.hashCode()
}
