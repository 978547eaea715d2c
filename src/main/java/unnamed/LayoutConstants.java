/*
 * Holds Compose's standard alignments and ComposeUiNode's setter functions as ComposeValue
 * constants, so inlined layout code can pass them wherever it expects a ComposeValue. Interface
 * fields are implicitly static and final, so each value is created once when the interface
 * initialises and is shared by every user. SetCompositionLocalMap wraps
 * getSetResolvedCompositionLocals.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** One of the names the UI types the empty-slot marker with (see {@link EmptyMarker}). */
public interface LayoutConstants {

    // ComposeUiNode setters and Alignment values under the names the inlined layouts use
    ComposeValue Center = new ComposeValue(Alignment.Companion.getCenter());
    ComposeValue CenterHorizontally = new ComposeValue(Alignment.Companion.getCenterHorizontally());
    ComposeValue CenterStart = new ComposeValue(Alignment.Companion.getCenterStart());
    ComposeValue CenterVertically = new ComposeValue(Alignment.Companion.getCenterVertically());
    ComposeValue SetCompositeKeyHash = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue SetCompositionLocalMap = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /**
     * The four Set constants are the steps a layout applies to each node it emits: measure policy,
     * composition locals, modifier and composite key hash.
     */
    ComposeValue SetMeasurePolicy = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue SetModifier = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    ComposeValue Start = new ComposeValue(Alignment.Companion.getStart());
    ComposeValue Top = new ComposeValue(Alignment.Companion.getTop());
    ComposeValue TopStart = new ComposeValue(Alignment.Companion.getTopStart());
}
