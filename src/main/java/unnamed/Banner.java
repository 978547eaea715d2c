/*
 * A static bridge that calls SeriesRoute with the series-open callback, the composer converted
 * through DesignOps.c, and changed flags 0.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The series grid (SeriesRoute) as the nav host calls it: open a series (its detail), play. */
public final class Banner {
    private Banner() { }

    public static void show(Function1 onOpenSeries, SuspendFunction2 onPlay, Object viewModel, Object modifier, Composer composer, int changed) {
        SeriesScreensKt.SeriesRoute(onOpenSeries, DesignOps.c(composer), 0);
    }
}
