/*
 * Wraps one String key and takes equality, hash code and text form from it, so two instances with
 * equal strings count as the same map key or set entry.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;

    public OpaqueKey(String key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof OpaqueKey) {
            if (key.equals(((OpaqueKey) other).key)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    @Override
    public final String toString() {
        return SqlBuilderFactory.concat("OpaqueKey(key=", key, ")");
    }
}
