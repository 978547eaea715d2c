/*
 * Applies alpha to any modifier after unwrapping it, then wraps the result again.
 */
package unnamed;

/** Modifier.alpha. */
public final class GraphicsModifiers {
    private GraphicsModifiers() { }

    public static Modifier2 alpha(Object modifier, float alpha) { return new Modifier2(androidx.compose.ui.draw.AlphaKt.alpha(Modifier2.real(modifier), alpha)); }
}
