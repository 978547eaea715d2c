package unnamed;

import kotlin.jvm.functions.Function1;

/** The movie detail (no route class in the tree: the MOVIES section's second destination) as the nav host calls it: play, open, resume, back. */
public final class Card {
    private Card() { }

    public static void show(SuspendFunction2 onPlay, Function1 onOpen, SuspendFunction2 onResume, Provider3 onBack, Object viewModel, Object modifier, Composer composer, int changed) {
        NavScreensKt.SettingsPage(R.string.nav_movies, "movie_detail", DesignOps.action(onBack), DesignOps.c(composer), 0);
    }
}
