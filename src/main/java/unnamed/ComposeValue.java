/*
 * Carries one real Compose object behind many interface types, so a single instance can be handed
 * to any of them. real is final and set once. The static real unwraps a carrier or a Modifier2 and
 * returns anything else as it is, so it can be applied to values that may or may not be wrapped.
 * equals, hashCode and toString all follow the carried value, so two carriers of one object behave
 * the same as remember or effect keys.
 */
package unnamed;

/**
 * Carrier of a real Compose value (a CompositionLocalMap, RecomposeScope, node setter or factory,
 * measure policy, alignment ...) under the invented names the UI types it with. Adapters unwrap it
 * with {@link #real(Object)} before handing it to real code.
 */
public class ComposeValue implements LayoutScope, Shape, RoundedShape, CornerShape, CompositionValue, ua0, fv0, ui5, pz0, x70, uo6, eg4, wm6, Painter, IconPainter, sd5, ListState, ChannelListState, LazyListState, ScrollState, LocalKey, CompositionLocal, CompositionKey, TextStyle, TextLook, TextStyleSpec, TextAppearance, vx7, Holder, FocusHandle, FocusTarget, ContentPadding, PaddingSpec, SizeKey, RecomposeScope, CompositionLocalMap, LocalValues, LocalMap, LocalValueMap, LocalValuesMap, LocalsMap, CompositionLocals, NodeSetter, Update, UpdaterKey, SetterKey, ComposerSetter, Setter, vs, NodeConstructor, NodeFactory, RowPolicy, ColumnPolicy, MeasurePolicy, ColumnMeasurePolicy, BoxMeasurePolicy, RowMeasurePolicy, BoxLayoutPolicy, CenterPolicy, MeasureBlock, MeasurePolicies, BoxMeasure, VerticalAlignment, HorizontalAlignment, Alignment, BoxAlignment, SessionSource, ComposeScope,
        KNodeInfo, ColumnArrangement, TextContextMenuProvider, ContentScope, Tint, ShapeValue, ContentAlignment, ListSession, ar3 {
    public final Object real;

    public ComposeValue(Object real) { this.real = real; }

    /** The real value behind a carrier or a Modifier2; anything else as it is. */
    public static Object real(Object value) {
        // Unwraps one level only: a carrier of a carrier yields the inner carrier, and null passes
        // through as null.
        if (value instanceof ComposeValue) return ((ComposeValue) value).real;
        if (value instanceof Modifier2) return ((Modifier2) value).real;
        return value;
    }

    /** ProvidableCompositionLocal.provides(value), for a carried local. */
    @SuppressWarnings("unchecked")
    public ComposeValue provides(Object value) {
        // real must be a ProvidableCompositionLocal, or the cast throws; the resulting
        // ProvidedValue is wrapped again, so ComposeOps.provide can unwrap it.
        return new ComposeValue(((androidx.compose.runtime.ProvidableCompositionLocal<Object>) real).provides(value));
    }

    /**
     * Two carriers are equal when their carried values are equal, for example two wrappers of
     * Alignment TopStart; a carrier never equals a bare value, even the one it carries.
     */
    @Override public boolean equals(Object o) { return o instanceof ComposeValue && java.util.Objects.equals(real, ((ComposeValue) o).real); }
    @Override public int hashCode() { return java.util.Objects.hashCode(real); }
    @Override public String toString() { return String.valueOf(real); }
}
