/*
 * Creates a CallbackNode that carries the owner lambda, and update writes the current lambda into
 * an already created node.
 */
package unnamed

internal class CallbackNodeElement(val owner: (Any?) -> Unit) : NodeElement<CallbackNode>() {
    override fun create(): CallbackNode = CallbackNode().also { it.owner = owner }

    override fun update(node: CallbackNode) {
        node.owner = owner
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CallbackNodeElement) return false
        // Lambdas are compared by reference, so two lambdas with the same behaviour still count as
        // different.
        return owner === other.owner
    }

    override fun hashCode(): Int = owner.hashCode()
}
