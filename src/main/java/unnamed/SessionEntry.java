package unnamed;

/** A visible item of a lazy list (LazyListItemInfo): its key. */
public final class SessionEntry {
    public final Object key;

    public SessionEntry(Object key) { this.key = key; }
}
