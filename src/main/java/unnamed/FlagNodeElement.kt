/*
 * Describes a modifier node that carries a VolumeController target and an enabled flag. create
 * builds an AppShellContent holding both values, and update copies them onto an existing node.
 * equals and hashCode both use the target and the flag, so two elements with equal targets and the
 * same flag compare equal.
 */
package unnamed

class FlagNodeElement(
    @JvmField val target: VolumeController,
    @JvmField val enabled: Boolean,
) : ModifierNodeElement<ChannelInfo>() {

    override fun hashCode(): Int {
        val mixed = HashCodes.mix(target.hashCode() * 31, 31, false)
        return enabled.hashCode() + mixed
    }

    override fun update(node: ChannelInfo) {
        val content = node as AppShellContent
        content.target = target
        content.enabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (other is FlagNodeElement) {
            if (Checks.areEqual(target, other.target) && enabled == other.enabled) {
                return true
            }
        }
        return false
    }

    override fun create(): ChannelInfo {
        val element = AppShellContent()
        element.target = target
        element.enabled = enabled
        return element
    }
}
