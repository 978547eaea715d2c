package unnamed;

/**
 * The app's dialog composables under this name (DesignSystem.kt): dialog/show the dialog window
 * around a content lambda, showDialog the alert panel, showSimple a dialog button, showEmpty the
 * loading indicator. Each delegates to {@link DesignOps}.
 */
public final class DialogHost {
    private DialogHost() { }

    public static void dialog(Object onDismiss, Object content, Object composer, int changed) { DesignOps.dialog(onDismiss, content, composer); }

    public static void show(Object onDismiss, Object content, Object composer, int changed) { DesignOps.dialog(onDismiss, content, composer); }

    public static void showDialog(String title, String message, Object modifier, Object confirm, Object dismiss, Object confirmFocus, String tag,
            Object dismissFocus, Object composer, int changed, int mask) {
        DesignOps.alert(title, message, modifier, confirm, dismiss, confirmFocus, tag, dismissFocus, composer);
    }

    public static void showSimple(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int changed, int mask) {
        DesignOps.button(text, onClick, modifier, enabled, icon, primary, composer, mask);
    }

    public static void showEmpty(Object modifier, long color, Object composer, int changed, int mask) { DesignOps.loading(modifier, color, composer, mask); }
}
