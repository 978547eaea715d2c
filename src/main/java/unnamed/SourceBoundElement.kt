/*
 * Modifier element that binds a DatabaseTask to a ChannelInfoBody node. create builds the node
 * with a new Helper, update swaps in the target and calls refresh, and equality uses the target's
 * reference identity.
 */
package unnamed

internal class SourceBoundElement(
    @JvmField val target: DatabaseTask,
) : ModifierNodeElement<ChannelInfo>() {

    override fun create(): ChannelInfo = ChannelInfoBody(Helper(), target)

    override fun update(node: ChannelInfo) {
        val body = node as ChannelInfoBody
        body.target = target
        body.refresh()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SourceBoundElement) return false

        val otherTarget = other.target
        // Uses reference identity, so two distinct tasks are unequal even if their own equals
        // would match.
        return this.target === otherTarget
    }

    override fun hashCode(): Int = target.hashCode()
}
