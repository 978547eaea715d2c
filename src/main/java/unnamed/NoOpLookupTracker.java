/*
 * A singleton lookup tracker; the private constructor makes INSTANCE the only instance.
 */
package unnamed;

/** The reporter static-member override resolution uses: reports nothing. */
public final class NoOpLookupTracker implements LookupTracker {
    public static final NoOpLookupTracker INSTANCE = new NoOpLookupTracker();

    private NoOpLookupTracker() {}
}
