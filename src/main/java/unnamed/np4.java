/*
 * then wraps this modifier in Modifier2 before chaining, so combined modifiers always come back as
 * Modifier2, and e makes the same call.
 */
package unnamed;

/** A Compose Modifier under this name; e is then (see {@link Modifier2}). */
public interface np4 extends androidx.compose.ui.Modifier {
    @Override
    default Modifier2 then(androidx.compose.ui.Modifier other) { return Modifier2.of(this).then(other); }

    default Modifier2 e(androidx.compose.ui.Modifier other) { return then(other); }
}
