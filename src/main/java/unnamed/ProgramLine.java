/*
 * Forwards the Java calls for a live channel row and its preview surface modifier to the Kotlin
 * composables. It unwraps Modifier2 and Composer into the real objects and passes no changed
 * flags.
 */
package unnamed;

/** The Live channel row's composable (LiveChannelItem) and the preview surface's fitting modifier. */
public final class ProgramLine {
    private ProgramLine() { }

    public static void channelItem(Integer number, String name, String logoUrl, boolean hasCatchup, Provider3 onClick, Modifier2 modifier, Provider3 onLongClick,
            Provider3 onLongClickSurface, boolean favorite, boolean flagged, boolean highlighted, String label, int position, String nowTitle, Float progress,
            String nextTitle, Composer composer, int changed, int changed1, int changed2) {
        LiveScreenUiKt.LiveChannelItem(number, name, hasCatchup, onClick, Modifier2.real(modifier), onLongClick, favorite, flagged, highlighted, label, nowTitle, progress,
                nextTitle, Composer.unwrap(composer), 0, 0);
    }

    /**
     * Builds liveSurfaceModifier from the real modifier and the size, and wraps it back into a
     * Modifier2 for the caller.
     */
    public static Modifier2 surfaceModifier(Object modifier, ScaleModes mode, SurfaceSize size, Composer composer, int changed) {
        return new Modifier2(LiveScreenUiKt.liveSurfaceModifier(Modifier2.real(modifier), size));
    }
}
