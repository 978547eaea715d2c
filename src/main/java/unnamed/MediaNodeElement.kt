/*
 * Wraps eight configuration values and hands them to a MediaNode: create builds a new node by
 * copying each value into it, and update passes the same values to an existing node through
 * updateNode. equals and hashCode compare all eight values, so two elements built from the same
 * values count as equal and hash alike.
 */
package unnamed

private class MediaNodeElement(
    private val alignment: ModifierNode2Alignment?,
    private val bounds: Companion?,
    private val color: ValueHolder2?,
    private val scroll: ModifierNode2Scroll?,
    private val sort: Orientation,
    private val filter: ScrollBehavior,
    private val expanded: Boolean,
    private val enabled: Boolean
) : ModifierNodeElement<MediaNode>() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes instances of any subclass unequal even when every field
        // matches.
        if (other == null || other::class != MediaNodeElement::class) return false
        other as MediaNodeElement
        return filter == other.filter
            && sort == other.sort
            && expanded == other.expanded
            && color == other.color
            && scroll == other.scroll
            && bounds == other.bounds
            && enabled == other.enabled
            && alignment == other.alignment
    }

    override fun create() = MediaNode().also { n ->
        n.filter = filter
        n.sort = sort
        n.expanded = expanded
        n.color = color
        n.scroll = scroll
        n.bounds = bounds
        n.enabled = enabled
        n.alignment = alignment
    }

    override fun update(node: MediaNode) {
        // The arguments are positional, and enabled comes before expanded here, so this order must
        // match updateNode's parameters.
        node.updateNode(alignment, bounds, color, scroll, sort, filter, enabled, expanded)
    }

    override fun hashCode(): Int {
        // Each field that equals compares is folded in with the usual multiply-by-31 step, so
        // equal elements always get equal codes.
        var code = filter.hashCode()
        code = 31 * code + sort.hashCode()
        code = 31 * code + expanded.hashCode()
        code = 31 * code + false.hashCode()        // constant false term
        code = 31 * code + (color?.hashCode() ?: 0)
        code = 31 * code + (scroll?.hashCode() ?: 0)
        code = 31 * code + (bounds?.hashCode() ?: 0)
        code = 31 * code + enabled.hashCode()
        code = 31 * code + (alignment?.hashCode() ?: 0)
        return code
    }
}
