/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object of this type.
 */
package unnamed;

/** The shared default value Defaults3 exposes (no members are called). */
public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();

    private DefaultHolder() {
    }
}
