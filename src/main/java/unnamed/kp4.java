/*
 * Singleton b wraps Modifier.Companion, so modifier chains can start from an empty modifier, and
 * the private constructor allows no other instance.
 */
package unnamed;

/** Modifier.Companion, the empty modifier, under this name. */
public final class kp4 extends Modifier2 {
    public static final kp4 b = new kp4();

    private kp4() { super(androidx.compose.ui.Modifier.Companion); }
}
