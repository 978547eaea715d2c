/*
 * AppException carrying only the given message, passed straight to the superclass.
 */
package unnamed;

public final class ValidationFailure extends AppException {
    public ValidationFailure(String message) {
        super(message);
    }
}
