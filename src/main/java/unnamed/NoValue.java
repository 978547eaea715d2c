/*
 * Exposes Unit.INSTANCE as a constant; the class cannot be instantiated.
 */
package unnamed;

/** kotlin.Unit under the decompiled name. */
public final class NoValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private NoValue() {
    }
}
