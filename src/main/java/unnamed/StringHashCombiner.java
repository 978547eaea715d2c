/*
 * Passes one String hash step straight to HashCombiner.combine, so its result is whatever combine
 * gives.
 */
package unnamed;

/** {@link HashCombiner#combine} (a data-class hashCode step over a String) under the name BackupCredentials uses. */
public final class StringHashCombiner {
    private StringHashCombiner() {
    }

    public static int combine(int hash, int multiplier, String value) {
        return HashCombiner.combine(hash, multiplier, value);
    }
}
