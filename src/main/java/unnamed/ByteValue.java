/*
 * Adapts Compose snapshot state to the many state interfaces the UI code uses: every read, write
 * and destructuring call is handed to one backing MutableState. The two-argument constructor
 * creates that state with mutableStateOf, while the State constructor adopts an existing one. A
 * read-only State is wrapped in ReadOnly, so writes to it throw instead of being lost. The
 * focus-related members of StateHolder always throw. The class also gathers Alignment values and
 * ComposeUiNode setters as static ComposeValue constants, created once when the class loads.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function1;

/**
 * A snapshot State as the UI holds it ({@code new ByteValue(value, policy)} is mutableStateOf(value, policy),
 * {@code new ByteValue(state)} wraps a State the runtime made);
 * also the base of {@link EmptyMarker}, the empty-slot marker the UI compares remembered values
 * with.
 */
public class ByteValue implements MutableState<Object>, ValueHolder3, StateValue, MutableValue, ObservedState, CollectedState,
        MutableStateValue, StateHolder, pw4 {
    /**
     * The only backing state; every delegating member reads or writes it, and being final it is
     * never reassigned after construction.
     */
    private final MutableState<Object> state;

    @SuppressWarnings("unchecked")
    public ByteValue(Object value, Object policy) {
        // A policy object that is not a SnapshotMutationPolicy throws ClassCastException here; the
        // policy decides whether a write counts as a change.
        this.state = SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy);
    }

    /** A real State (collectAsState, derivedStateOf ...) as the UI holds it; read-only ones refuse setValue. */
    @SuppressWarnings("unchecked")
    public ByteValue(androidx.compose.runtime.State<?> state) { this.state = state instanceof MutableState ? (MutableState<Object>) state : new ReadOnly(state); }

    /**
     * Package-private; it leaves state null and is the constructor the EmptyMarker subclass relies
     * on.
     */
    ByteValue() { this.state = null; }

    /** The runtime state behind this one. */
    public MutableState<Object> real() { return state; }

    /**
     * Reads go through the snapshot system, so a read during composition subscribes the caller to
     * later writes.
     */
    @Override public Object getValue() { return state.getValue(); }
    // StateHolder is also the name of a focus node's read-only view; a snapshot state has none of it.
    @Override public Style getStyle() { throw new UnsupportedOperationException("a snapshot State has no style"); }
    @Override public boolean isActive() { throw new UnsupportedOperationException("a snapshot State has no active flag"); }
    @Override public boolean isAttached() { throw new UnsupportedOperationException("a snapshot State has no attached flag"); }
    @Override public boolean isFocused() { throw new UnsupportedOperationException("a snapshot State has no focused flag"); }
    /**
     * Throws UnsupportedOperationException when the backing state is a ReadOnly adapter.
     */
    @Override public void setValue(Object value) { state.setValue(value); }
    /**
     * component1 and component2 allow destructuring as (value, setter); component2 hands out the
     * backing state's setter.
     */
    @Override public Object component1() { return state.component1(); }
    @Override public Function1<Object, kotlin.Unit> component2() { return state.component2(); }

    /**
     * Adapts a plain State to MutableState: reads pass through, and every write path throws
     * UnsupportedOperationException.
     */
    private static final class ReadOnly implements MutableState<Object> {
        private final androidx.compose.runtime.State<?> state;
        ReadOnly(androidx.compose.runtime.State<?> state) { this.state = state; }
        @Override public Object getValue() { return state.getValue(); }
        @Override public void setValue(Object value) { throw new UnsupportedOperationException("read-only State"); }
        /**
         * Reads the value directly, so taking the first component still works on a read-only
         * State; only taking the setter fails.
         */
        @Override public Object component1() { return state.getValue(); }
        @Override public Function1<Object, kotlin.Unit> component2() { throw new UnsupportedOperationException("read-only State"); }
    }

    // ComposeUiNode setters and Alignment values under the names the inlined layouts use
    public static final ComposeValue ALIGN_START = new ComposeValue(Alignment.Companion.getStart());
    public static final ComposeValue CENTER_ALIGNMENT = new ComposeValue(Alignment.Companion.getCenterVertically());
    public static final ComposeValue CENTER_HORIZONTALLY = new ComposeValue(Alignment.Companion.getCenterHorizontally());
    /**
     * COMPOSITE_HASH, SET_COMPOSITE_KEY_HASH, SET_HASH, hashKey and setCompositeHash each wrap the
     * same composite-key-hash setter, each in a separate ComposeValue. The modifier and
     * measure-policy setters are likewise repeated under several names.
     */
    public static final ComposeValue COMPOSITE_HASH = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeValue MEASURE_POLICY = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeValue MODIFIER = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    /**
     * RECOMPOSE_SCOPE holds the resolved-composition-locals setter, the same setter as SET_LOCALS,
     * SET_LOCAL_MAP, scopeKey and setLocalMap.
     */
    public static final ComposeValue RECOMPOSE_SCOPE = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeValue SET_COMPOSITE_KEY_HASH = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeValue SET_HASH = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeValue SET_LOCALS = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeValue SET_LOCAL_MAP = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeValue SET_MEASURE_POLICY = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeValue SET_MODIFIER = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    public static final ComposeValue START = new ComposeValue(Alignment.Companion.getStart());
    /** A spacedBy Column's horizontal alignment (Alignment.Start) under the connection and archive dialogs' name. */
    public static final ComposeValue VERTICAL_ARRANGEMENT = new ComposeValue(Alignment.Companion.getStart());
    public static final ComposeValue TOP_END = new ComposeValue(Alignment.Companion.getTopEnd());
    public static final ComposeValue TOP_START = new ComposeValue(Alignment.Companion.getTopStart());
    public static final ComposeValue center = new ComposeValue(Alignment.Companion.getCenter());
    public static final ComposeValue centerHorizontally = new ComposeValue(Alignment.Companion.getCenterHorizontally());
    public static final ComposeValue centerStart = new ComposeValue(Alignment.Companion.getCenterStart());
    public static final ComposeValue centerVertically = new ComposeValue(Alignment.Companion.getCenterVertically());
    public static final ComposeValue contentAlign = new ComposeValue(Alignment.Companion.getCenterVertically());
    public static final ComposeValue hashKey = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeValue modifierKey = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    public static final ComposeValue rowAlign = new ComposeValue(Alignment.Companion.getCenterVertically());
    public static final ComposeValue scopeKey = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeValue setCompositeHash = new ComposeValue(ComposeUiNode.Companion.getSetCompositeKeyHash());
    public static final ComposeValue setLocalMap = new ComposeValue(ComposeUiNode.Companion.getSetResolvedCompositionLocals());
    public static final ComposeValue setMeasurePolicy = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeValue setModifier = new ComposeValue(ComposeUiNode.Companion.getSetModifier());
    public static final ComposeValue startAlignment = new ComposeValue(Alignment.Companion.getStart());
    /**
     * stateKey holds the measure-policy setter, like MEASURE_POLICY and setMeasurePolicy.
     */
    public static final ComposeValue stateKey = new ComposeValue(ComposeUiNode.Companion.getSetMeasurePolicy());
    public static final ComposeValue topAlignment = new ComposeValue(Alignment.Companion.getTop());
    public static final ComposeValue topCenter = new ComposeValue(Alignment.Companion.getTopCenter());
    public static final ComposeValue topStart = new ComposeValue(Alignment.Companion.getTopStart());
    /** SettingsComposables' column alignment (start) and the text dialog's box: top while the field has focus (the keyboard is up), else centred. */
    public static final ComposeValue defaultKey = new ComposeValue(Alignment.Companion.getStart());
    public static final ComposeValue selectedAlign = new ComposeValue(Alignment.Companion.getTopCenter());
    public static final ComposeValue unselectedAlign = new ComposeValue(Alignment.Companion.getCenter());
}
