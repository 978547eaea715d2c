/*
 * Modifier element whose create and update both copy zIndex onto a ZIndexLayerNode.
 */
package unnamed

data class ZIndexElement(val zIndex: Float) : NodeElement() {

    override fun create(): ModifierNode2 = ZIndexLayerNode().apply {
        this.zIndex = this@ZIndexElement.zIndex
    }

    override fun update(node: ModifierNode2) {
        (node as ZIndexLayerNode).zIndex = zIndex
    }
}
