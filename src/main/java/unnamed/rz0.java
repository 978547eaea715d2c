/*
 * Wraps a composition local: a binds a value to it through provides, and n is the single instance,
 * for layout direction.
 */
package unnamed;

/** Compose ui's composition locals under this R8 name: n LocalLayoutDirection, whose a is provides. */
public final class rz0 {
    public static final rz0 n = new rz0(UiLocals.LAYOUT_DIRECTION);

    private final ComposeValue local;

    private rz0(ComposeValue local) { this.local = local; }

    public ComposeValue a(Object value) { return local.provides(value); }
}
