package unnamed;

/** The alert panel under this name (SeriesDetailActions' prompt); see {@link DesignOps}. */
public final class ScreenScaffold {
    private ScreenScaffold() { }

    public static void render(String title, String message, Object modifier, Object confirm, Object dismiss, Object confirmFocus, String tag,
            Object dismissFocus, Object composer, int changed, int mask) {
        DesignOps.alert(title, message, modifier, confirm, dismiss, confirmFocus, tag, dismissFocus, composer);
    }
}
