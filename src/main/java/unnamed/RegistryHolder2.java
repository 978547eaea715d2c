/*
 * Exposes one shared ValueHolder, built once at class initialization from a ValueFactory with tag
 * 14.
 */
package unnamed;

public abstract class RegistryHolder2 {
    public static final ValueHolder HOLDER;

    static {
        ValueFactory factory = new ValueFactory((byte) 14);
        HOLDER = new ValueHolder(factory, (byte) 0);
    }

    public static final ValueHolder getHolder() {
        return HOLDER;
    }
}
