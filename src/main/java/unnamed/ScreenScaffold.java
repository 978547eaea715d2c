/*
 * Two render overloads forward to shared composables: one to DesignOps.alert, the other to the
 * add-playlist form. Neither forwards its changed or mask values as they are.
 */
package unnamed;

/** The alert panel under this name (SeriesDetailActions' prompt); see {@link DesignOps}. */
public final class ScreenScaffold {
    private ScreenScaffold() { }

    public static void render(String title, String message, Object modifier, Object confirm, Object dismiss, Object confirmFocus, String tag,
            Object dismissFocus, Object composer, int changed, int mask) {
        DesignOps.alert(title, message, modifier, confirm, dismiss, confirmFocus, tag, dismissFocus, composer);
    }

    /**
     * The add-playlist form (NavHostContent kinds 0 and 3): done, restore, back (mask bit 2: none,
     * at onboarding), modifier; see ShellLessScreens.kt.
     */
    public static void render(Provider3 onDone, Provider3 onRestore, Provider3 onBack, Object modifier, Object composer, int changed, int mask) {
        // A mask with bit value 4 set drops onBack to null, so the form gets no back action.
        // changed is not forwarded; the form always receives 0.
        ShellLessScreensKt.AddPlaylistForm(DesignOps.action(onDone), DesignOps.action(onRestore), (mask & 4) != 0 ? null : DesignOps.action(onBack),
                DesignOps.c(composer), 0);
    }
}
