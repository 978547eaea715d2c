/*
 * Node element holding a float and a tag: f builds a new FloatValueNode from both, and g copies
 * both onto an existing node. Equality compares the float with == and the tag through y73.z.
 */
package unnamed

private class FloatValueNodeElement(
    @JvmField val value: Float,
    @JvmField val tag: Any?,
) : sp4() {
    override fun f(): mp4 =
        FloatValueNode().also { node -> node.value = value; node.tag = tag }

    override fun g(mp: mp4) {
        val node = mp as FloatValueNode
        node.value = value
        node.tag = tag
    }

    override fun equals(other: Any?): Boolean =
        other is FloatValueNodeElement && other.value == value && y73.z(other.tag, tag)

    override fun hashCode(): Int = 31 * value.hashCode() + (tag?.hashCode() ?: 0)
}
