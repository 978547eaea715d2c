/*
 * Checked exception base; subclasses supply only a message, with no cause.
 */
package unnamed;

/**
 * Base of exceptions that carry only a message.
 */
public abstract class MessageError extends Exception {
    public MessageError(String message) {
        super(message);
    }
}
