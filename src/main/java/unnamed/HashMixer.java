/*
 * One int hashCode step; Integer.hashCode returns the int itself, so mixInt(3, 10, 31) is (10 + 3)
 * * 31 = 403.
 */
package unnamed;

/** Kotlin data-class hashCode steps under the name the records use. */
public final class HashMixer {
    private HashMixer() {
    }

    /** One step for an Int field: (hash + value) * multiplier. */
    public static int mixInt(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
