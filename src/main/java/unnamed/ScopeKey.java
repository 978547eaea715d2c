/*
 * Value key made of a set of keys and an optional ScopeFactory; EMPTY has an empty set and no
 * factory.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

public final class ScopeKey {
    public static final ScopeKey EMPTY = new ScopeKey(CollectionUtils.toSet(new ArrayList()), null);

    public final Set keys;

    public final ScopeFactory factory;

    public ScopeKey(Set set, ScopeFactory scopeFactory) {
        this.keys = set;
        this.factory = scopeFactory;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScopeKey)) {
            return false;
        }
        ScopeKey scopeKey = (ScopeKey) obj;
        // Keys compare as sets, so their order does not matter; factories are compared through
        // y73.z.
        return scopeKey.keys.equals(this.keys) && y73.z(scopeKey.factory, this.factory);
    }

    @Override
    public final int hashCode() {
        // Example: an empty set with a null factory hashes to (0 + 1517) * 41 = 62197.
        int keysHash = (this.keys.hashCode() + 1517) * 41;
        ScopeFactory scopeFactory = this.factory;
        return keysHash + (scopeFactory != null ? scopeFactory.hashCode() : 0);
    }
}
