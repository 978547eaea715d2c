/*
 * Builds a RootFocusKeyNode from wrapper; instances equal only themselves, though their hashes
 * come from wrapper.
 */
package unnamed

class WrapperNodeElement(val wrapper: WrapperModifier) :
    NodeElement<RootFocusKeyNode>() {
    override fun create(): RootFocusKeyNode = RootFocusKeyNode(wrapper)

    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = wrapper.hashCode()
}
