/*
 * Exposes Compose's left-to-right layout direction as a static constant for Java callers.
 */
package unnamed;

/** Compose's LayoutDirection under this R8 name. */
public final class jo3 {
    private jo3() { }

    public static final androidx.compose.ui.unit.LayoutDirection Ltr = androidx.compose.ui.unit.LayoutDirection.Ltr;
}
