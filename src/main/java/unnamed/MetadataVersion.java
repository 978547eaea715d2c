/*
 * Compares and prints a dotted version held in an int array.
 */
package unnamed;

/** kotlin-metadata's JvmMetadataVersion: major.minor.patch of a @Metadata's mv, with the strict flag of xi. */
public final class MetadataVersion {
    /** The newest version this reader supports. */
    public static final MetadataVersion INSTANCE = new MetadataVersion(new int[]{2, 2, 0}, false);
    /** The version after INSTANCE, the limit in strict mode. */
    public static final MetadataVersion LATEST = new MetadataVersion(new int[]{2, 3, 0}, false);

    /**
     * The constructor keeps the caller's array itself, so later changes to that array change this
     * version.
     */
    public final int[] numbers;
    public final boolean strict;

    public MetadataVersion(int[] numbers, boolean strict) {
        this.numbers = numbers;
        this.strict = strict;
    }

    /**
     * Missing parts read as 0, so {2} compares like 2.0.0.
     */
    private int part(int i) { return i < numbers.length ? numbers[i] : 0; }

    /**
     * Compares part by part, so {2, 2, 0}.isAtLeast(2, 1, 9) is true because minor 2 exceeds 1,
     * while isAtLeast(2, 3, 0) is false.
     */
    public boolean isAtLeast(int major, int minor, int patch) {
        if (part(0) != major) return part(0) > major;
        if (part(1) != minor) return part(1) > minor;
        return part(2) >= patch;
    }

    /**
     * Prints only the parts present: {2} gives "2", not "2.0.0".
     */
    @Override public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < numbers.length; i++) { if (i > 0) sb.append('.'); sb.append(numbers[i]); }
        return sb.toString();
    }
}
