/*
 * Returns the factory argument unchanged; the composer is never consulted, so nothing is
 * remembered.
 */
package unnamed;

/** viewModel()'s factory argument (the owner's default factory; nothing to remember). */
public final class ScopeSupport {
    private ScopeSupport() { }

    public static ContextLocals3 rememberParameters(ContextLocals3 factory, Object composer) { return factory; }
}
