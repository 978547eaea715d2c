/*
 * Builds a ModifierNode2 that holds one Callback, and on update rewrites that key on the existing
 * node instead of making a new one.
 */
package unnamed

internal class KeyElement(val key: Callback) : NodeElement<ModifierNode2>() {
    override fun create(): ModifierNode2 {
        val node = ModifierNode2()
        node.key = key
        return node
    }

    override fun update(node: ModifierNode2) {
        node.key = key
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KeyElement) return false
        // Equal only when both hold the very same Callback instance, so a new but equal callback
        // still counts as a change.
        return key === other.key
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }
}
