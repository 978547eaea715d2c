package unnamed;

/** The design system's button, loading indicator and message dialog under the guide screen's names (see {@link DesignOps}). */
public final class DesignComponents {
    private DesignComponents() { }

    public static void ActionButton(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }

    public static void LoadingIndicator(Object modifier, long color, Object composer, int changed, int mask) { DesignOps.loading(modifier, color, composer, mask); }

    public static void MessageDialog(String title, String message, Object modifier, Object confirm, Object dismiss, Object confirmFocus, String tag, Object dismissFocus,
            Object composer, int changed, int mask) {
        DesignOps.alert(title, message, modifier, confirm, dismiss, confirmFocus, tag, dismissFocus, composer);
    }
}
