/*
 * Thin entry points that attach a focus-change callback or a focus requester to a modifier,
 * forwarding both arguments unchanged to ModifierOps.
 */
package unnamed;

/** Modifier.onFocusChanged and focusRequester; each member delegates to the shared adapter bodies. */
public final class FocusModifiers {
    private FocusModifiers() { }

    public static Modifier2 onFocusChanged(Object m, Object onChanged) { return ModifierOps.onFocusChanged(m, onChanged); }
    public static Modifier2 focusHandle(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
}
