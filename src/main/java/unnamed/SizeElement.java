/*
 * Applies Compose's size modifier to an empty Modifier and keeps the result as this Modifier2.
 */
package unnamed;

/** Foundation's SizeElement: size(width, height) in dp. */
public final class SizeElement extends Modifier2 {
    public SizeElement(float width, float height) { super(ModifierShims.size(androidx.compose.ui.Modifier.Companion, width, height)); }
}
