/*
 * A stateless singleton SizeDimension. The private constructor keeps INSTANCE the only value, so
 * identity checks against it hold.
 */
package unnamed;

/** The undefined side of a Size (Coil's Dimension.Undefined). */
public final class UndefinedSizeDimension implements SizeDimension {
    public static final UndefinedSizeDimension INSTANCE = new UndefinedSizeDimension();

    private UndefinedSizeDimension() {}

    @Override
    public String toString() {
        return "Undefined";
    }
}
