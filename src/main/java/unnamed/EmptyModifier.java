/*
 * One shared Modifier2 wrapping Compose's empty Modifier.Companion, so modifier chains can start
 * from it.
 */
package unnamed;

/** Modifier.Companion, the empty modifier, under this name. */
public final class EmptyModifier extends Modifier2 {
    public static final EmptyModifier INSTANCE = new EmptyModifier();

    private EmptyModifier() { super(androidx.compose.ui.Modifier.Companion); }
}
