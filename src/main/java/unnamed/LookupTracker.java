package unnamed;

/** kotlin-reflect's ErrorReporter handed to override resolution. */
public interface LookupTracker {
}
