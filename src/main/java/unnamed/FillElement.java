/*
 * Lets a fill modifier chain with another modifier by wrapping itself in Modifier2 first.
 */
package unnamed;

/** Foundation's fill modifier element under this name (see {@link FillModifierElement}). */
public interface FillElement extends androidx.compose.ui.Modifier {
    @Override
    default Modifier2 then(androidx.compose.ui.Modifier other) { return Modifier2.of(this).then(other); }
}
