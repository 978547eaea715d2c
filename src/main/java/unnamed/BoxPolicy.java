/*
 * Static forwarders for box layout and two modifiers. measurePolicy, forAlignment,
 * boxMeasurePolicy and create all make the same LayoutOps.boxPolicy call, so any of them gives the
 * same result for the same arguments. box draws an empty Box and drops changed, and the two
 * modifier helpers hand their arguments to ModifierOps.
 */
package unnamed;

/** Box measure policy, the content-less Box, background and focusRequester modifiers; each member delegates to the shared adapter bodies. */
public final class BoxPolicy {
    private BoxPolicy() { }

    public static ComposeValue measurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
    public static ComposeValue forAlignment(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
    public static ComposeValue boxMeasurePolicy(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
    public static ComposeValue create(Object alignment, boolean propagateMinConstraints) { return LayoutOps.boxPolicy(alignment, propagateMinConstraints); }
    public static void box(Object modifier, Object composer, int changed) { LayoutOps.box(modifier, composer); }
    public static Modifier2 background(Object m, long color, Object shape) { return ModifierOps.background(m, color, shape); }
    /**
     * withHolder is the focusRequester modifier under another name.
     */
    public static Modifier2 withHolder(Object m, Object requester) { return ModifierOps.focusRequester(m, requester); }
}
