/*
 * Wraps one packed long exactly as given; zero holds the packed unspecified value, computed once
 * when the class loads.
 */
package unnamed;

/** Compose's TextUnit under this name: a packed value and unit type (the default kind restores it). */
public final class Offset {
    /** TextUnit.Unspecified: unit type 0 with a NaN value. */
    public static final long zero = androidx.compose.ui.unit.TextUnitKt.pack(0L, Float.NaN);

    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }
}
