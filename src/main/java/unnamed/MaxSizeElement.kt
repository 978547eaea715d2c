/*
 * Creates and updates a SizeModifierNode2 with mode Max and enforceConstraints true. All instances
 * configure nodes identically, so equality depends on type alone and hashCode combines only those
 * two constants.
 */
package unnamed

private class MaxSizeElement : SizeModifierElement() {
    override fun createModifier(): ModifierNode2 = SizeModifierNode2().apply {
        mode = SizeMode.Max
        enforceConstraints = true
    }

    override fun update(node: ModifierNode2) {
        (node as SizeModifierNode2).apply {
            mode = SizeMode.Max
            enforceConstraints = true
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is MaxSizeElement
    }

    override fun hashCode(): Int {
        var result = SizeMode.Max.hashCode()
        result = 31 * result + true.hashCode()
        return result
    }
}
