/*
 * Starts from the empty Modifier companion, applies a horizontal offset in dp, and wraps the
 * result in a Modifier2.
 */
package unnamed;

/** Modifier.offset(x = dp) on the empty modifier. */
public final class OffsetModifiers {
    private OffsetModifiers() { }

    public static Modifier2 offsetX(float x) { return new Modifier2(ModifierShims.offsetX(androidx.compose.ui.Modifier.Companion, x)); }
}
