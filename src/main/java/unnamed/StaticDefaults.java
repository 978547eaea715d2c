/*
 * Holds one shared KindedHandler, built once from DefaultSpec.INSTANCE with kind 0.
 */
package unnamed;

public abstract class StaticDefaults {
    public static final KindedHandler DEFAULT;

    static {
        DefaultSpec spec = DefaultSpec.INSTANCE;
        DEFAULT = new KindedHandler(spec, (byte) 0);
    }
}
