package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Shared bodies of the design-system adapters (DialogHost, AlertDialog, DialogButtons,
 * ScreenScaffold, ActionButton, ButtonHelpers, Footer ...): each unwraps the composer and values
 * and calls the app's composable in DesignSystem.kt with $changed = 0, decoding the Java call's
 * default mask where a default isn't null.
 */
public final class DesignOps {
    private DesignOps() { }

    static androidx.compose.runtime.Composer c(Object composer) { return Composer.unwrap(composer); }

    /** A composable content lambda as real code takes it: a remembered one's real lambda, or a Java body bridged. */
    @SuppressWarnings("unchecked")
    static Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit> content(Object content) {
        Object body = content instanceof ComposableLambda2 ? ((ComposableLambda2) content).real : new JavaBridge(content);
        return (Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) body;
    }

    /** A real FocusRequester behind any requester name (oc2, Holder, FocusHandle, a carried one); null for none. */
    static androidx.compose.ui.focus.FocusRequester focus(Object requester) {
        Object real = requester instanceof FocusRequester ? ((FocusRequester) requester).real() : ComposeValue.real(requester);
        return real instanceof androidx.compose.ui.focus.FocusRequester ? (androidx.compose.ui.focus.FocusRequester) real : null;
    }

    @SuppressWarnings("unchecked")
    static Function0<kotlin.Unit> action(Object callback) { return (Function0<kotlin.Unit>) callback; }

    /** The dialog window (DialogHost) around the content. */
    @SuppressWarnings("unchecked")
    public static void dialog(Object onDismiss, Object content, Object composer) {
        // A body that takes the dialog's box scope (SettingsComposables' dialogs) gets it.
        if (content instanceof ComposableLambda2 && ((ComposableLambda2) content).arity == 3) {
            DesignSystemKt.ScopedDialogHost(action(onDismiss), (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.BoxScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (Object) ((ComposableLambda2) content).real, c(composer), 0);
            return;
        }
        DesignSystemKt.DialogHost(action(onDismiss), content(content), c(composer), 0);
    }

    /** The alert panel: (title, message, modifier, confirm, dismiss, confirmFocus, tag, dismissFocus); defaults are null. */
    public static void alert(String title, String message, Object modifier, Object confirm, Object dismiss, Object confirmFocus, String tag,
            Object dismissFocus, Object composer) {
        DesignSystemKt.AlertPanel(title, message, Modifier2.real(modifier), (DialogAction) confirm, (DialogAction) dismiss, focus(confirmFocus), tag,
                focus(dismissFocus), c(composer), 0);
    }

    /** The dialog button (text, onClick, modifier, enabled = true, icon = null, primary = false); mask bit 3 defaults enabled. */
    public static void button(String text, Object onClick, Object modifier, boolean enabled, Object icon, boolean primary, Object composer, int mask) {
        DesignSystemKt.AppButton(text, action(onClick), Modifier2.real(modifier), (mask & 8) != 0 || enabled, icon, primary, c(composer), 0, 0);
    }

    /** A menu row (label, selected, focusRequester, toggle, description, onClick). */
    public static void menuItem(String label, boolean selected, Object focusRequester, Boolean toggle, String description, Object onClick, Object composer) {
        DesignSystemKt.MenuItemRow(label, selected, focus(focusRequester), toggle, description, action(onClick), c(composer), 0);
    }

    public static void sectionTitle(String title, Object composer) { DesignSystemKt.MenuSectionTitle(title, c(composer), 0); }

    public static void infoEntry(String title, String text, Object modifier, Object composer) {
        DesignSystemKt.InfoEntry(title, text, Modifier2.real(modifier), c(composer), 0);
    }

    /** The loading indicator centred in its box (modifier = Modifier, color = the accent when 0/defaulted). */
    public static void loading(Object modifier, long color, Object composer, int mask) {
        DesignSystemKt.LoadingIndicator(Modifier2.real((mask & 1) != 0 ? null : modifier), (mask & 2) != 0 ? 0L : color, c(composer), 0);
    }

    @SuppressWarnings("unchecked")
    static void select(Object onSelect, Object key) { ((Function1<Object, Object>) onSelect).invoke(key); }

    /** The channel logo tile (ChannelLogos.kt). */
    public static void channelLogo(String title, String logoUrl, Object modifier, Object composer) {
        ChannelLogosKt.ChannelLogo(title, logoUrl, Modifier2.real(modifier), c(composer), 0);
    }
}
