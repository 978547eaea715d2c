/*
 * Forwards a render call to LivePlayerSurface, unwrapping the modifier and composer it is given.
 */
package unnamed;

/** The mini preview's video surface (LiveScreenUi.kt). */
public final class PlayerSurface {
    private PlayerSurface() { }

    public static void render(PlayerSource source, Modifier2 modifier, Composer composer, int changed) {
        // The caller's changed flags are not passed on; LivePlayerSurface always receives 0.
        LiveScreenUiKt.LivePlayerSurface(source, Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }
}
