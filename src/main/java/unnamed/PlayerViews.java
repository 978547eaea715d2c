/*
 * Java entry to the Kotlin surface-state function, passing the unwrapped composer and a final
 * zero.
 */
package unnamed;

/** The preview surface's remembered state (LiveScreenUi.kt). */
public final class PlayerViews {
    private PlayerViews() { }

    public static PlayerSurfaceState rememberSurfaceState(PlayerSource source, Composer composer) {
        return LiveScreenUiKt.rememberLiveSurfaceState(source, Composer.unwrap(composer), 0);
    }
}
