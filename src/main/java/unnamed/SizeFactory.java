/*
 * A plain holder pairing the SizeKey being aligned with and a kind byte, both fixed at
 * construction.
 */
package unnamed;

/** The alignment callback of a wrap-content element: carries the alignment it aligns with. */
public final class SizeFactory {
    public final SizeKey key;
    public final byte kind;

    public SizeFactory(SizeKey key, byte kind) {
        this.key = key;
        this.kind = kind;
    }
}
