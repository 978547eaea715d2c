/*
 * Holds Compose ui node setters and alignment values as interface constants, each wrapped in
 * ComposeValue so callers can pass them to the Updater adapters.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** One of the names the UI types the empty-slot marker with (see {@link EmptyMarker}). */
public interface UiConstants {

    // ComposeUiNode setters and Alignment values under the names the inlined layouts use
    ComposeValue centerVertically = new ComposeValue(Alignment.Companion.getCenterVertically());
    ComposeValue setCompositeKeyHash = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue setLocalMap = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue setMeasurePolicy = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue setModifier = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    ComposeValue start = new ComposeValue(Alignment.Companion.getStart());
    ComposeValue alignTopStart = new ComposeValue(Alignment.Companion.getTopStart());
    /**
     * Must stay below setLocalMap: interface fields initialize in textual order, so an alias
     * placed earlier would copy null. Both names are one object and compare equal by reference.
     */
    ComposeValue setLocals = setLocalMap;
    /**
     * Same ordering rule as setLocals, for the key-hash setter.
     */
    ComposeValue setKeyHash = setCompositeKeyHash;
}
