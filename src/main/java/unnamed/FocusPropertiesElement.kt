/*
 * Modifier element carrying a FocusScope. create builds a FocusPropertiesNode that holds the
 * scope, update moves the current scope onto an existing node, and equals and hashCode let Compose
 * tell whether a new element differs from the old one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class FocusPropertiesElement(val scope: FocusScope) : ModifierNodeElement<FocusPropertiesNode>() {
    public override fun create(): FocusPropertiesNode {
        val node = FocusPropertiesNode()

        node.scope = scope

        return node
    }

    /**
     * The implementation of this function should modify [node] to reflect the state of this object.
     */
    public override fun update(node: FocusPropertiesNode) {
        node.scope = scope
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FocusPropertiesElement) return false

        if (this.scope != other.scope) return false

        return true
    }

    public override fun hashCode(): Int {
        // Hashes the scope's block, not the scope itself.
        return scope.block.hashCode()
    }

    public override fun toString(): String {
        return "FocusPropertiesElement(scope=" + scope + ')'
    }
}
