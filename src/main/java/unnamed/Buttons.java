/*
 * Forwards to AppButton and lets the defaults bits override the passed values. Bit 8 forces
 * enabled to true and bit 32 forces primary to false, so defaults 40 gives an enabled, non-primary
 * button.
 */
package unnamed;

/** The design system's button (AppButton) under the settings screen's name; bits 2-5 of defaults: modifier, enabled, icon, primary. */
public final class Buttons {
    private Buttons() { }

    public static void textButton(String text, kotlin.jvm.functions.Function0 onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int defaults) {
        DesignSystemKt.AppButton(text, onClick, Modifier2.real(modifier), (defaults & 8) != 0 || enabled, icon, (defaults & 32) == 0 && primary, Composer.unwrap(composer), 0, 0);
    }
}
