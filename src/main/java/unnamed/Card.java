/*
 * Static entry point for the movie detail screen. show forwards the play and resume handlers, with
 * onBack wrapped by DesignOps.action, to MovieDetailRouteScreen.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The movie detail (MovieDetailRoute, the MOVIES section's second destination) as the nav host calls it: play, open, resume, back. */
public final class Card {
    private Card() { }

    public static void show(SuspendFunction2 onPlay, Function1 onOpen, SuspendFunction2 onResume, Provider3 onBack, Object viewModel, Object modifier, Composer composer, int changed) {
        VodScreensKt.MovieDetailRouteScreen(onPlay, onResume, DesignOps.action(onBack), DesignOps.c(composer), 0);
    }
}
