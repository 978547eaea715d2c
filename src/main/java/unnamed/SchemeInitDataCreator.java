/*
 * All behaviour comes from ParcelCreators; only the kind byte is passed up.
 */
package unnamed;

/** The creator of {@link SchemeInitData} parcels. */
public final class SchemeInitDataCreator extends ParcelCreators {
    public SchemeInitDataCreator(byte kind) {
        super(kind);
    }
}
