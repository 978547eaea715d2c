/*
 * Wraps a map as a value object: two instances are equal when their maps are equal, and hashing
 * and printing delegate to the map. EMPTY is a shared instance over an unmodifiable empty map.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class Extras {
    public final Map data;
    public static final Extras EMPTY = new Extras(AppUtils.toUnmodifiableMap(new LinkedHashMap()));

    public Extras(Map data) {
        this.data = data;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Extras)) {
            return false;
        }
        Extras other = (Extras) obj;
        return Checks.safeEquals(this.data, other.data);
    }

    @Override
    public final int hashCode() {
        return this.data.hashCode();
    }

    @Override
    public final String toString() {
        return "Extras(data=" + this.data + ")";
    }
}
