/*
 * A Modifier subtype whose chaining returns the project's Modifier2 wrapper.
 */
package unnamed;

/** A Compose Modifier under this name (see {@link Modifier2}, which carries it). */
public interface LayoutModifier extends androidx.compose.ui.Modifier {
    /**
     * Wraps this modifier in a Modifier2 before chaining, so then on any LayoutModifier returns a
     * Modifier2.
     */
    @Override
    default Modifier2 then(androidx.compose.ui.Modifier other) { return Modifier2.of(this).then(other); }
}
