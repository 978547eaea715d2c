/*
 * Compose modifier element that carries two values into a PairModifierNode: create builds a node
 * holding both, and update copies them onto an existing node.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class PairElement(val primary: PrimaryValue, val secondary: SecondaryValue) :
    ModifierNodeElement<PairModifierNode>() {
    override fun create(): PairModifierNode {
        return PairModifierNode().apply { primary = this@PairElement.primary; secondary = this@PairElement.secondary }
    }

    override fun update(node: PairModifierNode) {
        node.primary = primary
        node.secondary = secondary
    }

    /**
     * Equality and hash cover both values, so Compose can tell when a recomposed element differs
     * and update must run.
     */
    override fun equals(other: Any?): Boolean {
        return other is PairElement &&
                primary == other.primary &&
                secondary == other.secondary
    }

    override fun hashCode(): Int {
        return primary.hashCode() * 31 + secondary.hashCode()
    }
}
