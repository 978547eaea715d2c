/*
 * Forwards focus requester and color background calls to ModifierOps and builds brush backgrounds
 * itself, always returning a new wrapper.
 */
package unnamed;

/** Modifier.focusRequester and background; each member delegates to the shared adapter bodies. */
public final class ModifierExt {
    private ModifierExt() { }

    /**
     * The requester must be the FocusRequester adapter, because ModifierOps casts it and passes on
     * its real requester.
     */
    public static Modifier2 focusRequester(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    /** Modifier.background(brush, shape); bit 2 of defaults: the shape (rectangle). */
    public static Modifier2 backgroundBrush(Object m, Object brush, Object shape, int defaults) {
        // Brush and shape are unwrapped through ComposeValue.real before the casts, so either form
        // can be passed.
        return new Modifier2(BrushShims.background(Modifier2.real(m), (androidx.compose.ui.graphics.Brush) ComposeValue.real(brush), (androidx.compose.ui.graphics.Shape) ComposeValue.real(shape)));
    }
}
