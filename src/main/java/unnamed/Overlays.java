/*
 * Adapters from the Live screen's call sites to LiveScreenUiKt's composables, unwrapping the
 * composer and modifier wrappers before each call.
 */
package unnamed;

import java.util.List;
import java.util.Set;

/** The Live screen's quick menu and message overlay (LiveScreenUi.kt). */
public final class Overlays {
    private Overlays() { }

    public static void quickMenu(ChannelId channel, List groups, Set groupIds, boolean inHiddenGroup, boolean favorite, boolean hidden, boolean locked, boolean pinned,
            boolean hasVersions, boolean inRecentGroup, DatabaseTask onAction, Provider3 onDismiss, Composer composer, int changed) {
        // Both trailing flag arguments go over as 0, whatever changed holds.
        LiveScreenUiKt.LiveQuickMenu(channel, groups, groupIds, favorite, hidden, locked, pinned, hasVersions, inRecentGroup, onAction, onDismiss, Composer.unwrap(composer), 0, 0);
    }

    public static void messageOverlay(OverlayMessage message, Modifier2 modifier, Composer composer, int changed) {
        // Only the message's text is handed on, with modifier unwrapped to the real Compose
        // Modifier.
        LiveScreenUiKt.LiveMessageOverlay(message.text, Modifier2.real(modifier), Composer.unwrap(composer), 0);
    }
}
