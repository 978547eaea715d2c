/*
 * Modifier element for a SelectableNode. update always copies kind and interaction, but it
 * invalidates the node only when the state instance or the enabled flag changes. A change to
 * enabled also calls onEnabledChanged.
 */
package unnamed

internal class SelectableNodeElement(
    @JvmField val kind: Provider3,
    @JvmField val interaction: InteractionTracker,
    @JvmField val state: LayoutAxis,
    @JvmField val enabled: Boolean,
) : ContinModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is SelectableNodeElement) {
            // kind and state are compared by identity, interaction by equals.
            if (kind === other.kind && interaction == other.interaction &&
                state === other.state && enabled == other.enabled
            ) {
                return true
            }
        }
        return false
    }

    override fun create(): ModifierNode2 = SelectableNode(kind, interaction, state, enabled)
    override fun update(node: ModifierNode2?) = (node as SelectableNode).run {
        kind = this@SelectableNodeElement.kind
        interaction = this@SelectableNodeElement.interaction
        if (this.state !== this@SelectableNodeElement.state) {
            this.state = this@SelectableNodeElement.state
            NodeInvalidation.invalidate(this)
        }
        if (enabled != this@SelectableNodeElement.enabled) {
            enabled = this@SelectableNodeElement.enabled
            onEnabledChanged()
            NodeInvalidation.invalidate(this)
        }
    }

    override fun hashCode(): Int {
        var result = kind.hashCode() * 31
        result = (interaction.hashCode() + result) * 31
        // Folds kind, interaction, state and enabled through HashUtils.mix, then adds the hash of
        // false, a constant, to the result.
        val mixed = HashUtils.mix((state.hashCode() + result) * 31, 31, enabled)
        return false.hashCode() + mixed
    }
}
