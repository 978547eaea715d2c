/*
 * Static ComposeValue wrappers that let UI code read the theme's composition locals under several
 * names. Most fields wrap the same palette local, each in its own wrapper. The others wrap the TV
 * flag and the focus-scale switch. All of them are created once, in text order, when the class
 * loads.
 */
package unnamed;

/** The design system's locals under this holder's names (see {@link AppLocals}); large dimensions are the TV ones. */
public final class ColorsLocal {
    /**
     * Every palette field wraps the same CompositionLocal, so they all read the same palette
     * within one composition. Only the wrapper objects differ, so they are not == to one another.
     */
    public static final ComposeValue current = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());
    public static final ComposeValue isTv = new ComposeValue(AppLocals.IS_TV);
    /**
     * Refers to the isTv wrapper itself, so it must stay below isTv. A static field read before
     * its initialiser runs is still null.
     */
    public static final ComposeValue largeDimens = isTv;
    /** The palette (LocalBribevikColors; read as ColorPalette). */
    public static final ComposeValue colors = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());
    public static final ComposeValue disableFocusScale = new ComposeValue(AppLocals.DISABLE_FOCUS_SCALE);

    /** The palette (ColorPalette) BribevikTheme provides. */
    public static final ComposeValue palette = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());

    /** The palette under SettingsComposables' name. */
    public static final ComposeValue key = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());

    private ColorsLocal() { }

    /** The palette (LocalBribevikColors) under the sports card's name. */
    public static final ComposeValue LOCAL_COLORS = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());
    /** The palette under the Live screen's name. */
    public static final ComposeValue localColors = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());
    /** The palette under the connection dialog's and about page's name. */
    public static final ComposeValue LocalColors = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());
    /**
     * Another separate wrapper over the same palette local.
     */
    public static final ComposeValue LOCAL = new ComposeValue(BribevikThemeKt.getLocalBribevikColors());
}
