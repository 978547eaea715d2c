/*
 * Static holders for the locals the settings screen reads. The accent and header-spacer locals are
 * static composition locals, so a newly provided value recomposes everything inside the provider
 * rather than only its readers.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

/** The theme's locals the settings screen reads: the palette, the accent colour and the header's top spacer flag. */
public final class BribevikLocals {
    private BribevikLocals() { }

    /**
     * The same object as ColorsLocal.colors.
     */
    public static final ComposeValue LOCAL_COLORS = ColorsLocal.colors;
    /** The accent as a Color (the palette's accent unless a screen provides another). */
    public static final ComposeValue LOCAL_ACCENT_COLOR = new ComposeValue(CompositionLocalKt.staticCompositionLocalOf(() -> new Color(BribevikThemeKt.BribevikPalette.accent)));
    /** Whether the settings header gets its 16 dp top spacer (off unless provided). */
    public static final ComposeValue LOCAL_HEADER_SPACER = new ComposeValue(CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE));
}
