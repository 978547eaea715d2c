package unnamed;

import java.util.List;

/** A lazy list's layout info as CurrentItemResolver reads it: the visible items. */
public final class SessionLayout {
    public final List<SessionEntry> visibleItems;

    public SessionLayout(List<SessionEntry> visibleItems) { this.visibleItems = visibleItems; }
}
