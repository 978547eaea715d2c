/*
 * Modifier element that carries an onLongPress Refresher into a LongPressMenuNode; create sets it
 * on a new node and update replaces it on an existing one.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class LongPressMenuElement(val onLongPress: Refresher) : ModifierNodeElement<LongPressMenuNode>() {
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LongPressMenuElement) return false

        // Equality rests only on onLongPress, matching hashCode, so two elements with the same
        // refresher count as unchanged.
        if (this.onLongPress != other.onLongPress) return false

        return true
    }

    public override fun create(): LongPressMenuNode {
        val node = LongPressMenuNode()

        node.onLongPress = onLongPress

        return node
    }

    public override fun update(node: LongPressMenuNode) {
        node.onLongPress = onLongPress
    }

    public override fun hashCode(): Int {
        return onLongPress.hashCode()
    }

    public override fun toString(): String {
        return "LongPressMenuElement(onLongPress=" + onLongPress + ')'
    }
}
