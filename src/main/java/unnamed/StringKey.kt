/*
 * A Compose modifier element that puts a string key on its node. Equality by value means update
 * runs only when the key string changes.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

private class StringKey(val value: String) : ModifierNodeElement<StringKeyNode>() {
    override fun create(): StringKeyNode = StringKeyNode().apply { key = value }

    override fun update(node: StringKeyNode) {
        node.key = value
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StringKey) return false
        return value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
