/*
 * Base for checked exceptions that carry only a message.
 */
package unnamed;

public abstract class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
