/*
 * A ThreadLocal tagged with kind; each thread gets its own value, which starts as null.
 */
package unnamed;

/** A per-thread value of the cipher helpers (Tink keeps its ciphers per thread). */
public final class ParamsProvider extends ThreadLocal<Object> {
    public final byte kind;

    public ParamsProvider(byte kind) {
        this.kind = kind;
    }
}
