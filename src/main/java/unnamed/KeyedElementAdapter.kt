/*
 * Compose modifier element that creates a KeyedNode holding key and, on update, writes its own key
 * into the existing node; equality compares keys by reference.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class KeyedElementAdapter(
public val key: NodeCallback  ) : ModifierNodeElement<KeyedNode>() {
  override fun create(): KeyedNode = KeyedNode(key)
  override fun update(node: KeyedNode) { node.key = this.key }
  override fun hashCode(): Int = key.hashCode()
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is KeyedElementAdapter) return false
    return key === other.key
  }
}
