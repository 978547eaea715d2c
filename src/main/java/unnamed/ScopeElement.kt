/*
 * Compose modifier element that puts a KeyEventScope block on a ScopeNode at creation and replaces
 * it on update; two elements are equal only when they hold the same lambda instance.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class ScopeElement(val block: KeyEventScope.() -> Unit) : ModifierNodeElement<ScopeNode>() {
    override fun create() = ScopeNode().apply {
        this.block = this@ScopeElement.block
    }

    override fun update(node: ScopeNode) {
        node.block = block
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScopeElement) return false
        return block === other.block
    }

    override fun hashCode(): Int = block.hashCode()
}
