/*
 * Wraps a ScreenContentLambda built from the same five arguments and, on every invoke, composes
 * AboutLinks before delegating to it and returning its result.
 */
package unnamed;

/** ScreenContentLambda's AboutPage body (kind 14) under the name SettingsScreenKt constructs. */
public final class AboutPageContent implements ComposableFunction2, kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    private final ScreenContentLambda body;

    public AboutPageContent(Object state, Object viewModel, Object onLicenses, Object onHelp, byte kind) {
        this.body = new ScreenContentLambda(state, viewModel, onLicenses, onHelp, kind);
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // AboutLinks is drawn first, with 0 as its flags.
        ShellLessScreensKt.AboutLinks(DesignOps.c(composer), 0);
        return body.invoke(scope, composer, changed);
    }
}
