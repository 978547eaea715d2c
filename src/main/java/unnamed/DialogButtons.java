package unnamed;

/** The alert panel (showDialog) and the dialog button (showOption) under this name; see {@link DesignOps}. */
public final class DialogButtons {
    private DialogButtons() { }

    public static void showDialog(String title, String message, Object modifier, Object confirm, Object dismiss, Object confirmFocus, String tag,
            Object dismissFocus, Object composer, int changed, int mask) {
        DesignOps.alert(title, message, modifier, confirm, dismiss, confirmFocus, tag, dismissFocus, composer);
    }

    public static void showOption(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }
}
