/*
 * Holds composable lambdas made once when the class loads, so every use shares one instance
 * instead of allocating a lambda per composition.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Composable lambdas made once: the installing screen's content. */
public final class StaticContents {
    private StaticContents() { }

    public static final ComposableLambda2 installing = ComposableLambdas.lambdaInstance(-1873513208,
            (Function2<Object, Object, Object>) (composer, changed) -> {
                // Draws the installing content with a changed mask of 0.
                UpdateScreensKt.InstallingContent(Composer.unwrap(composer), 0);
                return Unit.INSTANCE;
            });
}
