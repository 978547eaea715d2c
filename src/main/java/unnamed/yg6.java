/*
 * Holds ComposeValue wrappers of Compose node setters and alignment values as interface constants,
 * created once when the interface is initialised, so layout code shares them instead of looking
 * them up on every call.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** One of the names the UI types the empty-slot marker with (see {@link EmptyMarker}). */
public interface yg6 {

    // ComposeUiNode setters and Alignment values under the names the inlined layouts use
    ComposeValue D = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    /**
     * D to G wrap the setters a layout applies to each new node: modifier, composition locals,
     * measure policy and composite key hash.
     */
    ComposeValue E = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue F = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue G = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue z = new ComposeValue(Alignment.Companion.getCenterVertically());
    // Alignment.Companion's values under their R8 names (declaration order, unused ones removed)
    ComposeValue p = new ComposeValue(Alignment.Companion.getTopStart());
    ComposeValue t = new ComposeValue(Alignment.Companion.getCenter());
    /**
     * y and z are vertical alignments, for rows; p and t are two-dimensional, for boxes, and A is
     * horizontal, for columns.
     */
    ComposeValue y = new ComposeValue(Alignment.Companion.getTop());
    ComposeValue A = new ComposeValue(Alignment.Companion.getStart());
}
