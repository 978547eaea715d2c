/*
 * Exception type that only hands its message to BaseProcessingException.
 */
package unnamed;

public final class NamedError extends BaseProcessingException {
    public NamedError(String s) {
        super(s);
    }
}
