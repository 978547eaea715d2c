/*
 * A static bridge to UpdateBanner that converts the modifier and composer to their real types. A
 * null focus is passed as null, and any other focus is unwrapped and cast to FocusRequester;
 * changed flags are passed as 0.
 */
package unnamed;

/**
 * The design system's banner (title, message, primary and secondary action, focus of the primary);
 * the two nulls and the masks are the R8-shrunk defaults, left to the banner's own.
 */
public final class BannerComponents {
    private BannerComponents() { }

    public static void banner(String title, String message, Object modifier, BannerAction primary, BannerAction secondary, Object focus,
            Object a, Object b, Object composer, int changed, int mask) {
        UpdateScreensKt.UpdateBanner(title, message, Modifier2.real(modifier), primary, secondary,
                focus == null ? null : (androidx.compose.ui.focus.FocusRequester) ComposeValue.real(focus), Composer.unwrap(composer), 0);
    }
}
