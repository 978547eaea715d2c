/*
 * Defines constants: one empty-slot marker and many ComposeValue carriers around Compose Alignment
 * values and ComposeUiNode setter functions, several under more than one name. Interface fields
 * are implicitly public static final and are created once, when the interface is first
 * initialized. Each name therefore holds its own carrier, yet carriers of the same library value
 * compare equal through ComposeValue.equals. ComposeOps.set and setKeyHash unwrap setter carriers
 * with ComposeValue.real before use.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

/** One of the names the UI types the empty-slot marker with (see {@link EmptyMarker}). */
public interface ComposeSlotKey {
    /**
     * EMPTY is the same object as EmptyMarker.INSTANCE, so identity comparison against either one
     * gives the same answer.
     */
    EmptyMarker EMPTY = EmptyMarker.INSTANCE;
    /** The wrap-content alignments SizeModifiers keys its elements with. */
    /** Box's default content alignment. */
    ComposeValue defaultAlignment = new ComposeValue(androidx.compose.ui.Alignment.Companion.getTopStart());
    /**
     * WIDTH carries CenterHorizontally, an Alignment.Horizontal, and HEIGHT carries
     * CenterVertically, an Alignment.Vertical; each fits only where its own axis is expected.
     */
    ComposeValue WIDTH = new ComposeValue(androidx.compose.ui.Alignment.Companion.getCenterHorizontally());
    ComposeValue HEIGHT = new ComposeValue(androidx.compose.ui.Alignment.Companion.getCenterVertically());

    // ComposeUiNode setters and Alignment values under the names the inlined layouts use
    /** Box content alignments (BoxPolicy.measurePolicy): bottom and top, centred across. */
    ComposeValue ALIGN_BOTTOM = new ComposeValue(Alignment.Companion.getBottomCenter());
    ComposeValue ALIGN_TOP = new ComposeValue(Alignment.Companion.getTopCenter());
    ComposeValue CENTER = new ComposeValue(Alignment.Companion.getCenter());
    ComposeValue CENTER_VERTICALLY = new ComposeValue(Alignment.Companion.getCenterVertically());
    /**
     * COLUMN_ALIGNMENT holds a horizontal alignment (Start) and ROW_ALIGNMENT a vertical one
     * (Top), the cross axis of a column and of a row respectively.
     */
    ComposeValue COLUMN_ALIGNMENT = new ComposeValue(Alignment.Companion.getStart());
    ComposeValue ROW_ALIGNMENT = new ComposeValue(Alignment.Companion.getTop());
    /**
     * Whatever its name says, SET_DENSITY carries the resolved-composition-locals setter, the same
     * function as SET_LOCALS, SET_LOCAL_MAP, SetScope, localsSetter and setLocalMap.
     */
    ComposeValue SET_DENSITY = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /**
     * The composite-key-hash setter appears under SET_HASH, SET_KEY_HASH, SetKey and setKeyHash;
     * it takes the int hash that ComposeOps.setKeyHash supplies.
     */
    ComposeValue SET_HASH = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue SET_KEY_HASH = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue SET_LOCALS = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue SET_LOCAL_MAP = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    /**
     * SET_MEASURE_POLICY, SetPolicy, measurePolicySetter and setMeasurePolicy all carry the
     * measure-policy setter; SET_MODIFIER, SetModifier, modifierSetter and setModifier all carry
     * the modifier setter.
     */
    ComposeValue SET_MEASURE_POLICY = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue SET_MODIFIER = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    ComposeValue START = new ComposeValue(Alignment.Companion.getStart());
    ComposeValue SetKey = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue SetModifier = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    ComposeValue SetPolicy = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue SetScope = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue Start = new ComposeValue(Alignment.Companion.getStart());
    /**
     * TOP, Top, rowAlignment and ROW_ALIGNMENT all carry the vertical Top, whereas TopStart is the
     * two-axis corner alignment that defaultAlignment also carries.
     */
    ComposeValue TOP = new ComposeValue(Alignment.Companion.getTop());
    ComposeValue Top = new ComposeValue(Alignment.Companion.getTop());
    ComposeValue TopStart = new ComposeValue(Alignment.Companion.getTopStart());
    ComposeValue columnAlignment = new ComposeValue(Alignment.Companion.getStart());
    ComposeValue localsSetter = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue measurePolicySetter = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue modifierSetter = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    ComposeValue rowAlignment = new ComposeValue(Alignment.Companion.getTop());
    ComposeValue setKeyHash = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    ComposeValue setLocalMap = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    ComposeValue setMeasurePolicy = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    ComposeValue setModifier = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
}
