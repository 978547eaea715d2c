/*
 * A stateless singleton whose only identity is the shared INSTANCE.
 */
package unnamed;

/** The placeholder row MultiFunction kind 17 yields. */
public final class EmptyRow {
    public static final EmptyRow INSTANCE = new EmptyRow();

    private EmptyRow() {
    }
}
