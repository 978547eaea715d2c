/*
 * Static adapters from the callers' argument lists to the LiveScreenUi composables. Each one
 * unwraps the modifier through Modifier2.real and the composer through Composer.unwrap, and passes
 * on only the text or title it needs. The target is always called with 0 as its changed value.
 */
package unnamed;

/** The Live screen's badge, loading mark and empty message (LiveScreenUi.kt). */
public final class IconHelpers {
    private IconHelpers() { }

    public static void badge(String text, long color, Object modifier, Composer composer, int changed) {
        LiveScreenUiKt.LiveBadge(text, color, Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }

    public static void progressIndicator(Object modifier, long color, Composer composer, int changed, int mask) {
        LiveScreenUiKt.LiveProgress(Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }

    public static void emptyMessage(String title, String message, Object a, Object b, Object c, Object d, Object e, Object f, Composer composer, int changed, int mask) {
        LiveScreenUiKt.LiveEmptyMessage(title, message, Composer.unwrap(composer), 0);
    }
}
