/*
 * Modifier element whose node holds its key: create sets the key on a new FocusNode and update
 * overwrites it. Two elements are equal only when they hold the same key instance.
 */
package unnamed

internal class FocusNodeElement(
    @JvmField val key: FocusKey,
) : ContinModifierNodeElement() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FocusNodeElement) return false
        return key === other.key
    }

    override fun create(): ModifierNode2 = FocusNode().apply { this.key = this@FocusNodeElement.key }
    override fun update(node: ModifierNode2?) { (node as FocusNode).key = key }

    override fun hashCode(): Int = key.hashCode()
}
