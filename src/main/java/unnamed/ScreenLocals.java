/*
 * Exposes one static composition local wrapped in ComposeValue; without a provider, readers get
 * DpSize(0L).
 */
package unnamed;

/** The screen's reserved corner (a DpSize the shell keeps free, e.g. for its overlay); none unless provided. */
public final class ScreenLocals {
    private ScreenLocals() { }

    public static final ComposeValue RESERVED_SIZE = new ComposeValue(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> new DpSize(0L)));
}
