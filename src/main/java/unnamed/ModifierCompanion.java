/*
 * Provides one shared wrapper around the empty modifier; INSTANCE, Default and instance are the
 * same object, and each starts a fresh chain.
 */
package unnamed;

/** Modifier.Companion, the empty modifier. */
public final class ModifierCompanion extends Modifier2 {
    public static final ModifierCompanion INSTANCE = new ModifierCompanion();
    public static final ModifierCompanion Default = INSTANCE;
    public static final ModifierCompanion instance = INSTANCE;

    private ModifierCompanion() { super(androidx.compose.ui.Modifier.Companion); }
}
