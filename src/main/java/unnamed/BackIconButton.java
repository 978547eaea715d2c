/*
 * Wraps onBack in a Kotlin lambda that returns Unit, unwraps modifier and composer, and passes
 * zero in place of changed and defaults.
 */
package unnamed;

/** The design system's back button (BackButton); bit 1 of defaults: the modifier. */
public final class BackIconButton {
    private BackIconButton() { }

    public static void button(Refresher onBack, Object modifier, Object composer, int changed, int defaults) {
        HeaderComposablesKt.BackButton(() -> { onBack.invoke(); return kotlin.Unit.INSTANCE; }, Modifier2.real(modifier), Composer.unwrap(composer), 0, 0);
    }
}
