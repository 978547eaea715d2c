/*
 * Read-only map wrapper with value equality; EMPTY wraps an empty HashMap.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableStringMap {
    public static final ImmutableStringMap EMPTY;
    public final Map values;

    static {
        HashMap map = new HashMap();
        EMPTY = new ImmutableStringMap(map);
    }

    public ImmutableStringMap(HashMap map) {
        // unmodifiableMap is a view, not a copy, so later changes made through the caller's
        // HashMap still show here.
        this.values = Collections.unmodifiableMap(map);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof test also makes null compare unequal.
        if (!(other instanceof ImmutableStringMap)) {
            return false;
        }
        return this.values.equals(((ImmutableStringMap) other).values);
    }

    public final int hashCode() {
        return this.values.hashCode();
    }
}
