/*
 * Carries a checked flag and a SwitchGroup into a SwitchNode, setting both on create and again on
 * update, with checked mixed into the hash first and the group second.
 */
package unnamed

data class SwitchElement(
    private val group: SwitchGroup,
    private val checked: Boolean
) : ModifierNodeElement<SwitchNode>() {
    override fun create(): SwitchNode {
        val node = SwitchNode()
        node.checked = checked
        node.onCheckedChange = group
        return node
    }

    override fun update(node: SwitchNode) {
        node.checked = checked
        node.onCheckedChange = group
    }

    override fun hashCode(): Int {
        var result = checked.hashCode()
        result = 31 * result + group.hashCode()
        return result
    }

}
