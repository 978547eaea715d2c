package unnamed;

/** Data-class hashCode step under this decompiled name (the member the entity classes call). */
public final class Assertions {
    private Assertions() {
    }

    /** (acc + Integer.hashCode(value)) * multiplier. */
    public static int combineIntHash(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }
}
