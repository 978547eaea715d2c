/*
 * Abstract checked-exception base; its only constructor requires a message and passes it to
 * Exception.
 */
package unnamed;

public abstract class BaseProcessingException extends Exception {
    public BaseProcessingException(String message) {
        super(message);
    }
}
