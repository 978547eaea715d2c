/*
 * Each method draws one fixed screen. show draws the settings page with the crash-send title and
 * the key crash_reports. showWithSelections draws the series detail screen with play, resume and
 * back. In both, onBack is adapted through DesignOps.action before the call.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Two destinations the nav host calls: show is the crash reports page (CrashReportsRoute; back), showWithSelections the series detail (SeriesDetailRoute: play, open, resume, back). */
public final class AnnotationUtils {
    private AnnotationUtils() { }

    public static void show(Provider3 onSend, Function1 onOpen, Provider3 onBack, Object viewModel, Composer composer, int changed) {
        NavScreensKt.SettingsPage(R.string.crash_send_title, "crash_reports", DesignOps.action(onBack), DesignOps.c(composer), 0);
    }

    public static void showWithSelections(SuspendFunction2 onPlay, Function1 onOpenSeries, SuspendFunction2 onResume, Provider3 onBack, Object viewModel, Object modifier, Composer composer, int changed) {
        SeriesScreensKt.SeriesDetailRouteScreen(onPlay, onResume, DesignOps.action(onBack), DesignOps.c(composer), 0);
    }
}
