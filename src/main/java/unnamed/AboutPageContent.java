package unnamed;

/** ScreenContentLambda's AboutPage body (kind 14), built through {@link LateLambda} while ScreenContentLambda is outside the build. */
public final class AboutPageContent extends LateLambda {
    public AboutPageContent(Object state, Object viewModel, Object onLicenses, Object onHelp, byte kind) {
        super("unnamed.ScreenContentLambda", new Class<?>[]{Object.class, Object.class, Object.class, Object.class, byte.class},
                state, viewModel, onLicenses, onHelp, kind);
    }
}
