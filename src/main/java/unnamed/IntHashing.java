/*
 * Example: value 5, hash 3 and multiplier 31 give (3 + 5) * 31 = 248; int overflow wraps around.
 */
package unnamed;

/** A data class's hash step for an int field: (hash + value) * multiplier. */
public final class IntHashing {
    private IntHashing() { }

    public static int mixHash(int value, int hash, int multiplier) { return (hash + value) * multiplier; }
}
