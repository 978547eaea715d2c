/*
 * Unlike EmptyModifier, each construction makes a new wrapper of Modifier.Companion.
 */
package unnamed;

/** An element that adds nothing to the modifier chain (the empty Modifier). */
public final class EmptyTag extends Modifier2 {
    public EmptyTag() { super(androidx.compose.ui.Modifier.Companion); }
}
