/*
 * The static entry the nav host calls. It forwards the five callbacks to SearchRouteScreen, drops
 * the viewModel argument and changed, and passes the composer through DesignOps.c with 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The search screen (SearchRoute) as the nav host calls it: play a channel, open a movie, open a series, play a programme, back; its view model (null: the default). */
public final class SearchScreen {
    private SearchScreen() { }

    public static void show(ComposableFunction2 onPlayChannel, Function1 onOpenMovie, Function1 onOpenSeries, ComposableFunction2 onPlayProgramme, Provider3 onBack, Object viewModel, Composer composer, int changed) {
        SearchContentKt.SearchRouteScreen(onPlayChannel, onOpenMovie, onOpenSeries, onPlayProgramme, onBack, DesignOps.c(composer), 0);
    }
}
