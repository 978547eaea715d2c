/*
 * Builds and updates a node that holds a service adapter, a legacy text field state and a
 * selection manager. f creates a fresh dv3 from the three values, and g re-points an existing node
 * at this instance's values. Equality and hashing cover all three fields, so two instances with
 * equal values compare equal.
 */
package unnamed

internal class LegacyAdaptingPlatformTextInputModifier(
    val serviceAdapter: xe,
    val legacyTextFieldState: yv3,
    val textFieldSelectionManager: kw7,
) : sp4<dv3>() {

    override fun f(): dv3 {
        return dv3(
            serviceAdapter,
            legacyTextFieldState,
            textFieldSelectionManager
        )
    }

    /**
     * While node.B holds, the calls on the old adapter must come before C is overwritten, because
     * afterwards the old adapter can no longer be reached from the node.
     */
    override fun g(node: dv3) {
        if (node.B) {
            node.C.e()
            node.C.k(node)
        }

        node.C = serviceAdapter
        if (node.B) {
            // The incoming adapter is expected to have no node registered yet. If a is already
            // set, m43.c is called with a message before the assignment below.
            if (serviceAdapter.a != null) {
                m43.c("Expected textInputModifierNode to be null")
            }
            serviceAdapter.a = node
        }
        node.D = legacyTextFieldState
        node.E = textFieldSelectionManager
    }

    /**
     * Folds the three field hashes with multiplier 31 in declaration order, over the same fields
     * equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        var result = serviceAdapter.hashCode()
        result = 31 * result + legacyTextFieldState.hashCode()
        result = 31 * result + textFieldSelectionManager.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegacyAdaptingPlatformTextInputModifier) return false

        if (serviceAdapter != other.serviceAdapter) return false
        if (legacyTextFieldState != other.legacyTextFieldState) return false
        if (textFieldSelectionManager != other.textFieldSelectionManager) return false

        return true
    }

    override fun toString(): String {
        return "LegacyAdaptingPlatformTextInputModifier(serviceAdapter=$serviceAdapter, legacyTextFieldState=$legacyTextFieldState, textFieldSelectionManager=$textFieldSelectionManager)"
    }


}
