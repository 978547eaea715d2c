/*
 * Holds a spec and a kind byte, both set once by the constructor.
 */
package unnamed;

/** A handler of one spec, its behaviour picked by kind. */
public final class KindedHandler {
    public final Object spec;
    public final byte kind;

    public KindedHandler(Object spec, byte kind) {
        this.spec = spec;
        this.kind = kind;
    }
}
