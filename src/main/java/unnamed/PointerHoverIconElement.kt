/*
 * Modifier element that builds a pv5 node holding the fixed value y73.k and keeps existing nodes
 * on that value.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class PointerHoverIconElement : ModifierNodeElement<lu2>() {
    override fun create(): lu2 {
        return pv5(y73.k, null)
    }

    override fun update(node: lu2) {
        node as pv5
        // The node is changed, and O0 is called when its E flag is set, only if D no longer holds
        // y73.k.
        if (node.D != y73.k) {
            node.D = y73.k
            if (node.E) {
                node.O0()
            }
        }
    }

    /**
     * Any two instances compare equal and share one hash, since every instance holds the same
     * values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PointerHoverIconElement) return false
        return y73.k == y73.k
    }

    override fun hashCode(): Int {
        var result = y73.k.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString() =
        "PointerHoverIconModifierElement(icon=${y73.k}, overrideDescendants=false)"
}
