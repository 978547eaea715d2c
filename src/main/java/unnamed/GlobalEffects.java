/*
 * Packs a font-size value and its unit type into one long; note that pack takes the unit type
 * first.
 */
package unnamed;

/** Compose's TextUnit packing (value, unit type) under this name. */
public final class GlobalEffects {
    private GlobalEffects() {
    }

    public static long packToLong(float value, long unitType) {
        return androidx.compose.ui.unit.TextUnitKt.pack(unitType, value);
    }
}
