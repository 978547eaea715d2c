/*
 * A Compose Modifier type whose INSTANCE wraps the empty Modifier.
 */
package unnamed;

/** A Compose Modifier under this name (see {@link Modifier2}, which carries it). */
public interface BaseModifier extends androidx.compose.ui.Modifier {
    /**
     * Chaining wraps this in Modifier2 first, so the result is always a Modifier2.
     */
    @Override
    default Modifier2 then(androidx.compose.ui.Modifier other) { return Modifier2.of(this).then(other); }

    /** Modifier (the empty companion) under the guide screen's name. */
    BaseModifier INSTANCE = new Modifier2(androidx.compose.ui.Modifier.Companion);
}
