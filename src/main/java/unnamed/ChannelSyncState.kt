/*
 * A Compose modifier element whose awaitSync suspends on a lazily created gate. Identity equality
 * makes each instance a distinct element.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

class ChannelSyncState : ModifierNodeElement<ChannelSyncNode>() {
    var node: ChannelSyncNode? = null
    var gate: SyncGate? = null

    override fun create(): ChannelSyncNode = ChannelSyncNode(this)
    override fun update(node: ChannelSyncNode) {}
    override fun hashCode(): Int = 234
    override fun equals(other: Any?): Boolean = other === this

    /**
     * Only the call that creates the gate launches the node's job, and only if the node is
     * attached. Later calls reuse the stored gate.
     */
    suspend fun awaitSync() {
        val g = gate ?: SyncGateFactory.create().also {
            gate = it
            val n = node
            if (n != null && n.isAttached) {
                n.job = PixelCanvas.launch(n, DispatchFunction(n, n.element, 6))
            }
        }
        g.await()
    }
}
