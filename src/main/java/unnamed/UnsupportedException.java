/*
 * Carries an unsupported-classifier message as an unchecked UnsupportedOperationException, so
 * callers need no throws clause.
 */
package unnamed;

/** kotlin-reflect's KotlinReflectionInternalError for an unsupported classifier. */
public final class UnsupportedException extends UnsupportedOperationException {
    public UnsupportedException(String message, int unused) { super(message); }
}
