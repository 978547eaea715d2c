/*
 * A stateless singleton, and INSTANCE is the only object because the constructor is private.
 */
package unnamed;

/** The shared default spec StaticDefaults hands to its handler. */
public final class DefaultSpec {
    public static final DefaultSpec INSTANCE = new DefaultSpec();

    private DefaultSpec() { }
}
