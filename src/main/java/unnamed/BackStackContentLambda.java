/*
 * Composes AppBar.show with a ComposableBuilder made from the navigator whenever the body
 * executes, and skips to the group's end otherwise.
 */
package unnamed;

/**
 * The content of the profiles section's second destination (NavHostRouteContent variant 3), the
 * one drawn from its back-stack entry: the profiles screen; a picked profile opens home
 * (ComposableBuilder 1).
 */
public final class BackStackContentLambda implements SuspendFunction2 {
    public final gy4 entry;
    public final cz4 navigator;

    public BackStackContentLambda(gy4 entry, cz4 navigator) {
        this.entry = entry;
        this.navigator = navigator;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // When shouldExecute declines, skipToGroupEnd keeps the previous output and no builder is
        // created.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // A new ComposableBuilder is allocated on every execution; it is not remembered
            // between compositions.
            AppBar.show(new ComposableBuilder(navigator, (byte) 1), null, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
