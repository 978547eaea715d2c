/*
 * ComposeValue constants for alignments and node setters, plus gradient, which builds a vertical
 * gradient brush from a colour list. These constants are fresh carriers, equal by value to the
 * same library values held in ComposeSlotKey and ComposeStatics.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** One of the names the UI types the empty-slot marker with (see {@link EmptyMarker}). */
public interface ComposeUiSupport {

    // ComposeUiNode setters and Alignment values under the names the inlined layouts use
    ComposeValue CENTER_END = new ComposeValue(Alignment.Companion.getCenterEnd());
    ComposeValue CENTER_START = new ComposeValue(Alignment.Companion.getCenterStart());
    ComposeValue CENTER_VERTICALLY = new ComposeValue(Alignment.Companion.getCenterVertically());
    ComposeValue SET_KEY_HASH = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue SET_LOCALS = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue SET_MEASURE_POLICY = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue SET_MODIFIER = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    ComposeValue START = new ComposeValue(Alignment.Companion.getStart());
    ComposeValue TOP = new ComposeValue(Alignment.Companion.getTop());
    ComposeValue TOP_CENTER = new ComposeValue(Alignment.Companion.getTopCenter());
    ComposeValue TOP_START = new ComposeValue(Alignment.Companion.getTopStart());

    /** Brush.verticalGradient over the given colours (unnamed.Color). */
    static ComposeValue gradient(java.util.List colors) {
        // Each element must be a Color, or the cast throws ClassCastException, and a null element
        // throws NullPointerException. The packedValue longs are copied in list order, so the
        // brush gets its colours in the order the caller listed them.
        java.util.ArrayList<Long> packed = new java.util.ArrayList<>();
        for (Object c : colors) packed.add(((Color) c).packedValue);
        return new ComposeValue(BrushShims.verticalGradient(packed));
    }
}
