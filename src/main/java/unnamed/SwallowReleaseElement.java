/*
 * Holds one shared Modifier2, built once at class load from
 * SettingsComposablesShims.swallowRelease(); the private constructor leaves INSTANCE as the only
 * way to reach it.
 */
package unnamed;

/**
 * The card menu's outer modifier: it consumes the key release of the long press that opened the
 * menu, so that release does not click the first item (SettingsComposablesShims.swallowRelease).
 */
public final class SwallowReleaseElement {
    public static final Modifier2 INSTANCE = new Modifier2(SettingsComposablesShims.swallowRelease());

    private SwallowReleaseElement() { }
}
