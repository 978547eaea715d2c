/*
 * Static entry points for settings pages. render draws a crash report's text, and show draws the
 * settings page with the back action.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** A settings page beside the settings screen (its nested destination) as the nav host calls it: two actions (both back) and its view model. */
public final class Section {
    private Section() { }

    /** The crash report's text above the send-failed dialog (CrashReportText); the tag is the dialog's. */
    public static void render(CrashReport report, String tag, Object modifier, Object composer, int changed) {
        // ComposeValue.real and Composer.unwrap turn the untyped arguments into the types
        // CrashReportText takes. The tag is not passed on, and changed is passed as 0.
        CrashReportKt.CrashReportText(report, (androidx.compose.ui.Modifier) ComposeValue.real(modifier), Composer.unwrap(composer), 0);
    }

    public static void show(Provider3 onDone, Provider3 onBack, Object viewModel, Composer composer, int changed) {
        // Only onBack reaches SettingsPage, as its action. The title resource and the tag
        // "settings_section" are fixed.
        NavScreensKt.SettingsPage(R.string.nav_settings, "settings_section", DesignOps.action(onBack), DesignOps.c(composer), 0);
    }
}
