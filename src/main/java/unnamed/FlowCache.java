/*
 * Keeps one CacheEntry per key, holding a composable content lambda built around a SourceTask; the
 * lambda is rebuilt only when the key's index or tag changes. tagFor reads the cached tag first
 * and otherwise asks the fallback's indexed items.
 */
package unnamed;

public final class FlowCache {
    public final ValueSource source;
    public final FallbackProvider fallback;
    public final LinkedHashMapCache cache;

    public FlowCache(ValueSource valueSource, FallbackProvider fallbackProvider) {
        this.source = valueSource;
        this.fallback = fallbackProvider;
        long[] emptyValues = EmptyValuesHolder.a;
        this.cache = new LinkedHashMapCache();
    }

    // Reuses the cached content lambda while index and tag of the key are unchanged.
    public final kg2 contentFor(int index, Object key, Object tag) {
        CacheEntry cached = (CacheEntry) this.cache.g(key);
        // A new entry replaces the old one when it is missing or its index or tag differs: a
        // cached index of 3 with a call for index 4 creates a new entry.
        if (cached == null || cached.c != index || !y73.z(cached.b, tag)) {
            CacheEntry entry = new CacheEntry(this, index, key, tag);
            this.cache.n(key, entry);
            ComposableLambda2 created = entry.d;
            // If the CacheEntry constructor left d unset, the lambda is created here and stored so
            // later calls reuse it.
            if (created == null) {
                return entry.d = new ComposableLambda2(818252804, true, new SourceTask(this, entry, (byte) 3));
            }
            return created;
        }
        ComposableLambda2 content = cached.d;
        if (content != null) {
            return content;
        }
        // A missing lambda on a valid entry is rebuilt with the entry's own owner e.
        FlowCache owner = cached.e;
        return cached.d = new ComposableLambda2(818252804, true, new SourceTask(owner, cached, (byte) 3));
    }

    public final Object tagFor(Object key) {
        if (key != null) {
            CacheEntry cached = (CacheEntry) this.cache.g(key);
            if (cached != null) {
                return cached.b;
            }
            // Uncached keys are looked up in the fallback's items; -1 means absent and yields
            // null, as does a null key.
            IndexedItems items = (IndexedItems) this.fallback.d();
            int index = items.e(key);
            if (index != -1) {
                return items.c(index);
            }
        }
        return null;
    }
}
