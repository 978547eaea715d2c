/*
 * Adds the value's hash, then multiplies. For example, hash 1, value hash 5 and multiplier 31 give
 * 186. value must be non-null.
 */
package unnamed;

/** A data class's hash step for an object field: (hash + value.hashCode()) * multiplier. */
public final class ObjectHashing {
    private ObjectHashing() { }

    public static int mixHash(Object value, int hash, int multiplier) { return (hash + value.hashCode()) * multiplier; }
}
