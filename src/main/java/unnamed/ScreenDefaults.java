/*
 * Reads the television flag from the composer's ColorsLocal.isTv local and picks padding from it:
 * 48 by 24 dp on television, 16 dp on both axes otherwise. A missing or non-true value counts as
 * not television.
 */
package unnamed;

/** The paddings of a screen's content and the television check. */
public final class ScreenDefaults {
    private ScreenDefaults() {}

    /** Whether the UI runs on a television (AppLocals.IS_TV). */
    public static boolean isTelevision(Object composer) { return Boolean.TRUE.equals(((Composer) composer).consume(ColorsLocal.isTv)); }

    /** A screen's horizontal padding in dp: wider on television for the overscan margin. */
    public static float horizontalPadding(Object composer) { return isTelevision(composer) ? 48f : 16f; }

    /** A screen's vertical padding in dp. */
    public static float verticalPadding(Object composer) { return isTelevision(composer) ? 24f : 16f; }
}
