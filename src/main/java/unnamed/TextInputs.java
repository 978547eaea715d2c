/*
 * Bridges a long positional text-input call to ComposeLambdaPartsKt.TextInput, passing on the
 * value, change callback, hint, submit action, focus handle and unwrapped composer.
 */
package unnamed;

/** The design system's one-line text field (value, onChange, hint, ..., onSubmit, ..., focus requester, ...). */
@SuppressWarnings("unchecked")
public final class TextInputs {
    private TextInputs() { }

    public static void TextInput(String value, Object onChange, String hint, Object modifier, Object icon, boolean secret, int a, int b, Object onSubmit,
            boolean c, Object focus, Object d, boolean e, Object f, Object composer, int changed, int changed1, int mask) {
        // onChange must be a Kotlin one-argument function, or the cast throws.
        ComposeLambdaPartsKt.TextInput(value, (kotlin.jvm.functions.Function1<Object, Object>) onChange, hint, DesignOps.action(onSubmit), focus, Composer.unwrap(composer), 0);
    }
}
