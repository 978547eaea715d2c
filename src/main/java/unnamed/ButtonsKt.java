/*
 * Java entry points to the design system's buttons. backButton casts onBack to a no-argument
 * function and unwraps modifier and composer before calling BackButton; changed and mask are
 * dropped.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** The design system's buttons as the Java screens call them. */
public final class ButtonsKt {
    private ButtonsKt() {}

    /** BackButton(onBack, modifier); mask bit 2: modifier omitted. */
    @SuppressWarnings("unchecked")
    public static void backButton(Object onBack, Object modifier, Object composer, int changed, int mask) {
        HeaderComposablesKt.BackButton((Function0<kotlin.Unit>) onBack, Modifier2.real(modifier), Composer.unwrap(composer), 0, 0);
    }
}
